/*
 * Loads and shows a video ad through one SDK object per instance and reports each stage. loadVedio
 * creates that object and its listener on the first call, then starts a request and labels it
 * preload or show according to its flag. showAd calls c() directly when b() returns true;
 * otherwise it sets isShow and reloads so that the success callback calls c(). isShow selects the
 * SHOW or PRELOAD label for load results, while IS_PRELOAD selects it for shows, clicks and
 * completions. After each close, the listener clears isShow and starts another request. Script
 * notifications and label logging run on the GL thread.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.anythink.core.b.h;

public class TOPONVideoAd extends AppActivity {

    /**
     * The object is created once and reused, so later loadVedio calls keep the first listener.
     */
    private com.anythink.c.b.a_2 rewardVideoAD = null;

    public boolean isSuc=false;
    public boolean isShow=false;

    /**
     * AdID is assigned in loadVedio only when rewardVideoAD is created, so it keeps the first
     * adPositionID. The opening log runs before that assignment and prints an empty id on the
     * first call.
     */
    public String AdID="";

    public int From=0;
    /**
     * IS_PRELOAD comes from the latest loadVedio call. The close callback starts a new request
     * without touching it, so the next show and click labels keep that value.
     */
    public boolean IS_PRELOAD = false;

    public void loadVedio(String adPositionID, boolean preload){
        Log.d("广告_视频TOP "+AdID,"开始加载  ");

        IS_PRELOAD=preload;

        if(rewardVideoAD==null){
            AdID=adPositionID;
            rewardVideoAD = new com.anythink.c.b.a_2(AdBridge.appActivity,AdID);
            rewardVideoAD.a(new com.anythink.c.b.b_2() {
                @Override
                public void a() {
                    isSuc=true;
                    AdBridge.SdkOnEvent("9000000039", "14", "2", AdID, "", "");
                    // isShow is not cleared here. It stays true until the callback that logs "关闭"
                    // or a failed load resets it, so load labels keep the SHOW form until then.
                    if(isShow){
                        rewardVideoAD.c();
                    }
                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // isShow is read when the runnable runs on the GL thread, not when the
                            // callback fired.
                            if(isShow){
                                // With AdID "v1", this logs "TOP_SHOW_v1" or "TOP_PRELOAD_v1", and
                                // every success also logs "TOP_ALL_v1".
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_LOAD_SUCCESS,"TOP_SHOW_"+AdID);
                            }else{
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_LOAD_SUCCESS,"TOP_PRELOAD_"+AdID);
                            }
                            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_LOAD_SUCCESS,"TOP_ALL_"+AdID);
                        }
                    });

                    Log.d("广告_视频TOP","加载成功");
                }

                @Override
                public void a(h adError, com.anythink.core.b.a_2 entity) {

                }

                @Override
                public void a(h adError) {
                    AdBridge.SdkOnEvent("9000000040", "14", "2", AdID, "", "");

                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a pending show request tells the script about the failure, and
                            // clearing isShow then drops that request. A failed preload is only
                            // logged.
                            if(isShow){
                                sendJS("AdCtr.viedioFail()");
                                isShow=false;

                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_LOAD_FAIL,"TOP_SHOW_"+AdID);
                            }else{
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_LOAD_FAIL,"TOP_PRELOAD_"+AdID);
                            }
                            // With AdID "v1", the shared failure label is "TOP_ALLv1", whereas the
                            // success label is "TOP_ALL_v1".
                            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_LOAD_FAIL,"TOP_ALL"+AdID);
                        }
                    });

                    Log.d("广告_视频TOP","加载失败"+adError.d());
                }

                @Override
                public void b(com.anythink.core.b.a_2 entity) {

                }

                @Override
                public void c(com.anythink.core.b.a_2 entity) {
                    AdBridge.SdkOnEvent("9000000043", "14", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));
                    // Event 9000000038 is sent here because the runnable below starts the next
                    // request right after the close.
                    AdBridge.SdkOnEvent("9000000038", "14", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));

                    From=entity.a();

                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // On the GL thread, isShow is cleared before the new request starts.
                            // That request is labelled PRELOAD whatever IS_PRELOAD holds.
                            isShow=false;
                            rewardVideoAD.a();
                            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_REQUEST,"TOP_PRELOAD_"+AdID);
                            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_REQUEST,"TOP_ALL_"+AdID);
                        }
                    });

                    Log.d("广告_视频TOP", "关闭");
                }

                @Override
                public void d(com.anythink.core.b.a_2 entity) {
                    AdBridge.SdkOnEvent("9000000042", "14", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));

                    From=entity.a();

                    Log.d("广告_视频TOP","点击");
                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(IS_PRELOAD){
                                // These labels have no underscore after the prefix. For example,
                                // AdID "v1" with entity.a() returning 28 gives "TOP_PRELOADv1_KS"
                                // or "TOP_SHOWv1_KS", plus "TOP_ALLv1_KS".
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_CLICK,"TOP_PRELOAD"+AdID+"_"+getADFrom(From));
                            }else{
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_CLICK,"TOP_SHOW"+AdID+"_"+getADFrom(From));
                            }
                            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_CLICK,"TOP_ALL"+AdID+"_"+getADFrom(From));
                        }
                    });
                }

                @Override
                public void e(com.anythink.core.b.a_2 entity) {

                    // This stage sends no SdkOnEvent; it only calls videoSuc on the script side
                    // and logs labels.
                    From=entity.a();

                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            sendJS("AdCtr.videoSuc()");
                            if(IS_PRELOAD){
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_COMPLETE,"TOP_PRELOAD"+AdID+"_"+getADFrom(From));
                            }else{
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_COMPLETE,"TOP_SHOW"+AdID+"_"+getADFrom(From));
                            }
                            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_COMPLETE,"TOP_ALL"+AdID+"_"+getADFrom(From));
                        }
                    });
                    Log.d("广告_视频TOP", "完成");
                }

                @Override
                public void a(com.anythink.core.b.a_2 entity) {
                    AdBridge.SdkOnEvent("9000000041", "14", "2", AdID, String.valueOf(entity.a()), String.valueOf(entity.b()));

                    From=entity.a();

                    // The flag is set at once in the callback, while the rest of the handling
                    // waits for the GL thread.
                    AdBridge.videoShown =true;

                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            sendJS("AdCtr.videoShow()");
                            if (AdBridge.hasPendingTask) {
                                // Clearing the flag before runPendingTask means a later show
                                // callback does not run the task again unless the flag is set
                                // anew.
                                AdBridge.hasPendingTask = false;
                                AdBridge.runPendingTask();
                            }
                            if(IS_PRELOAD){
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_SHOW,"TOP_PRELOAD"+AdID+"_"+getADFrom(From));
                            }else{
                                AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_SHOW,"TOP_SHOW"+AdID+"_"+getADFrom(From));
                            }
                            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_SHOW,"TOP_ALL"+AdID+"_"+getADFrom(From));
                        }
                    });

                    Log.d("广告_视频TOP","显示");
                }


            });

        }


        // The flag is cleared before every request, and the success callback sets it back to true.
        isSuc=false;


        // This runs on every call, including when the object already exists, so a repeated
        // loadVedio starts another request under the first AdID.
        rewardVideoAD.a();
        if(IS_PRELOAD){
            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_REQUEST,"TOP_PRELOAD"+AdID);
        }else{
            AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_REQUEST,"TOP_SHOW"+AdID);
        }
        AdBridge.appActivity.UmengOnEvent(AdEventId.VIDEO_REQUEST,"TOP_ALL"+AdID);
        // Here event 9000000038 is sent with empty extra fields, whereas the close callback fills
        // them with entity.a() and entity.b().
        AdBridge.SdkOnEvent("9000000038", "14", "2", AdID, "", "");

    }

    /**
     * loadVedio must have run first, because rewardVideoAD is only created there. For the same
     * reason, adPositionID cannot change AdID from this method.
     */
    public void showAd(String adPositionID){
        if(rewardVideoAD.b()){
            rewardVideoAD.c();
        }else{
            // Setting isShow before loadVedio makes the success callback call c(). Passing false
            // gives later show, click and completion labels the SHOW form.
            isShow=true;
            isSuc=false;
            loadVedio(adPositionID,false);
        }
    }


    /**
     * 15 gives "CSJ", 28 gives "KS" and 8 gives "GDT". Any other value, including the initial 0,
     * gives "".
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
