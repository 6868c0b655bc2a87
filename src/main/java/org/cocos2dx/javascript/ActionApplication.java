/*
 * Tracks how many activities are started and tells the game's script side when the app comes to
 * the foreground (the count goes from 0 to 1) or goes to the background (the count returns to 0).
 * It sends these signals through AdBridge.appActivity.sendJS on the GL thread. On creation it runs
 * one-time setup guarded by AdBridge.initialized: it resolves the channel, picks splash ad IDs by
 * channel substring, initializes AdBridge and registers the lifecycle callbacks. It then loads the
 * first-run time or stores it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

public class ActionApplication extends Application {
    /**
     * Number of activities between onActivityStarted and onActivityStopped. With the splash and
     * game screens both started it is 2, and stopping one leaves 1 without sending anything.
     */
    private int activityCount = 0;

    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Checked before the increment, so only the first started activity sends onStart. If
            // appActivity is still null, the signal is dropped rather than queued.
            if (activityCount == 0) {
                if (AdBridge.appActivity != null) {
                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            AdBridge.appActivity.sendJS("Andrio.onStart()");

                        }
                    });
                }
            }
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

            // Decremented first, so the last stop brings the count to 0 and sends onStop.
            activityCount--;
            if (activityCount == 0) {
                if (AdBridge.appActivity != null) {
                    AdBridge.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            AdBridge.appActivity.sendJS("Andrio.onStop()");
                        }
                    });
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        // When AdBridge.initialized is already set, all setup below is skipped, including
        // registering the lifecycle callbacks.
        if (AdBridge.initialized) return;

        AdBridge.initialized = true;
        AdConfig.channel = ChannelReaderUtil.getChannel(getApplicationContext());
        // Falls back to "sdy" when no channel can be read, so the substring checks below never run
        // on null.
        if (AdConfig.channel == null) {
            AdConfig.channel = "sdy";
        }
        // These are substring matches, and the checks are not exclusive. For "pdd_test" both the
        // "pdd" and "test" blocks run, and the later "test" IDs win.
        if (AdConfig.channel.indexOf("gdt") != -1) {
            AdBridge.initGdt(this, AdConfig.channel);
        }

        if (AdConfig.channel.indexOf("kshou") != -1) {
            AdConfig.splashAdIdAlt="SPLASH_CODE_ID_1";
            AdConfig.splashAdId="SPLASH_CODE_ID_2";

        }

        if (AdConfig.channel.indexOf("pdd") != -1) {
            AdConfig.splashAdIdAlt="SPLASH_CODE_ID_3";
            AdConfig.splashAdId="SPLASH_CODE_ID_4";

        }

        if (AdConfig.channel.indexOf("test") != -1) {
            AdConfig.splashAdIdAlt="SPLASH_CODE_ID_1";
            AdConfig.splashAdId="SPLASH_CODE_ID_2";

        }

        AdBridge.initContext(this);
        AdBridge.initApplication(this);
        AdBridge.initApplicationServices(this);
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // The time is stored as a string and read back with a default of "0", which parseLong
        // turns into 0.
        String regTime = getSharedPreferences("reg_time", Context.MODE_PRIVATE).getString("reg_time", "0");
        AdBridge.registerTime = Long.parseLong(regTime);
        // The default "0" marks a first run: registerTime becomes the current time and that time
        // is saved for later launches.
        if (regTime == "0") {
            AdBridge.registerTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = getSharedPreferences("reg_time", Context.MODE_PRIVATE).edit();
            editor.putString("reg_time", System.currentTimeMillis() + "");
            editor.apply();
        }
        Log.d("注册时吧  ", regTime + "-----" + AdBridge.registerTime);

    }
}
