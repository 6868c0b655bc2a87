/*
 * Wraps the OpenUp rewarded video, which is tagged "Upltv" in logs and events. initAd gets the SDK
 * instance, sets a listener and starts the first load. It must run before loadVideo or showVideo,
 * since both dereference mVideoAd. Display, reward and close events go to JS through sendJS on the
 * GL thread, with Umeng events tagged "Upltv". A close, or a show while nothing is ready, starts
 * another load so the next request has an ad coming.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.openup.sdk.OpenUpRewardVideoAd;
import com.openup.sdk.wrapper.video.OpenUpRewardVideoAdListener;
import com.openup.sdk.wrapper.video.OpenUpRewardVideoLoadCallback;

class RewardVideoAd {

    /**
     * Shared SDK instance; it is null until initAd runs.
     */
    static OpenUpRewardVideoAd mVideoAd;

    static void initAd(){
        mVideoAd = OpenUpRewardVideoAd.getInstance(Global.appActivity);
        mVideoAd.setUpVideoAdListener(new OpenUpRewardVideoAdListener() {

            @Override
            public void onVideoAdClosed() {
                Log.d("观看Upltv视频","关闭");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.VedioClose()");
                    }
                });
                // Loads again after each close so a new ad can be ready for the next showVideo
                // call.
                loadVideo();

            }

            @Override
            public void onVideoAdDisplayed() {

                Log.d("观看Upltv视频","展示");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_show,"Upltv");
                        Global.appActivity.sendJS("AdCtr.vedioShow()");
                    }
                });
            }

            @Override
            public void onVideoAdClicked() {
                Log.d("观看Upltv视频","点击");

            }

            @Override
            public void onVideoAdReward() {
                Log.d("观看Upltv视频","获得奖励");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_suc,"Upltv");
                        Global.appActivity.sendJS("AdCtr.videoSuc()");
                    }
                });
            }

            @Override
            public void onVideoAdDontReward(String msg) {
            }
        });

        loadVideo();
    }

    /**
     * Load results are only logged; showVideo checks readiness later with isReady.
     */
    static void loadVideo(){
        mVideoAd.load(new OpenUpRewardVideoLoadCallback() {
            @Override
            public void onLoadSuccessed() {
                Log.d("观看Upltv视频","加载成功");
            }

            @Override
            public void onLoadFailed() {
                Log.d("观看Upltv视频","加载失败");
            }
        });
    }

    static void showVideo(){
        // When nothing is ready, JS is told at once and a new load starts, so a later call may
        // succeed.
        if(mVideoAd.isReady()){
            mVideoAd.show("AD_SP1");
        }else{
            Global.appActivity.sendJS("AdCtr.viedioFail()");
            loadVideo();
        }
    }
}
