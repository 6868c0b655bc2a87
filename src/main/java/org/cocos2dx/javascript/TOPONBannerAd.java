/*
 * Shows a banner at the bottom centre of AdBridge.appActivity and reports what happens to it. The
 * constructor adds one wrap-content container to the activity. loadBanner records a request,
 * builds a new SDK banner view and registers a listener. The listener puts that view into the
 * container on success and forwards load results, shows, clicks and closes to AdBridge.SdkOnEvent.
 * Shows also log a label through UmengOnEvent on the GL thread.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.b.h;

public class TOPONBannerAd  extends AppActivity{

    public com.anythink.a.b.b_2 mBannerView;

    public static String AdID="";

    /**
     * AdBridge.appActivity must be set before construction, because it is both the context of the
     * container and the activity that receives it. Each new instance adds another container.
     */
    public TOPONBannerAd(){
        mBannerView = null;
        mBannerContainer = null;

        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,//wc
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);//wc

        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//底部居中

        mBannerContainer = new android.widget.FrameLayout(AdBridge.appActivity);
        AdBridge.appActivity.addContentView(mBannerContainer, params);//将子视图动态添加到Activity的最上层
    }

    public FrameLayout mBannerContainer;

    public int fresh_time=60;
    public int From=0;

    public void loadBanner(String adID, int code)  {
        Log.d("广告_BANNER_TOPON","开始加载："+adID);

        // AdID is static, so the listener of any instance reads the id from the most recent call
        // at the moment it fires.
        AdID=adID;
        AdBridge.appActivity.UmengOnEvent(AdEventId.BANNER_REQUEST,"TOP"+AdID);
        AdBridge.SdkOnEvent("9000000038", "12", "2", AdID, "", "");
        // Every call creates a new view. The listener reads the mBannerView field when it fires,
        // so it inserts the view from the latest call.
        mBannerView = new com.anythink.a.b.b_2(AdBridge.appActivity);
        mBannerView.setUnitId(adID);//广告位ID
        mBannerView.a();//加载广告


        mBannerView.setBannerAdListener(new com.anythink.a.b.a_2() {
            @Override
            public void a() {
                //广告加载成功
                Log.d("广告_BANNER_TOPON","加载成功");
                AdBridge.SdkOnEvent("9000000039", "12", "2", AdID, "", "");
                // Clearing first keeps at most one banner in the container when loads repeat.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(mBannerView);

            }

            @Override
            public void b(h adError) {
                Log.d("广告_BANNER_TOPON","刷新失败");
            }

            @Override
            public void a(h adError) {
                AdBridge.SdkOnEvent("9000000040", "12", "2", AdID, "", "");
                Log.d("广告_BANNER_TOPON","加载失败："+adError.d());
            }

            @Override
            public void d(com.anythink.core.b.a_2 entity) {
                Log.d("广告_BANNER_TOPON","刷新");
            }

            @Override
            public void a(com.anythink.core.b.a_2 entity) {
                AdBridge.SdkOnEvent("9000000042", "12", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));
                Log.d("广告_BANNER_TOPON","点击");
            }

            @Override
            public void b(com.anythink.core.b.a_2 entity) {
                Log.d("广告_BANNER_TOPON","展示");
                AdBridge.SdkOnEvent("9000000041", "12", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));

                // The GL-thread runnable reads From when it runs, not when it is posted. For
                // example, AdID "b1" and entity.a() returning 15 give the label "TOPb1_CSJ".
                From=entity.a();

                AdBridge.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AdBridge.appActivity.UmengOnEvent(AdEventId.BANNER_SHOW,"TOP"+AdID+"_"+getADFrom(From));
                    }
                });
            }

            @Override
            public void c(com.anythink.core.b.a_2 entity) {
                Log.d("广告_BANNER_TOPON","关闭");
                AdBridge.SdkOnEvent("9000000043", "12", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));
            }
        });

    }


    /**
     * 15 gives "CSJ", 28 gives "KS" and 8 gives "GDT". Any other value, including the initial 0,
     * gives "", which yields a label such as "TOPb1_".
     */
    public String getADFrom(int advalue){
        String adfrom = "";
        switch (advalue) {
            case 15:
                adfrom = "CSJ";
                break;
            case 28:
                adfrom = "KS";
                break;
            case 8:
                adfrom = "GDT";
                break;
        }
        return adfrom;
    }



}
