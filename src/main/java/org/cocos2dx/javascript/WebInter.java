/*
 * Static entry points, mostly one-line forwards to ad, share, device-info and utility classes.
 * setIntersAd and setVedioAd pick an ad network's setup by a short code. The open* methods show
 * one network's ad. getSysInfo packs SystemInfo results into one JSON string. setUserId uses the
 * static isFirst flag so IronSource setup runs only once.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebInter {

    /**
     * Set to true by the first setUserId call; later calls skip IronSource setup.
     */
    static Boolean isFirst = false;

    /**
     * Unknown codes do nothing; a null sdkName throws NullPointerException from equals.
     */
    public static void setIntersAd(String sdkName) {
        Log.d("观看setIntersAd   ",sdkName);
        if (sdkName.equals("is")){
            //IronSource插屏初始化
            IronInterAd.onListen();
        } else if (sdkName.equals("fb")){
            //FaceBook插屏初始化
            FaceBookIntersAd.init();
        }else if (sdkName.equals("al")){
            //AppLovin插屏初始化
            AppLovinIntersAd.init();
        }
    }

    /**
     * Uses the same codes as setIntersAd. For "is" it registers the listener that
     * IronVedioAd.showVedio's events depend on.
     */
    public static void setVedioAd(String sdkName) {
        Log.d("观看setVedioAd   ",sdkName);
        if (sdkName.equals("is")){
            //IronSource视频初始化
            IronVedioAd.onListen();
        } else if (sdkName.equals("fb")){
            //FaceBook视频初始化
            FaceBookVedioAd.init();
        }else if (sdkName.equals("al")){
            //AppLovin视频初始化
            AppLovinVedioAd.init();
        }
    }


    public static void setAdId(String adVedioId, String adVedioNick, String adIntersId, String adIntersNick, String adVedioLiad) {
    }

    public static void openAdmobVedioAd() {
        //AdMob的视频广告
        AdmobVedioAd.showVedio();
    }

    public static void openAdmobXVedioAd() {
        //AdMob的视频广告
        AdmobXVedioAd.showVedio();
    }

    public static void openAppLovinVedioAd() {
        //AppLovin的视频广告
        AppLovinVedioAd.showVedio();
    }


    public static void openFaceBookVedioAd() {
        //FaceBook的视频广告
        FaceBookVedioAd.showVedio();
    }

    public static void openIronSourceVedioAd() {
        //IronSource的视频广告
        IronVedioAd.showVedio();
    }

    public static void openUpltvVedioAd() {
        //Upltv的视频广告
        RewardVideoAd.showVideo();
    }


    /**
     * Calls the same IronVedioAd.showVedio as openIronSourceVedioAd and openApplovinVedio, so all
     * three show an IronSource video.
     */
    public static void openRewardVedioAd() {
        //IronSource的视频广告
        IronVedioAd.showVedio();
        System.out.println("这个就是点击的测试了");
    }

    public static void openApplovinVedio() {
        //IronSource的视频广告
        IronVedioAd.showVedio();
    }

    public static void openAdmobIntersAd() {
        //Admob的插屏广告
        AdmobIntersAd.showInter();
    }

    public static void openAdmobXIntersAd() {
        //Admob的插屏广告
        AdmobXIntersAd.showInter();
    }

    public static void openFaceBookIntersAd() {
        //FaceBook的插屏广告
        FaceBookIntersAd.showInter();
    }

    public static void openAppLovinInters() {
        //AppLovin的插屏广告
        AppLovinIntersAd.showInters();
    }

    public static void openIronSourceInters() {
        //IronSource的插屏广告
        IronInterAd.showInter();
    }

    public static void openBannerAd() {
        //Banner广告
        Log.d("Bnaner  ","来了");
        // Banners are loaded through IronBanner only.
        IronBanner.loadBanner();
    }

    public static void closeBannerAd() {
        //关闭Banner广告

        IronBanner.closeBanner();
    }

    public static void openTapjoyWall() {
        TapjoyOfferWall.showOffWall();
    }



    public static void openIronSourceWall() {
        //IronSource积分墙

        IronOfferWall.showWall();
    }

    public static void copy(String text) {
        Global.copy(text);
    }

    public static void paste() {
        Global.paste();
    }

    public static void openInterstitialAd() {
        IronInterAd.showInter();
        System.out.println("这个就是点击的测试了");
    }

    public static void showToast(String text) {
        Global.showToast(text);
    }

    //系统信息
    public static String getSysInfo() {

        // Values keep their types, so sdk_ver and root become JSON numbers and the rest become
        // strings, for example {"root":0,"network":"WIFI",...}. Key order is not fixed. Every
        // SystemInfo call runs on the caller's thread and needs Global.appActivity to be set.
        Map<String, Object> map = new HashMap<>();
        map.put("sdk_ver", SystemInfo.SystemSDK());
        map.put("os_ver", SystemInfo.SystemVersion());
        map.put("lang", SystemInfo.SystemLanguage());
        map.put("mrf", SystemInfo.SystemFrom());
        map.put("model", SystemInfo.SystemModel());
        map.put("network", SystemInfo.getNetWorkStates(Global.appActivity));
        map.put("resolution", SystemInfo.getScreenInfo(Global.appActivity));
        map.put("root", SystemInfo.isRoot());
        map.put("tz", SystemInfo.SystemTimeZone());
        map.put("imsi", SystemInfo.getIMSI(Global.appActivity));
        map.put("network_config", SystemInfo.NetConfig());
        map.put("aid", SystemInfo.AndroidID());
        map.put("uid", SystemInfo.UID());


        return new JSONObject(map).toString();
    }

    /**
     * Finishes the activity, then ends the whole process with System.exit(0), so nothing after
     * this runs.
     */
    public static void exit() {
        Global.appActivity.finish();
        System.exit(0);
    }


    public static void UmengOnEvent(String key,String value) {
        Global.appActivity.UmengOnEvent(key,value);
    }


    public static void openApp(String appName) {
        Log.d("打开APP",appName);
        Global.openApp(appName);
    }

    public static void setUserId(String user_id){
        // Only the first user ID starts IronSource. isFirst is static and is never reset, so later
        // IDs are ignored for the life of the process.
        if (!isFirst){
            isFirst = true;
            Global.initIronSource(user_id);
        }

    }

    public static void openShare(String shareUrl){
        ShareUtils.openShare(shareUrl);
    }

    public static void setVibrator(int ms,int msStop){
        //震动
        Global.setVibrator(ms,msStop);
    }

    public static void launchAppDetail(String pkgName,String marketPkg){
        //打开应用详情
        Global.launchAppDetail(pkgName, marketPkg);
    }

    /**
     * Returns whatever string Global.getAvilible produces, unchanged.
     */
    public static String getAvilible(){
        return Global.getAvilible();
    }

    /**
     * Returns the int from Global.isAvilible for the given name, unchanged.
     */
    public static int isAvilible(String appName){
        //是否安装
        return Global.isAvilible(appName);
    }

    public static void sendEmail(String to,String subject,String content){
        //发送邮件
        Global.sendEmail(to,subject,content);
    }


}
