/*
 * Keeps one AdMob interstitial for the ad unit in Config.Admob_IntersId loaded and shows it on
 * request, reporting its lifecycle to the script side. init must run first: it builds the shared
 * InterstitialAd, attaches the listener and starts the first load. onAdLoaded sets isLoad, and
 * showInter clears it before showing. Closing the ad starts the next load. Script messages and
 * UmengOnEvent calls from the listener are queued with runOnGLThread, while show and the retry
 * load are posted with runOnUiThread.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class AdmobIntersAd {
    /**
     * Set only in onAdLoaded and cleared only in showInter; a failed load does not touch it.
     */
    static boolean isLoad;
    /**
     * Created by init and null until then, so loadIntersAd and showInter need init to have run.
     */
    static InterstitialAd mInterstitialAd;

    static void init() {
        mInterstitialAd = new InterstitialAd(Global.appActivity);
        mInterstitialAd.setAdUnitId(Config.Admob_IntersId);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Log.d("观看Admob插屏", "加载成功");
                isLoad = true;
            }
            @Override
            public void onAdFailedToLoad(int i) {
                // Only logs: isLoad stays false and no retry is scheduled here, so the next
                // showInter takes the failure branch and requests a new ad.
                Log.d("观看Admob插屏", "加载失败");
            }
            @Override
            public void onAdOpened() {
                Log.d("观看Admob插屏", "插屏显示");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.UmengOnEvent(UmengConfig.inters_show,"Admob");
                        Global.appActivity.sendJS("AdCtr.intersShow()");
                    }
                });
            }
            @Override
            public void onAdClicked() {
                Log.d("观看Admob插屏", "插屏点击");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.UmengOnEvent(UmengConfig.inters_click,"Admob");
                        Global.appActivity.sendJS("AdCtr.IntersClick()");
                    }
                });
            }
            @Override
            public void onAdLeftApplication() {
                Log.d("观看插屏ad", "onAdLeftApplication()");
            }
            @Override
            public void onAdClosed() {
                Log.d("观看Admob插屏", "插屏关闭");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.IntersClose()");
                    }
                });
                // Requests the next ad as soon as this one closes, so a later showInter can find
                // isLoad set again.
                loadIntersAd();
            }
        });

        // The first request is made only after the listener is attached, so its onAdLoaded is
        // received.
        loadIntersAd();
    }

    static void loadIntersAd(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The apply event is sent once per request, including the retry posted by showInter.
        Global.appActivity.UmengOnEvent(UmengConfig.inters_apply,"Admob");
    }

    static void showInter(){
        if(isLoad){
            // Cleared before the show is posted, so a second call before the next onAdLoaded takes
            // the failure branch instead of showing the same ad again.
            isLoad=false;
            Global.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show();
                }
            });
        }else{
            Log.d("观看Admob插屏", "重新加载");
            // The failure is sent to the script directly on the calling thread, not through
            // runOnGLThread, before the reload is posted.
            Global.appActivity.sendJS("AdCtr.intersFail()");
            Global.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadIntersAd();
                }
            });
        }
    }


}
