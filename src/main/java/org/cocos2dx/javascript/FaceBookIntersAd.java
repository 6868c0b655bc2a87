/*
 * Loads and shows one Audience Network interstitial and relays its lifecycle to the script side
 * and to event tracking. init builds the ad from Global.appActivity and Config.Facebook_IntersId,
 * attaches the listener and starts the first load. Global.appActivity must therefore be set first,
 * and init must run before loadInters. The listener forwards clicks, impressions and dismissals as
 * AdCtr calls on the GL thread, and a dismissal starts the next load. showInter sends
 * AdCtr.intersFail() unless a valid ad is loaded.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class FaceBookIntersAd {

    static InterstitialAd interstitialAd;

    static void init(){

        interstitialAd = new InterstitialAd(Global.appActivity, Config.Facebook_IntersId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // A load error is only logged and nothing reloads here, so the next load request comes
            // from showInter finding no loaded ad.
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.d("观看FaceBook插屏","加载失败");

            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d("观看FaceBook插屏","加载成功");

            }

            @Override
            public void onAdClicked(Ad ad) {

                // The event and the script call are queued with runOnGLThread, so they run on the
                // engine's thread rather than on the thread that delivers this callback.
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Global.appActivity.UmengOnEvent(UmengConfig.inters_click,"FaceBook");
                        Global.appActivity.sendJS("AdCtr.IntersClick()");

                    }
                });

                Log.d("观看FaceBook插屏","插屏点击");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d("观看FaceBook插屏","插屏显示");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Global.appActivity.sendJS("AdCtr.intersShow()");
                        Global.appActivity.UmengOnEvent(UmengConfig.inters_show,"FaceBook");

                    }
                });

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {


                Log.d("观看Inter","onInterstitialDisplayed()");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Global.appActivity.sendJS("AdCtr.IntersClose()");

                    }
                });

                Log.d("观看Inter","onInterstitialDismissed()");
                // Requests the next interstitial right after the close, so a later showInter can
                // find one ready.
                loadInters();

            }
        });

        loadInters();

    }

    static void loadInters(){

        interstitialAd.loadAd();

        // Records an inters_apply event on every load request, including each retry started by
        // showInter.
        Global.appActivity.UmengOnEvent(UmengConfig.inters_apply,"FaceBook");

    }

    static void showInter(){

        if(interstitialAd==null){

            Global.appActivity.sendJS("AdCtr.intersFail()");

            Log.d("观看FaceBook插屏","显示失败");
            return;

        }

        // An ad that is still loading, or whose load failed, both reports failure and requests a
        // new load. The null and invalidated cases report failure without loading.
        if(! interstitialAd.isAdLoaded()){

            Global.appActivity.sendJS("AdCtr.intersFail()");

            Log.d("观看FaceBook插屏","重新加载");

            loadInters();
            return;
        }

        if(interstitialAd.isAdInvalidated()){
            Global.appActivity.sendJS("AdCtr.intersFail()");
            Log.d("观看FaceBook插屏","显示失败");
            return;
        }

        interstitialAd.show();

    }


}
