/*
 * Loads AdMob rewarded videos for Config.Admob_VedioId and plays them on request, forwarding open,
 * reward, close and failure events to the script side. init starts the first load;
 * loadRewardedVideoAd replaces the shared RewardedAd and uses now_load to keep only one request
 * running. showVedio checks isLoad, clears it and posts showRewardVedioAd to the UI thread, which
 * attaches a fresh callback and shows the ad. Closing the ad or failing to show it starts the next
 * load. Each script message from the callbacks goes through runOnGLThread.
 */
package org.cocos2dx.javascript;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class AdmobVedioAd {
    static RewardedAd rewardedAd;
    static RewardedAdLoadCallback adLoadCallback;
    static RewardedAdCallback adCallback ;
    /**
     * A boxed Boolean that is unboxed in each if test; starting it at false keeps the first check
     * in showVedio from unboxing null.
     */
    static Boolean isLoad=false ;
    /**
     * True from the start of a request until one of the two load callbacks runs.
     */
    static Boolean now_load=false ;
    static void init(){
        loadRewardedVideoAd();
    }

    static void loadRewardedVideoAd(){
        // While a request is running, further calls return here, so rewardedAd is not replaced
        // before its load finishes.
        if(now_load){return ;}
        now_load=true;
        // Each load builds a new RewardedAd, so the instance shown is the one from the latest
        // request.
        rewardedAd = new RewardedAd(Global.appActivity,Config.Admob_VedioId);
        adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                isLoad = true;
                now_load=false;
                Log.d("观看Admob视频", "加载成功");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Clears now_load so a later close or showVedio can request again; isLoad is left
                // unchanged.
                now_load=false;
                Log.d("观看Admob视频", "加载失败");
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(),adLoadCallback);
    }

    static void showRewardVedioAd(){
        // A new callback is built for each show. The reward and the close arrive through separate
        // methods, so the script gets videoSuc only when a reward is earned and VedioClose in
        // either case.
        adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                Log.d("观看Admob视频", "视频开始");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.UmengOnEvent(UmengConfig.vedio_show,"Admob");
                        Global.appActivity.sendJS("AdCtr.vedioShow()");
                    }
                });
            }
            @Override
            public void onRewardedAdClosed() {
                Log.d("观看Admob视频", "视频关闭");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.VedioClose()");
                    }
                });
                // Starts the next load; if one is already running, now_load makes this call return
                // at once.
                loadRewardedVideoAd();
            }
            @Override
            public void onUserEarnedReward(@NonNull RewardItem item) {
                    Global.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Global.appActivity.UmengOnEvent(UmengConfig.vedio_suc,"Admob");
                            Global.appActivity.sendJS("AdCtr.videoSuc()");
                        }
                    });
                Log.d("观看Admob视频", "视频结束");
            }
            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Global.appActivity.sendJS("AdCtr.viedioFail()");
                    }
                });
                // isLoad was already cleared in showVedio, so this reload is what lets a later
                // showVedio succeed.
                loadRewardedVideoAd();

                Log.d("观看Admob视频", "显示失败");
            }
        };
        rewardedAd.show(Global.appActivity,adCallback);
    }

    static void showVedio(){
        if (isLoad){
            // Cleared on the calling thread before the show is posted, so a second call before the
            // next load completes takes the failure branch.
            isLoad=false;
            Global.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRewardVedioAd();
                }
            });
        }else{
            Log.d("观看Admob视频", "重新加载");
            // The failure is reported at once and the reload is posted to the UI thread, where it
            // does nothing if a load is already running.
            Global.appActivity.sendJS("AdCtr.viedioFail()");
            Global.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadRewardedVideoAd();
                }
            });
        }
    }
}
