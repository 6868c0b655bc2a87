/*
 * Preloads AppLovin incentivized videos and plays them on request, reporting show, reward and
 * close to the script side. LoadVedioAd replaces myIncent with a new instance and preloads it.
 * showVedio asks isAdReadyToDisplay instead of keeping a flag, and either shows the video with
 * playback and display listeners or reloads and reports failure. When a video is hidden, the same
 * instance is preloaded again for the next show.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

class AppLovinVedioAd {
    /**
     * Null until init runs, so showVedio must not be called before init.
     */
    static AppLovinIncentivizedInterstitial myIncent;
    static void init() {
        LoadVedioAd();
    }
    static void LoadVedioAd(){
        myIncent = AppLovinIncentivizedInterstitial.create(Global.appActivity);
        // The load listener only logs; readiness is read later through isAdReadyToDisplay.
        myIncent.preload( new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Log.d("观看AppLovin视频", "加载成功");
            }

            @Override
            public void failedToReceiveAd(int i) {
                Log.d("观看AppLovin视频", "加载失败");
            }
        } );
    }
    static void showVedio(){
        if ( myIncent.isAdReadyToDisplay())
        {
            // The null argument passes no reward listener, so the reward is decided from playback
            // alone.
            myIncent.show( Global.appActivity, null, new AppLovinAdVideoPlaybackListener() {
                @Override
                public void videoPlaybackBegan(AppLovinAd ad) {
                    Log.d("观看AppLovin视频", "视频开始");
                }

                @Override
                public void videoPlaybackEnded(AppLovinAd ad, double percentWatched, boolean fullyWatched) {
                    Log.d("观看AppLovin视频", "视频结束");
                    // Only a fully watched video earns the reward.
                    if (fullyWatched) {
                        Global.appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Global.appActivity.UmengOnEvent(UmengConfig.vedio_suc,"AppLovin");
                                Global.appActivity.sendJS("AdCtr.videoSuc()");
                            }
                        });
                    }
                }
            }, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    Log.d("观看AppLovin视频", "视频展示");
                    // The show event is sent when the ad is displayed, before any playback result.
                    Global.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Global.appActivity.UmengOnEvent(UmengConfig.vedio_show,"AppLovin");
                            Global.appActivity.sendJS("AdCtr.vedioShow()");
                        }
                    });
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    // Preloads the next video on the same instance before notifying the script;
                    // passing null means this load is not logged.
                    myIncent.preload(null);
                    Log.d("观看AppLovin视频", "视频关闭");
                    Global.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Global.appActivity.sendJS("AdCtr.VedioClose()");
                        }
                    });
                }
            });
        }
        else
        {
            // A new instance replaces myIncent and starts loading. The failure is then reported at
            // once, so this call shows no video.
            LoadVedioAd();
            Log.d("观看AppLovin视频", "重新加载");
            Global.appActivity.sendJS("AdCtr.viedioFail()");
        }
    }

}
