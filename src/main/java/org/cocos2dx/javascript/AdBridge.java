/*
 * Holds the static ad state the app shares and passes start-up and event calls to the Umeng,
 * Pangle and GDT SDKs. initContext has to run before reportEvent, which gives the stored
 * application context to MobclickAgent. registerTime has to be set before useAltSplashAd is asked:
 * left at 0, the elapsed time is the whole epoch and the answer is false.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application-wide ad state: the running AppActivity, the registration time and the SDK set-up
 * that ActionApplication runs once per process.
 */
class AdBridge {

    static AppActivity appActivity;
    /**
     * Guards the once-per-process set-up; the tests clear it so that a new
     * ActionApplication.onCreate runs that set-up again.
     */
    static boolean initialized;
    /**
     * Epoch milliseconds of the first start, kept in the "reg_time" preferences.
     */
    static long registerTime;

    /**
     * 24 * 60 * 60 = 86,400 as int, then times 1000L gives 86,400,000 ms as a long.
     */
    private static final long NEW_USER_TIME = 24 * 60 * 60 * 1000L;
    private static Context context;

    static void initContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    static void initApplication(Application application) {
        UMConfigure.init(application, UmengConfig.key, AdConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    static void initApplicationServices(Application application) {
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(AdConfig.ttAppId).build());
    }

    static void initGdt(Application application, String channel) {
        GDTADManager.getInstance().initWith(application, AdConfig.gdtAppId);
    }

    /**
     * True for a new user, within 24 hours of the registration time.
     */
    static boolean useAltSplashAd() {
        // Example: registered 25 hours ago gives 90,000,000 ms elapsed, which is not below
        // 86,400,000, so the result is false and the regular splash id is used.
        return System.currentTimeMillis() - registerTime < NEW_USER_TIME;
    }

    static void reportEvent(String eventId, String adType, String field2, String field3, String platform, String adId) {
        // The five fields are joined with commas into one label, so empty arguments leave empty
        // fields, as in 10,,,15,<id>.
        MobclickAgent.onEvent(context, eventId, adType + "," + field2 + "," + field3 + "," + platform + "," + adId);
    }
}
