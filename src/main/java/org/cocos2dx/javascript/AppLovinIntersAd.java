/*
 * Loads AppLovin interstitials through the SDK ad service and shows the stored one on request.
 * LoadIntersAd asks for the next interstitial-sized ad and keeps it in loadedAd when it arrives.
 * showInters builds a new dialog, attaches display, click and playback listeners, and renders
 * loadedAd. Display, click and hide events are forwarded to the script side through runOnGLThread,
 * while playback start and end are only logged. init only issues the first load.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

class AppLovinIntersAd {
    /**
     * Holds the latest ad from adReceived; null until one arrives, and showInters reads it without
     * clearing it.
     */
    static AppLovinAd loadedAd;

    static void init() {
        LoadIntersAd();
    }

    static void LoadIntersAd(){
        AppLovinSdk.getInstance( Global.appActivity ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener(){
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd=ad;
                Log.d("观看AppLovin插屏", "加载成功");
            }
            @Override
            public void failedToReceiveAd(int errorCode) {
                // Only logs; loadedAd keeps its previous value, or stays null if nothing has
                // loaded yet.
                Log.d("观看AppLovin插屏", "加载失败");
            }
        });
    }

    static void showInters(){
        // With nothing loaded, the failure goes to the script at once and no new load is requested
        // here.
        if(loadedAd==null){
            Global.appActivity.sendJS("AdCtr.intersFail()");
            return;
        }
        // A new dialog is created for each call, so listeners set on an earlier dialog are not
        // reused.
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( Global.appActivity ), Global.appActivity);
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                Log.d("观看AppLovin插屏", "插屏显示");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.UmengOnEvent(UmengConfig.inters_show,"AppLovin");
                        Global.appActivity.sendJS("AdCtr.intersShow()");
                    }
                });
            }
            @Override
            public void adHidden(AppLovinAd ad) {
                // Sends IntersClose but starts no new load, unlike the close handling in the AdMob
                // interstitial classes.
                Log.d("观看AppLovin插屏", "插屏关闭");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.IntersClose()");
                    }
                });
            }
        });
        interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                Log.d("观看AppLovin插屏", "插屏点击");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.UmengOnEvent(UmengConfig.inters_click,"AppLovin");
                        Global.appActivity.sendJS("AdCtr.IntersClick()");
                    }
                });
            }
        });
        // Playback events are only logged; interstitials send nothing to the script here.
        interstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Log.d("观看AppLovin插屏", "开始播放");
            }
            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                Log.d("观看AppLovin插屏", "播放结束");
            }
        });
        // Renders the stored ad after all listeners are attached, so the display event reaches
        // adDisplayed.
        interstitialAd.showAndRender(loadedAd);
    }
}
