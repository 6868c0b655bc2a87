/*
 * Drives the IronSource interstitial through the SDK's single global listener. onListen registers
 * the listener, starts the first load and records an inters_apply event; Global.initIronSource
 * calls it after IronSource.init. The listener turns open, close, click and show failure into
 * AdCtr calls on the GL thread, and only logs load results. showInter either shows the ready ad
 * under the DefaultInterstitial placement or sends AdCtr.intersFail(). It starts a new load in
 * both cases.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class IronInterAd {


    static void load(){

        // Requests an interstitial without recording an event; callers that count the request
        // record inters_apply themselves.
        IronSource.loadInterstitial();

    }

   static void onListen(){

       IronSource.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onInterstitialAdReady() {
                Log.d("观看IronSource插屏","加载成功");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d("观看IronSource插屏","加载失败");
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.d("观看IronSource插屏","插屏显示");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Global.appActivity.sendJS("AdCtr.intersShow()");
                        Global.appActivity.UmengOnEvent(UmengConfig.inters_show,"IronSource");

                    }
                });
            }

            // Closing only notifies the script side, because showInter already requested the next
            // ad right after calling show.
            @Override
            public void onInterstitialAdClosed() {

                Log.d("观看IronSource插屏","插屏关闭");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Global.appActivity.sendJS("AdCtr.IntersClose()");

                    }
                });


            }

            @Override
            public void onInterstitialAdShowSucceeded() {


            }

            // A show failure reaches the script as the same AdCtr.intersFail() call that showInter
            // sends when no ad is ready.
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                Log.d("观看IronSource插屏","显示失败");
                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Global.appActivity.sendJS("AdCtr.intersFail()");

                    }
                });
            }

            @Override
            public void onInterstitialAdClicked() {

                Log.d("观看IronSource插屏","插屏点击");

                Global.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {


                        Global.appActivity.UmengOnEvent(UmengConfig.inters_click,"IronSource");

                        Global.appActivity.sendJS("AdCtr.IntersClick()");

                    }
                });


            }
        });

       load();

       Global.appActivity.runOnGLThread(new Runnable() {
           @Override
           public void run() {


               Global.appActivity.UmengOnEvent(UmengConfig.inters_apply,"IronSource");
           }
       });

   }

   static void showInter(){

       // Not ready reports failure and starts a new load, so a failed load is tried again.
       if(!IronSource.isInterstitialReady()){
           Global.appActivity.runOnGLThread(new Runnable() {
               @Override
               public void run() {

                   Global.appActivity.sendJS("AdCtr.intersFail()");

               }
           });
           load();
           Log.d("观看IronSource插屏","重新加载");
       }else{
           IronSource.showInterstitial("DefaultInterstitial");
           // The next load is requested right after show returns, while the current ad may still
           // be on screen, and it is counted as another inters_apply.
           load();

           Global.appActivity.runOnGLThread(new Runnable() {
               @Override
               public void run() {


                   Global.appActivity.UmengOnEvent(UmengConfig.inters_apply,"IronSource");
               }
           });
       }

   }



}
