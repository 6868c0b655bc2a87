/*
 * Drives each ad network through the script calls on WebInter and checks two logs: the strings
 * sent to the script and the Umeng events. A rewarded video has to produce show, success and close
 * in that order, and an interstitial show and close. Tests that open twice before the looper runs
 * check that the first show uses up the ad, so the second open fails until the network loads
 * again. Tests that touch IronSource call startIronSource first, since the first user id starts
 * that network.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdsTest extends AppTestBase {

    /**
     * The full sequence of script calls for a watched video, in order; run has to return exactly
     * this list.
     */
    private static final List<String> VIDEO = Arrays.asList("AdCtr.vedioShow()", "AdCtr.videoSuc()", "AdCtr.VedioClose()");
    /**
     * Interstitials have no reward step, so only show and close.
     */
    private static final List<String> INTERS = Arrays.asList("AdCtr.intersShow()", "AdCtr.IntersClose()");

    /** Makes the call, lets the main looper run, and gives what reached the script. */
    private static List<String> run(String name, String... args) throws Exception {
        // Resetting first leaves only this call's output in js(), so a whole-list assertEquals
        // works.
        ShadowLog.reset();
        call(name, args);
        // Callbacks posted to the main looper, such as the AppLovin preload, run only here.
        idle();
        return js();
    }

    /** Calls the opener twice before the main looper runs, as a script that taps twice would. */
    private static void openTwice(String open) throws Exception {
        // Both calls happen before any posted callback runs, so the second finds the ad already
        // taken by the first.
        ShadowLog.reset();
        call(open);
        call(open);
        idle();
    }

    private static void startIronSource() throws Exception {
        // The first user id starts IronSource, which the is choice and the IronSource openers rely
        // on.
        call("setUserId", "u1");
        call("setVedioAd", "is");
        call("setIntersAd", "is");
        idle();
    }

    @Test
    public void rewardedVideoOfEachNetworkReachesTheScript() throws Exception {
        startIronSource();
        // Pairs of script call and the network name in the Umeng label; openRewardVedioAd and
        // openApplovinVedio both end at IronSource.
        String[][] cases = {
                {"openAdmobVedioAd", "Admob"}, {"openAdmobXVedioAd", "AdmobX"},
                {"openAppLovinVedioAd", "AppLovin"}, {"openFaceBookVedioAd", "FaceBook"},
                {"openUpltvVedioAd", "Upltv"}, {"openIronSourceVedioAd", "IronSource"},
                {"openRewardVedioAd", "IronSource"}, {"openApplovinVedio", "IronSource"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], VIDEO, run(c[0]));
            // Only the show and over events are required, and other events of the same call may
            // sit beside them.
            assertTrue(c[0], events().containsAll(Arrays.asList("AD_Video_show=" + c[1], "AD_Video_over=" + c[1])));
        }
    }

    @Test
    public void videoThatIsNotReadyFailsUntilTheNextLoad() throws Exception {
        startIronSource();
        for (String open : new String[] {"openAdmobVedioAd", "openAdmobXVedioAd", "openAppLovinVedioAd",
                "openFaceBookVedioAd", "openUpltvVedioAd", "openIronSourceVedioAd"}) {
            // The second open fails while the first still shows exactly once; the run that follows
            // shows that a reload made the ad ready again.
            openTwice(open);
            assertTrue(open, js().contains("AdCtr.viedioFail()"));
            assertEquals(open, 1, Collections.frequency(js(), "AdCtr.vedioShow()"));
            assertEquals(open, VIDEO, run(open));
        }
    }

    @Test
    public void interstitialOfEachNetworkReachesTheScript() throws Exception {
        startIronSource();
        String[][] cases = {
                {"openAdmobIntersAd", "Admob"}, {"openAdmobXIntersAd", "AdmobX"},
                {"openFaceBookIntersAd", "FaceBook"}, {"openAppLovinInters", "AppLovin"},
                {"openIronSourceInters", "IronSource"}, {"openInterstitialAd", "IronSource"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], INTERS, run(c[0]));
            assertTrue(c[0], events().contains("AD_Inters_show=" + c[1]));
        }
    }

    @Test
    public void interstitialThatIsNotReadyFailsAndAsksForAnother() throws Exception {
        startIronSource();
        // How often each network asks for an ad when one is shown and the next call finds none.
        String[][] cases = {
                {"openAdmobIntersAd", "Admob", "2"}, {"openAdmobXIntersAd", "AdmobX", "2"},
                {"openFaceBookIntersAd", "FaceBook", "2"}, {"openIronSourceInters", "IronSource", "1"},
        };
        // IronSource has to stay last: the load count after the loop reads a log that each
        // openTwice resets, so it covers only the IronSource round.
        for (String[] c : cases) {
            openTwice(c[0]);
            // intersFail comes first because the second call's failure is sent at once, while the
            // first call's show and close arrive only when the looper idles.
            assertEquals(c[0], Arrays.asList("AdCtr.intersFail()", "AdCtr.intersShow()", "AdCtr.IntersClose()"), js());
            // The count reads a log reset by openTwice, so loads made during startIronSource are
            // not included.
            assertEquals(c[0], Integer.parseInt(c[2]), Collections.frequency(events(), "AD_Inters_ask=" + c[1]));
        }
        // IronSource loads again after the show and after the call that found none.
        assertEquals(2, Collections.frequency(logs("观看IronSource插屏"), "加载成功"));
    }

    @Test
    public void networkChoiceStartsThatNetworkOnly() throws Exception {
        ShadowLog.reset();
        // xx names no network, so nothing starts: two log lines in all and no Umeng event.
        call("setVedioAd", "xx");
        call("setIntersAd", "xx");
        idle();
        assertTrue(ShadowLog.getLogs().size() == 2 && events().isEmpty());

        // fb starts Facebook for both kinds, is starts IronSource for interstitials, and al starts
        // AppLovin for both; their loads finish when the looper idles.
        call("setVedioAd", "fb");
        call("setIntersAd", "fb");
        call("setIntersAd", "is");
        call("setVedioAd", "al");
        call("setIntersAd", "al");
        idle();
        assertTrue(events().containsAll(Arrays.asList("AD_Video_ask=FaceBook", "AD_Inters_ask=FaceBook", "AD_Inters_ask=IronSource")));
        assertTrue(logs("观看AppLovin视频").contains("加载成功") && logs("观看AppLovin插屏").contains("加载成功"));
        // Choosing is for interstitials does not start the IronSource video.
        assertTrue(logs("观看IronSource视频").isEmpty());
        call("setVedioAd", "is");
        // No idle follows this call, so the list holds only what setVedioAd logs before returning.
        assertEquals(Collections.singletonList("视频初始"), logs("观看IronSource视频"));
    }

    @Test
    public void firstUserIdStartsIronSourceOnce() throws Exception {
        call("setUserId", "u1");
        idle();
        // The banner object is kept so that the u2 call can be shown to leave it in place.
        IronSourceBannerLayout banner = IronBanner.banner;
        assertNotNull(banner);
        assertTrue(logs("观看IronSource积分墙").contains("加载成功"));
        assertTrue(logs("观看IronSource插屏").contains("加载成功"));
        call("setUserId", "u2");
        idle();
        assertSame(banner, IronBanner.banner);
        // contains compares whole messages, so this rules out exactly the message user u2.
        assertFalse(logs("IronSource").contains("user u2"));
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() throws Exception {
        call("setUserId", "u1");
        idle();
        // Hidden first so that the check below proves openBannerAd made it visible.
        IronBanner.banner.setVisibility(View.INVISIBLE);
        call("openBannerAd");
        idle();
        assertEquals(View.VISIBLE, IronBanner.banner.getVisibility());
        // The banner sits in a FrameLayout with bottom gravity.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) IronBanner.banner.getLayoutParams()).gravity);
        assertTrue(events().contains("AD_Banner_show=IronSource"));
        call("closeBannerAd");
        idle();
        assertEquals(View.INVISIBLE, IronBanner.banner.getVisibility());
    }

    @Test
    public void offerwallsShow() throws Exception {
        // Tapjoy needs no user id, but the IronSource wall below needs setUserId first, since that
        // call starts IronSource.
        call("openTapjoyWall");
        idle();
        assertTrue(logs("TapjoyOfferWall").contains("onContentShow: "));
        call("setUserId", "u1");
        idle();
        call("openIronSourceWall");
        idle();
        assertTrue(logs("观看IronSource积分墙").contains("显示成功"));
    }
}
