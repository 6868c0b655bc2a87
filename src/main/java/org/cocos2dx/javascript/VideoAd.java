/*
 * Loads and plays rewarded videos through the TTAdSdk, reports each stage of an ad's life to the
 * stats events and `AdBridge.reportEvent`, and tells the game's JS the outcome through `sendJS` on
 * the GL thread. `showVideo` plays a cached ad if there is one. Otherwise it sets `isShow` and
 * starts a load, and `onRewardVideoCached` then sets `isSuc` and calls `showVideo` again, so a
 * waiting show starts as soon as caching ends. When an ad closes, a preload for the same ID starts
 * at once so the next show can play without waiting. The boolean fields are shared by all
 * callbacks and carry the state between load, show, reward and close.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class VideoAd extends AppActivity {

    /**
     * Assigned in `onRewardVideoAdLoad` and replaced by each later load; `showVideo` dereferences
     * it whenever `isSuc` is true.
     */
    public TTRewardVideoAd mttRewardVideoAd = null;
    private String AdID = "";
    /**
     * True while a cached ad waits to be played; `showVideo` clears it before playing, so one
     * cached ad is shown once.
     */
    public boolean isSuc = false;
    /**
     * True while the game waits for a video that `showVideo` found uncached; cleared when the load
     * fails or the ad closes.
     */
    public boolean isShow = false;
    /**
     * Reflects only the most recent `loadVedio` call, and every callback reads it to pick its
     * stats tag.
     */
    public boolean IS_PRELOAD = false;
    /**
     * `isDown`, `isInstall` and `isFinish` are reset in `onAdShow` and keep each download report
     * to one per shown ad.
     */
    public boolean isDown =false;
    public boolean isInstall = false;
    public boolean isFinish = false;
    /**
     * Set by `onRewardVerify` and read in `onAdClose` to decide whether the game gets `videoSuc`.
     */
    public boolean isReward = false;


    /**
     * The flag chooses which tag the stats use: CSJ_PRELOAD_ when true, CSJ_SHOW_ when false.
     * Every event is also sent under CSJ_ALL_. showVideo passes false and the reload after close
     * passes true.
     */
    public void loadVedio(String ID,boolean flag){

        IS_PRELOAD = flag;
        Log.d("广告_视频CSJ", "开始加载:" + ID);
        AdID = ID;
        if(!IS_PRELOAD){
            AdBridge.activity.UmengOnEvent(AdEventId.LOAD,  "CSJ_SHOW_" + AdID);
        }else{
            AdBridge.activity.UmengOnEvent(AdEventId.LOAD,  "CSJ_PRELOAD_" + AdID);
        }
        AdBridge.activity.UmengOnEvent(AdEventId.LOAD,  "CSJ_ALL_" + AdID);
        AdBridge.reportEvent("9000000038","14","","","15",AdID);

        // A fresh loader is made on every call, bound to the shared `AdBridge.activity`.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdBridge.activity);
        // Asks for a single ad for this code ID; the reward name and amount here are what the SDK
        // is told, not what the game grants.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  // 奖励的数量
                .setUserID("user123")// 用户id
                .setOrientation(1)//设置期望视频播放的方向
                .setMediaExtra("media_extra") //用户透传的信息
                .build();
        // The game is touched only inside `runOnGLThread` runnables, because `sendJS` evaluates
        // script in the engine that runs on that thread.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {




            @Override
            public void onError(int code, String message) {
                AdBridge.reportEvent("9000000040","14","","","15",AdID);
                AdBridge.activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a load that a show is waiting on reports failure to the game; a
                        // failed preload is only counted. Clearing `isShow` keeps a later
                        // successful cache from playing a request the game has already been told
                        // failed.
                        if(isShow){
                            sendJS("AdCtr.viedioFail()");
                            isShow = false;
                            AdBridge.activity.UmengOnEvent(AdEventId.FAIL,  "CSJ_SHOW_" + AdID);
                        }else {
                            AdBridge.activity.UmengOnEvent(AdEventId.FAIL,  "CSJ_PRELOAD_" + AdID);
                        }
                        AdBridge.activity.UmengOnEvent(AdEventId.FAIL,  "CSJ_ALL_" + AdID);
                    }
                });
                Log.d("广告_视频CSJ", "加载失败");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Resetting here makes the reward check and the once-only download reports
                        // apply to this showing alone; without clearing `isReward`, an earlier
                        // verified reward would pay out again on the next close.
                        isFinish = false;
                        isDown =false;
                        isInstall = false;
                        isReward = false;
                        AdBridge.reportEvent("9000000041","14","","","15",AdID);
                        Log.d("广告_视频CSJ", "显示");
                        // Nothing in this file sets `adShowing` back to false.
                        AdBridge.adShowing = true;

                        AdBridge.activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {

                                sendJS("AdCtr.videoShow()");
                                if (!IS_PRELOAD) {
                                    AdBridge.activity.UmengOnEvent(AdEventId.SHOW, "CSJ_SHOW_" + AdID);
                                } else {
                                    AdBridge.activity.UmengOnEvent(AdEventId.SHOW, "CSJ_PRELOAD_" + AdID);
                                }
                                AdBridge.activity.UmengOnEvent(AdEventId.SHOW, "CSJ_ALL_" + AdID);
                                // The flag is cleared before `notifyAdShown`, so one pending
                                // request is answered once.
                                if (AdBridge.pendingShowAfterAd) {
                                    AdBridge.pendingShowAfterAd = false;
                                    AdBridge.notifyAdShown();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdBridge.reportEvent("9000000042","14","","","15",AdID);
                        Log.d("广告_视频CSJ", "点击");
                        AdBridge.activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {

                                if (!IS_PRELOAD) {
                                    AdBridge.activity.UmengOnEvent(AdEventId.CLICK, "CSJ_SHOW_" + AdID);
                                } else {
                                    AdBridge.activity.UmengOnEvent(AdEventId.CLICK, "CSJ_PRELOAD_" + AdID);
                                }
                                AdBridge.activity.UmengOnEvent(AdEventId.CLICK, "CSJ_ALL_" + AdID);
                            }
                        });
                    }

                    @Override
                    public void onAdClose() {
                        AdBridge.reportEvent("9000000043","14","","","15",AdID);
                        Log.d("广告_视频CSJ", "关闭:" + AdID);
                        AdBridge.activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The game gets videoSuc on close only when onRewardVerify verified
                                // the reward, so a skipped video earns nothing.
                                if (isReward) {
                                    AdBridge.activity.sendJS("AdCtr.videoSuc()");
                                }
                                if (!IS_PRELOAD) {
                                    AdBridge.activity.UmengOnEvent(AdEventId.CLOSE, "CSJ_SHOW_" + AdID);
                                } else {
                                    AdBridge.activity.UmengOnEvent(AdEventId.CLOSE, "CSJ_PRELOAD_" + AdID);
                                }
                                AdBridge.activity.UmengOnEvent(AdEventId.CLOSE, "CSJ_ALL_" + AdID);
                                isShow = false;
                            }
                        });
                        // Runs on the callback thread right away, not inside the GL runnable
                        // above. As a preload, its failure stays silent to the game, and once it
                        // caches, the next `showVideo` plays immediately.
                        loadVedio(AdID, true);

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("广告_视频CSJ", "完成");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d("广告_视频CSJ", "错误");
                        AdBridge.activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Playback failure uses the same game callback as a failed load.
                                sendJS("AdCtr.viedioFail()");
                            }
                        });
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only stored here; granting the reward waits for `onAdClose`.
                        isReward = rewardVerify;
                        Log.d("广告_视频CSJ", "获得奖励");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("广告_视频CSJ", "跳过");
                    }
                });

                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Progress callbacks can repeat during one download, and the flag keeps
                        // the report to the first one.
                        if (!isDown) {
                            AdBridge.reportEvent("9000000044","14","","","15",AdID);
                            isDown = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (!isFinish) {
                            AdBridge.reportEvent("9000000045","14","","","15",AdID);
                            isFinish = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (!isInstall) {
                            AdBridge.reportEvent("9000000046","14","","","15",AdID);
                            isInstall = true;
                        }
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                AdBridge.reportEvent("9000000039","14","","","15",AdID);
                // `isSuc` must be true before `showVideo` runs. Otherwise `showVideo` would start
                // yet another load instead of playing.
                isSuc = true;
                if(isShow) {
                    showVideo(AdID);
                }
                AdBridge.activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!IS_PRELOAD) {
                            AdBridge.activity.UmengOnEvent(AdEventId.CACHED, "CSJ_SHOW_" + AdID);
                        }else {
                            AdBridge.activity.UmengOnEvent(AdEventId.CACHED, "CSJ_PRELOAD_" + AdID);
                        }
                        AdBridge.activity.UmengOnEvent(AdEventId.CACHED, "CSJ_ALL_" + AdID);
                    }
                });
                Log.d("广告_视频CSJ", "加载缓存");

            }
        });

    }
    /**
     * `id` is used only when nothing is cached, and a cached ad plays whatever `id` is passed. For
     * example, the first call finds `isSuc` false, so it sets `isShow` and loads with `flag`
     * false. When the ad caches, `showVideo` runs again, clears `isSuc` and plays.
     */
    public void showVideo(final String id){
        if(isSuc){
            isSuc = false;
            // `showRewardVideoAd` is posted to the Android UI thread, not the GL thread.
            AdBridge.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mttRewardVideoAd.showRewardVideoAd(AdBridge.activity);
                }
            });
        }else {
            isShow = true;
            loadVedio(id,false);
        }
    }
}
