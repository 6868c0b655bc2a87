/*
 * Holds the Umeng app key and the event names used for video, interstitial and banner ads.
 */
package org.cocos2dx.javascript;

class UmengConfig {

    //友盟sdkkey
    static String key = "YOUR_UMENG_APP_KEY";

    //视频 申请，展示，成功，点击
    static String vedio_apply = "AD_Video_ask";
    /**
     * Passed as the key to UmengOnEvent with the ad network as the value, for example vedio_show
     * with "IronSource".
     */
    static String vedio_show = "AD_Video_show";
    static String vedio_suc = "AD_Video_over";
    static String vedio_click = "AD_Video_click";

    //插屏 申请，展示，点击
    static String inters_apply = "AD_Inters_ask";
    static String inters_show = "AD_Inters_show";
    static String inters_click = "AD_Inters_click";

    //Banner 申请，展示，点击
    static String banner_apply = "AD_Banner_ask";
    static String banner_show = "AD_Banner_show";
    static String banner_click = "AD_Banner_click";


}
