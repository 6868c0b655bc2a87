/*
 * Loads and shows one Audience Network rewarded video and relays its lifecycle to the script side
 * and to event tracking. init builds the ad from Global.appActivity and Config.Facebook_VedioId,
 * attaches the listener and calls loadVedio. The now_load flag keeps loadVedio to one request at a
 * time. Impressions, clicks, completion and closing become AdCtr calls on the GL thread, and
 * completion is the one that sends AdCtr.videoSuc(). After a close the next video loads one second
 * later, and showVedio sends AdCtr.viedioFail() whenever no valid video is loaded.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

class FaceBookVedioAd {

    static RewardedVideoAd rewardedVideoAd;
    /**
     * True from a loadVedio request until onAdLoaded or onError clears it; while it is true,
     * loadVedio returns without making a new request.
     */
    static Boolean now_load = false;
    static void init(){

        rewardedVideoAd = new RewardedVideoAd(Global.appActivity,Config.Facebook_VedioId);
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {

            public void onError(Ad ad, AdError adError) {

                // 加载失败后允许再次加载
                now_load = false;
                Log.d("观看FaceBook视频","加载失败");

            }

            public void onAdLoaded(Ad ad) {

                now_load = false;
                Log.d("观看FaceBook视频","加载成功");

            }

            public void onAdClicked(Ad ad) {

                Log.d("观看FaceBook视频","视频点击");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {


                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_click,"FaceBook");

                        Global.appActivity.sendJS("AdCtr.VedioClick()");

                    }
                });

            }

            public void onLoggingImpression(Ad ad) {

                Log.d("观看FaceBook视频","视频显示");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {


                        Global.appActivity.sendJS("AdCtr.vedioShow()");
                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_show,"FaceBook");

                    }
                });

            }

            // Signals that the video played to the end; this is where the script side receives
            // AdCtr.videoSuc(), together with a vedio_suc event.
            public void onRewardedVideoCompleted() {

                Log.d("观看FaceBook视频","视频结束");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_suc,"FaceBook");
                        Global.appActivity.sendJS("AdCtr.videoSuc()");

                    }
                });


            }

            public void onRewardedVideoClosed() {

                Log.d("观看FaceBook视频","视频关闭");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {



                        Global.appActivity.sendJS("AdCtr.VedioClose()");

                    }
                });

                // The Handler is bound to the looper of the thread running this callback. It calls
                // loadAd directly one second later, so now_load is not set and no vedio_apply
                // event is recorded for this load.
                new Handler().postDelayed(new Runnable() {// 此方法会在给定时间后运行
                    @Override
                    public void run() {

                        rewardedVideoAd.loadAd();// 重新加载视频
                    }
                }, 1000);
            }
        });

        loadVedio();


    }

    static void loadVedio(){

        if(now_load){
            return;
        }

        now_load = true;
        rewardedVideoAd.loadAd();

        Global.appActivity.UmengOnEvent(UmengConfig.vedio_apply,"FaceBook");

    }

    static void showVedio(){

        if(rewardedVideoAd==null){

            Log.d("观看FaceBook视频","显示失败");

            Global.appActivity.sendJS("AdCtr.viedioFail()");
            return;
        }

        // While the first load from init is still in flight, now_load is true, so this path sends
        // failure and loadVedio returns without a second request.
        if(! rewardedVideoAd.isAdLoaded()){

            Log.d("观看FaceBook视频","重新加载");

            Global.appActivity.sendJS("AdCtr.viedioFail()");
            loadVedio();
            return;

        }

        if(rewardedVideoAd.isAdInvalidated()){
            Log.d("观看FaceBook视频","显示失败");

            Global.appActivity.sendJS("AdCtr.viedioFail()");
            return;
        }

        // 显示视频。
        rewardedVideoAd.show();
    }

}
