/*
 * One static string for each network key or unit id, covering AdMob, AdmobX, UPLTV, ironSource,
 * Tapjoy and Facebook. None of them is final, so code can replace them at run time.
 */
package org.cocos2dx.javascript;

/**
 * Keys and unit ids of the ad networks.
 */
class Config {

    static String Admob_AppId = "YOUR_ADMOB_APP_ID";
    static String Admob_IntersId = "YOUR_ADMOB_INTERSTITIAL_ID";
    static String Admob_VedioId = "YOUR_ADMOB_REWARDED_ID";
    static String AdmobX_IntersId = "YOUR_ADMOBX_INTERSTITIAL_ID";
    static String AdmobX_VedioId = "YOUR_ADMOBX_REWARDED_ID";

    static String Upltv_key = "YOUR_UPLTV_KEY";
    static String key_IronSource = "YOUR_IRONSOURCE_APP_KEY";
    static String key_Tapjoy = "YOUR_TAPJOY_SDK_KEY";

    static String Facebook_IntersId = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    static String Facebook_VedioId = "YOUR_FACEBOOK_REWARDED_ID";
}
