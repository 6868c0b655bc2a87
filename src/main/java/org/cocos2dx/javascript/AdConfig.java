/*
 * Static channel and ad ids that AdBridge reads for SDK start; the splash screen takes
 * splashAdIdAlt for new users and splashAdId otherwise.
 */
package org.cocos2dx.javascript;

/**
 * Channel and ad ids. ActionApplication sets the channel and, for some channels, the splash ids.
 */
class AdConfig {

    static String channel;

    //开屏广告位
    static String splashAdId = "YOUR_SPLASH_AD_ID";
    static String splashAdIdAlt = "YOUR_NEW_USER_SPLASH_AD_ID";

    //穿山甲与广点通应用id
    static String ttAppId = "YOUR_PANGLE_APP_ID";
    static String gdtAppId = "YOUR_GDT_APP_ID";
}
