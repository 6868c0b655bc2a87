/*
 * Holds the shared activity reference and the static entry points the rest of the code calls:
 * start-up for each ad network, plus clipboard, toast, vibration, store, email and app-launch
 * helpers. Each init method starts a network's SDK where one is called here, then initializes or
 * registers that network's ad classes. The clipboard and toast helpers each run on a new thread
 * that is given its own Looper. The package helpers scan the installed-package list from
 * PackageManager.
 */
package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.openup.sdk.OpenUpSDK;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.Hashtable;
import java.util.List;

/**
 * Static helpers shared by the ad classes and the script side. Almost every method dereferences
 * appActivity, so it must be set before any call.
 */
class Global {

    static boolean isTest;
    static AppActivity appActivity;
    static String referrer = "";

    static void initAdmob(){

        MobileAds.initialize(appActivity,Config.Admob_AppId);

        AdmobVedioAd.init();
        AdmobIntersAd.init();

    }

    static void initAdmobX(){

        AdmobXVedioAd.init();
        AdmobXIntersAd.init();

    }

    static void initFaceBook(){

        AudienceNetworkAds.initialize(appActivity);

        FaceBookVedioAd.init();
        FaceBookIntersAd.init();
    }

    static void initAppLovin(){

       AppLovinIntersAd.init();
       AppLovinVedioAd.init();

    }

    static void initUpltv(){

        OpenUpSDK.init(appActivity,Config.Upltv_key);
        RewardVideoAd.initAd();

    }

    static void initIronSource(String id){

        // Consent and the user id are set before IronSource.init. The banner and listeners are set
        // up only after it, and IronInterAd.onListen starts its first interstitial load there.
        IronSource.setConsent(true);
        IronSource.setUserId(id);
        IronSource.init(appActivity,Config.key_IronSource,IronSource.AD_UNIT.OFFERWALL,IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.BANNER);
        IronBanner.init();

        IronOfferWall.onListen();
        IronInterAd.onListen();

    }

    static void initTapjoy(){

        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        // Connects with an empty flag table. The offer wall listener is registered only in
        // onConnectSuccess, and a failed connect is only logged.
        Tapjoy.connect(appActivity.getApplicationContext(),
                Config.key_Tapjoy,
                connectFlags,
                new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {

                        TapjoyOfferWall.onListen();
                        Log.d("TapjpyListen","成功");

                    }

                    @Override
                    public void onConnectFailure() {
                        Log.d("TapjpyListen","失败");
                    }
                });

        // Runs right after connect is called, without waiting for either callback.
        Tapjoy.setUserConsent("1");
    }

    //显示toast
    /**
     * Shows the text from a new thread of its own.
     */
    static void showToast(final String str){
        System.out.print("这个是弹窗");
        new Thread(){
            public void run(){
                // Toast needs a Looper on the thread that creates it; prepare gives this new
                // thread one, and loop keeps it running to process the toast.
                Looper.prepare();
                Toast.makeText(appActivity, str, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();
    }

    //复制
    static void copy(final String str){
        new Thread(){
            public void run(){
                Looper.prepare();
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) appActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置内容到剪贴板的管理器
                cmb.setPrimaryClip(ClipData.newPlainText("Label", str));
                showToast("Copy Success");
                Looper.loop();
            }
        }.start();
    }

    //粘贴
    static void paste(){
        new Thread(){
            public void run(){
                Looper.prepare();
                ClipboardManager cmb = (ClipboardManager) appActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // With no clip the thread returns before Looper.loop, and no toast is shown.
                if (!cmb.hasPrimaryClip()) {
                    return ;
                }
                // 取得Clipboard的数据
                ClipData cd = cmb.getPrimaryClip();
                // 取得Clipboard的描述
                ClipDescription cdp = cmb.getPrimaryClipDescription();
                String label = String.valueOf(cdp.getLabel());
                // Only the first clip item is shown, as text (a URI or intent clip too). The label
                // read above is not used.
                CharSequence text = cd.getItemAt(0).coerceToText(appActivity);

                showToast(text.toString());
                Looper.loop();
            }
        }.start();

    }

    static void setVibrator(int ms, int msStop) {
        // pattern: 震动方式，跟一个 long [] 数组
        //repeat : 代表数组中的哪个索引的位置开始重复循环震动, 如果不需要重复循环，repeat传-1
        // 震动器的单例实例
        Vibrator vibrator = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
        long [] pattern = {0, ms}; // 震动数组：等待0ms，然后震动ms毫秒
        // Repeat index -1 plays the pattern once, so setVibrator(200, x) waits 0 ms, vibrates for
        // 200 ms and stops.
        vibrator.vibrate(pattern, -1);
    }

    static void launchAppDetail(String appPkg, String marketPkg) {
        try {
            // An empty package name ends the call before any intent is built.
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            // NEW_TASK lets the store open as its own task. Any exception, such as no app handling
            // the link, is printed and swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取已安装应用
     */
    public static  String getAvilible() {
        // Each installed package name is followed by a slash, so packages a.b and c.d give
        // "a.b/c.d/". A null or empty list gives "".
        String taskName = "";
        PackageManager pm = appActivity.getPackageManager();
        List<PackageInfo> paklist = pm.getInstalledPackages(0);
        if (paklist != null) {
            for (int i = 0; i < paklist.size(); i++) {
                PackageInfo pak = paklist.get(i);
                taskName +=pak.packageName+"/";
            }
        }
        return taskName;
    }

    /**
     * 判断是否安装指定应用
     * @param str  包名
     */
    public static int isAvilible(String str) {
        //获取已安装应用程序的信息
        List<PackageInfo> packageInfoList = appActivity.getPackageManager().getInstalledPackages(0);
        // Returns 1 on the first exact, case-sensitive match, and 0 when nothing matches or the
        // list is null.
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String PackageName = packageInfoList.get(i).packageName;
                if (PackageName.equals(str)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    public static void sendEmail(String addr, String subject, String msg){
        // ACTION_SENDTO with a mailto: URI sends the message to addr. If no app accepts it, the
        // exception is printed and nothing else happens.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + addr));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        try {
            appActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openApp(String packageName){
        PackageManager packageManager = appActivity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher activity, and then nothing is started.
        if (intent != null) {
            appActivity.startActivity(intent);
        }
    }

}
