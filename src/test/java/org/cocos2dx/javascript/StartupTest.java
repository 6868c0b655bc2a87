/*
 * Checks the start-up path: what ActionApplication derives from the channel meta-data and the
 * stored registration time, that every SDK has loaded its first ad, and how the splash activity
 * picks its ad id, reports to Umeng, shows and closes. restartApplication imitates a new process
 * by rewriting the package meta-data, clearing AdBridge.initialized and calling onCreate again on
 * the same application object, so static fields that onCreate does not touch keep their values
 * across restarts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import com.reward.gift.fish.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartupTest extends AppTestBase {

    /** Starts the application again, as a new process would, with the given channel. */
    private static void restartApplication(String channel) {
        Bundle metaData = null;
        if (channel != null) {
            metaData = new Bundle();
            metaData.putString("UMENG_CHANNEL", channel);
        }
        ActionApplication application = (ActionApplication) RuntimeEnvironment.getApplication();
        // getApplicationInfo later reads this mutable record, so this changes what
        // ChannelReaderUtil sees; null gives the no-channel case.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData = metaData;
        // Cleared so that onCreate runs the set-up again instead of skipping it.
        AdBridge.initialized = false;
        application.onCreate();
    }

    private ActivityController<StartActiveAd> splash() {
        // A new explicit intent, so several splashes can be built in one test without using up the
        // one AppActivity started.
        return Robolectric.buildActivity(StartActiveAd.class, new Intent(activity, StartActiveAd.class));
    }

    private StartActiveAd newSplash() {
        return splash().setup().get();
    }

    @Test
    public void startReadsChannelAndStartsEverySdk() {
        // sdy is also what a missing channel gives, as the null restart in
        // channelSetsSplashIdsAndStartsGdt shows.
        assertEquals("sdy", AdConfig.channel);
        String stored = activity.getSharedPreferences("reg_time", Context.MODE_PRIVATE).getString("reg_time", null);
        // The stored value is decimal text and comes from the same start as the field, so the two
        // agree within a second.
        assertTrue(Math.abs(Long.parseLong(stored) - AdBridge.registerTime) < 1000);
        assertTrue(logs("UMConfigure").contains("init " + UmengConfig.key + " sdy"));
        // Each network's first ad has loaded by the time the idle in startApp ends.
        assertTrue(AdmobVedioAd.isLoad && AdmobIntersAd.isLoad && AdmobXVedioAd.isLoad && AdmobXIntersAd.isLoad);
        assertTrue(FaceBookVedioAd.rewardedVideoAd.isAdLoaded() && FaceBookIntersAd.interstitialAd.isAdLoaded());
        assertTrue(AppLovinVedioAd.myIncent.isAdReadyToDisplay() && AppLovinIntersAd.loadedAd != null);
        assertTrue(RewardVideoAd.mVideoAd.isReady());
        assertTrue(TapjoyOfferWall.offerPlacement.isContentReady());
        // Pangle was started: the splash that AppActivity starts loads its ad.
        String adId = startSplash().AdID;
        // The label follows reportEvent's comma order, with the two middle fields empty and the ad
        // id last.
        assertTrue(events().contains("9000000039=10,,,15," + adId));
    }

    @Test
    public void channelSetsSplashIdsAndStartsGdt() {
        String[][] cases = {
                {"kshou_1", "SPLASH_CODE_ID_1", "SPLASH_CODE_ID_2"},
                {"pdd", "SPLASH_CODE_ID_3", "SPLASH_CODE_ID_4"},
                {"test", "SPLASH_CODE_ID_1", "SPLASH_CODE_ID_2"},
        };
        for (String[] c : cases) {
            // Each case starts from before, so a channel that set no ids would fail the checks.
            AdConfig.splashAdIdAlt = AdConfig.splashAdId = "before";
            restartApplication(c[0]);
            assertEquals(c[0], AdConfig.channel);
            assertEquals(c[1], AdConfig.splashAdIdAlt);
            assertEquals(c[2], AdConfig.splashAdId);
        }
        // None of the three channels above started GDT; gdt_pdd below does.
        assertTrue(logs("GDTADManager").isEmpty());
        restartApplication("gdt_pdd");
        assertEquals("SPLASH_CODE_ID_4", AdConfig.splashAdId);
        // get(0) is the only GDT line so far, the one from this restart.
        assertEquals("initWith " + AdConfig.gdtAppId, logs("GDTADManager").get(0));

        restartApplication(null);
        assertEquals("sdy", AdConfig.channel);
        // splashAdId still holds the gdt_pdd value, so the sdy channel does not replace it.
        assertEquals("SPLASH_CODE_ID_4", AdConfig.splashAdId);
    }

    @Test
    public void registrationTimeIsKeptAndDecidesTheSplashId() {
        // The first start is within a day of registration, so the new-user id is chosen.
        assertEquals(AdConfig.splashAdIdAlt, newSplash().AdID);
        String stored = activity.getSharedPreferences("reg_time", Context.MODE_PRIVATE).getString("reg_time", null);
        restartApplication(null);
        // A restart reads the stored time instead of writing a new one.
        assertEquals(Long.parseLong(stored), AdBridge.registerTime);

        // 25 hours ago is 90,000,000 ms, past the 86,400,000 ms limit, so useAltSplashAd is false
        // and the regular id is used.
        long dayAndHourAgo = System.currentTimeMillis() - Duration.ofHours(25).toMillis();
        // commit, not apply, so the write is finished before the restart reads it.
        activity.getSharedPreferences("reg_time", Context.MODE_PRIVATE).edit().putString("reg_time", dayAndHourAgo + "").commit();
        restartApplication(null);
        assertEquals(dayAndHourAgo, AdBridge.registerTime);
        assertEquals(AdConfig.splashAdId, newSplash().AdID);
    }

    @Test
    public void scriptHearsOfForegroundAndBackground() {
        assertEquals("Andrio.onStart()", js().get(0));
        ActivityController<StartActiveAd> splash = splash().setup();
        app.pause().stop();
        idle();
        // Stopping AppActivity while the splash is still started sends no onStop, so the count
        // stays at 1.
        assertEquals(1, js().size());
        splash.pause().stop();
        idle();
        // onStop reaches the script only once the splash, the last started activity, stops too.
        assertEquals("Andrio.onStop()", js().get(1));
    }

    @Test
    public void splashShowsItsAdAndClosesWhenItsTimeIsOver() {
        StartActiveAd splash = startSplash();
        FrameLayout container = splash.findViewById(R.id.splash_containers);
        // The splash ad's view has been added to the container.
        assertEquals(1, container.getChildCount());
        // Reported with the new-user id, since this start is within a day of registration.
        assertTrue(events().contains("9000000041=10,,,15," + AdConfig.splashAdIdAlt));
        assertFalse(splash.isFinishing());
        assertEquals("开屏广告展示", ShadowToast.getTextOfLatestToast());
        // After 5 seconds of looper time the countdown has ended and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertEquals("开屏广告倒计时结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashClosesOnSkipErrorFallbackAndReturn() {
        // Clicking the ad view in the container counts as a skip and finishes the splash.
        StartActiveAd skipped = newSplash();
        ((FrameLayout) skipped.findViewById(R.id.splash_containers)).getChildAt(0).performClick();
        assertTrue(skipped.isFinishing());

        ActivityController<StartActiveAd> left = splash().setup();
        left.pause().stop();
        // Leaving does not close the splash; coming back to it does.
        assertFalse(left.get().isFinishing());
        left.restart().start().resume();
        assertTrue(left.get().isFinishing());

        // With the looper paused no ad callback runs, so the finish comes from the message with
        // what 1 alone.
        shadowOf(Looper.getMainLooper()).pause();
        StartActiveAd waiting = splash().create().get();
        waiting.handleMsg(Message.obtain(null, 1));
        assertTrue(waiting.isFinishing());

        String id = AdConfig.splashAdId;
        String altId = AdConfig.splashAdIdAlt;
        // AdConfig is static, so the finally restores both ids for later tests in the same JVM.
        AdConfig.splashAdId = AdConfig.splashAdIdAlt = "";
        try {
            StartActiveAd failed = newSplash();
            idle();
            // The label's last field is the id this splash used.
            assertTrue(events().contains("9000000040=10,,,15,"));
            assertTrue(failed.isFinishing());
        } finally {
            AdConfig.splashAdId = id;
            AdConfig.splashAdIdAlt = altId;
        }
    }
}
