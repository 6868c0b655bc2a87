/*
 * Passes IronSource rewarded-video events to the game's JavaScript side and to Umeng event counts.
 * onListen must run before showVedio, because it registers the listener that reports what happens
 * after a show. Each callback the game needs is posted to the GL thread, where it calls sendJS
 * with an AdCtr function. For show, reward and click it also calls UmengOnEvent tagged
 * "IronSource". showVedio either starts playback or reports failure at once, using the same
 * AdCtr.viedioFail call as the show-failed callback.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class IronVedioAd {
    static void onListen() {
        Log.d("观看IronSource视频","视频初始");
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                Log.d("观看IronSource视频","视频显示");
                // The work is posted with runOnGLThread, so sendJS and the Umeng event run on the
                // game's GL thread rather than inside the SDK callback.
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.vedioShow()");
                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_show,"IronSource");
                    }
                });
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d("观看IronSource视频","视频关闭");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // A close only notifies JS; no Umeng event is counted for it.
                        Global.appActivity.sendJS("AdCtr.VedioClose()");
                    }
                });

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
                // Availability changes are only logged; showVedio asks isRewardedVideoAvailable
                // itself instead of keeping this flag.
                if(b){
                    Log.d("观看IronSource视频","加载成功");
                }else{
                    Log.d("观看IronSource视频","加载失败");
                }
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d("观看IronSource视频","视频开始");
            }

            @Override
            public void onRewardedVideoAdEnded() {

                Log.d("观看IronSource视频","视频结束");
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Success reaches JS only as AdCtr.videoSuc(), which is separate from
                // AdCtr.VedioClose(), so a close with no videoSuc means no reward was reported.
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.videoSuc()");
                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_suc,"IronSource");
                    }
                });
                Log.d("观看IronSource视频","视频奖励");
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.d("观看IronSource视频","显示失败");
                // This is the same viedioFail call as the not-available branch of showVedio, so JS
                // gets one failure signal for both cases.
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.viedioFail()");
                    }
                });
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.d("观看IronSource视频","视频点击");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Umeng click event is recorded before JS is told.
                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_click,"IronSource");
                        Global.appActivity.sendJS("AdCtr.VedioClick()");
                    }
                });
            }
        });

    }

    /**
     * Availability is checked first. If an ad is available, playback is requested on the
     * "DefaultRewardedVideo" placement; otherwise JS is told the video failed. Unlike
     * RewardVideoAd.showVideo, this method never starts a load.
     */
    static void showVedio() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo("DefaultRewardedVideo");
            // vedio_apply is counted only when an ad was available, after showRewardedVideo has
            // been called.
            Global.appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Global.appActivity.UmengOnEvent(UmengConfig.vedio_apply,"IronSource");
                }
            });

        } else {
            // The failure is reported on the GL thread, the same way the listener delivers its
            // events.
            Global.appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("观看IronSource视频","重新加载");
                    Global.appActivity.sendJS("AdCtr.viedioFail()");
                }
            });
        }
    }
}
