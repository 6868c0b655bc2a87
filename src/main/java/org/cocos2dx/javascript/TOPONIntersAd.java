/*
 * Loads and shows an interstitial ad through the SDK and reports each stage. showInter calls c()
 * on the existing ad object when its b() returns true. Otherwise it sets isShow and calls
 * loadInters, whose listener then calls c() in the callback that logs 成功. The ad object, AdID and
 * isShow are static, so all instances share one ad and one pending-show flag. Failures and shows
 * notify the script side through sendJS on the GL thread, and shows and clicks also log a label
 * built with getADFrom.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.anythink.core.b.h;

public class TOPONIntersAd extends AppActivity{

    static com.anythink.b.b.a_2 mInterstitialAd;

    static String AdID="";
    static boolean isShow;
    public int From=0;

    public void loadInters(String adPositionID){
        Log.d("广告_插屏TOPON","开始加载:"+adPositionID);

        AdID=adPositionID;
        // Each call replaces the shared ad object and attaches a new listener to the new object.
        mInterstitialAd = new com.anythink.b.b.a_2(AdBridge.appActivity, adPositionID);
        mInterstitialAd.a();//加载广告

        AdBridge.appActivity.UmengOnEvent(AdEventId.INTERS_REQUEST,"TOP"+AdID);
        // The second argument "13" appears in every event this class sends.
        AdBridge.SdkOnEvent("9000000038", "13", "2", AdID, "", "");


        mInterstitialAd.a(new com.anythink.b.b.b_2() {

            @Override
            public void a() {
                //广告加载成功
                Log.d("广告_插屏TOPON","成功");

                AdBridge.SdkOnEvent("9000000039", "13", "2", AdID, "", "");

                // isShow is cleared after this check whether or not c() ran. A later load that
                // showInter did not start therefore leaves the ad unshown.
                if(isShow){
                    mInterstitialAd.c();
                }
                isShow=false;
            }

            @Override
            public void a(h adError) {
                Log.d("广告_插屏TOPON","加载失败"+adError.d());
                AdBridge.SdkOnEvent("9000000040", "13", "2", AdID, "", "");

                // isShow is left as it was. After a failed show request it stays true, so the next
                // successful loadInters load calls c() even without another showInter.
                AdBridge.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        sendJS("AdCtr.intersFail()");
                    }
                });
            }

            @Override
            public void b(h adError) {
            }

            @Override
            public void a(com.anythink.core.b.a_2 entity) {

            }

            @Override
            public void b(com.anythink.core.b.a_2 entity) {

            }

            @Override
            public void c(com.anythink.core.b.a_2 entity) {
                Log.d("广告_插屏TOPON","关闭");
                AdBridge.SdkOnEvent("9000000043", "13", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));
            }

            @Override
            public void d(com.anythink.core.b.a_2 entity) {
                AdBridge.SdkOnEvent("9000000042", "13", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));

                // The runnable reads From when it runs. For example, AdID "i1" and entity.a()
                // returning 8 give the label "TOPi1_GDT".
                From=entity.a();

                AdBridge.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AdBridge.appActivity.UmengOnEvent(AdEventId.INTERS_CLICK,"TOP"+AdID+"_"+getADFrom(From));
                    }
                });
                Log.d("广告_插屏TOPON","点击");
            }

            @Override
            public void e(com.anythink.core.b.a_2 entity) {
                AdBridge.SdkOnEvent("9000000041", "13", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));

                From=entity.a();

                AdBridge.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // On the GL thread, the script hears about the show before the label is
                        // logged.
                        sendJS("AdCtr.intersShow()");

                        AdBridge.appActivity.UmengOnEvent(AdEventId.INTERS_SHOW,"TOP"+AdID+"_"+getADFrom(From));
                    }
                });

                Log.d("广告_插屏TOPON","展示");
            }
        });
    }

    public void showInter(String adPositionID){

        Log.d("广告打点   ","2222");

        // Resetting first means the flag ends up true only when this call falls through to
        // loadInters. adPositionID is ignored when b() returns true.
        isShow=false;

        if(mInterstitialAd!=null){
            if (mInterstitialAd.b()) {
                mInterstitialAd.c();
            } else {
                isShow=true;
                loadInters(adPositionID);
            }
        }else{
            isShow=true;
            loadInters(adPositionID);
        }
    }



    /**
     * 15 gives "CSJ", 28 gives "KS" and 8 gives "GDT". Any other value gives "", so the label ends
     * in "_".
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
