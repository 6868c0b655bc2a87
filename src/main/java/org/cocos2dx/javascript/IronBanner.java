/*
 * Creates one IronSource banner, pins it to the bottom of the activity's content, loads it, and
 * reports loads, clicks and load requests to event tracking. init must run after IronSource.init,
 * because it creates the banner that the other two methods use. The layout and load work is posted
 * to the UI thread. closeBanner only hides the banner; a later loadBanner requests a new ad and
 * shows it again.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class IronBanner {

    static IronSourceBannerLayout banner;

   static void init(){

       banner = IronSource.createBanner(Global.appActivity, ISBannerSize.BANNER);

       // runOnUiThread runs at once on the UI thread and otherwise queues in order, so the view is
       // added before loadBanner's runnable loads into it.
       Global.appActivity.runOnUiThread(new Runnable() {
           @Override
           public void run() {

               FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
               layoutParams.gravity=Gravity.BOTTOM;
               Global.appActivity.addContentView(banner,layoutParams);

           }
       });


       banner.setBannerListener(new BannerListener() {
           @Override
           public void onBannerAdLoaded() {

               Log.d("IronBnaner  ","onBannerAdLoaded");

               // A successful load is what records the banner_show event; no script call is made
               // for banners.
               Global.appActivity.runOnGLThread(new Runnable() {
                   @Override
                   public void run() {

                       Global.appActivity.UmengOnEvent(UmengConfig.banner_show,"IronSource");

                   }
               });

           }

           @Override
           public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
               Log.d("IronBnaner  ","onBannerAdLoadFailed");
           }

           @Override
           public void onBannerAdClicked() {

               Global.appActivity.runOnGLThread(new Runnable() {
                   @Override
                   public void run() {

                       Global.appActivity.UmengOnEvent(UmengConfig.banner_click,"IronSource");

                   }
               });
               Log.d("IronBnaner  ","onBannerAdClicked");
           }

           @Override
           public void onBannerAdScreenPresented() {
               Log.d("IronBnaner  ","onBannerAdScreenPresented");
           }

           @Override
           public void onBannerAdScreenDismissed() {

           }

           @Override
           public void onBannerAdLeftApplication() {

               Log.d("IronBnaner  ","onBannerAdLeftApplication");
           }
       });

       loadBanner();

       banner.setVisibility(View.VISIBLE);

   }

    static void loadBanner(){
        Log.d("openBannerAd","ddddddddd");

        // 在UI线程加载广告banner
        Global.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IronSource.loadBanner(banner);
                banner.setVisibility(View.VISIBLE);
                Global.appActivity.UmengOnEvent(UmengConfig.banner_apply,"IronSource");
            }
        });
    }

    static void closeBanner(){

        Log.d("closeBanner","111111");

        // getParent is null until the addContentView posted by init has run, and in that case the
        // call does nothing. INVISIBLE keeps the banner's space in the layout and leaves the
        // loaded ad in place.
        if(banner.getParent()!=null){
            Log.d("closeBanner","222222");
            // 在UI线程隐藏广告banner
            Global.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.setVisibility(View.INVISIBLE);
                }
            });

        }

    }

}
