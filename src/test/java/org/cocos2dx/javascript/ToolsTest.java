/*
 * Exercises WebInter's device and utility calls through AppTestBase.call and checks what reached
 * Android: the clipboard, toasts, intents, the vibrator and the package list. Toasts come from a
 * thread that Global starts, so those tests wait with awaitToast. Intent tests read the activity's
 * queue of started intents, clearing it first where the splash intent from start-up would
 * otherwise come out.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class ToolsTest extends AppTestBase {

    private Intent nextIntent() {
        // Takes one intent off the queue, or null when nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void copyAndPasteGoThroughTheClipboard() throws Exception {
        call("copy", "abc");
        assertEquals("Copy Success", awaitToast(1));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        call("paste");
        // awaitToast(2) waits for the second toast, the one made by paste.
        assertEquals("abc", awaitToast(2));
    }

    @Test
    public void pasteShowsAClipWithoutLabelOrText() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip with no label, and then a URI-only clip, both still show their content; a URI
        // item is shown as its text form.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "abc"));
        call("paste");
        assertEquals("abc", awaitToast(1));
        clipboard.setPrimaryClip(ClipData.newRawUri("", Uri.parse("http://example.com/fish")));
        call("paste");
        assertEquals("http://example.com/fish", awaitToast(2));
    }

    @Test
    public void pasteOfAnEmptyClipboardShowsNothing() throws Exception {
        call("paste");
        // No toast is expected, so a fixed pause gives the toast thread time to run before the
        // count is checked.
        Thread.sleep(300);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void showToastShowsTheText() throws Exception {
        call("showToast", "hi");
        assertEquals("hi", awaitToast(1));
    }

    @Test
    public void sysInfoIsJsonOfTheDevice() throws Exception {
        JSONObject info = new JSONObject((String) call("getSysInfo"));
        assertEquals(Build.VERSION.SDK_INT, info.getInt("sdk_ver"));
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(0, info.getInt("root"));
        // resolution is two integers joined by a comma.
        assertTrue(info.getString("resolution").matches("\\d+,\\d+"));
        assertEquals("[]", info.getString("network_config"));
    }

    @Test
    public void umengEventIsReported() throws Exception {
        call("UmengOnEvent", "level", "3");
        // events() writes each event as id=label, so the key and value appear joined by =.
        assertTrue(events().contains("level=3"));
    }

    @Test
    public void vibratorVibratesForTheGivenTime() throws Exception {
        call("setVibrator", "200", "0");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern {0, 200} means no delay and then 200 ms on; repeat -1 means it plays once.
        assertArrayEquals(new long[] {0, 200}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void shareOpensAChooserTitledWithTheAppName() throws Exception {
        call("openShare", "http://example.com/fish");
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's title is the app label, and the inner ACTION_SEND carries the URL as its
        // text.
        assertEquals("Fish", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://example.com/fish", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appDetailOpensTheMarketUnlessThePackageIsEmpty() throws Exception {
        shadowOf(activity).clearNextStartedActivities();
        call("launchAppDetail", "", "");
        // An empty package name starts nothing.
        assertNull(nextIntent());
        call("launchAppDetail", "com.other.game", "com.android.vending");
        Intent market = nextIntent();
        // The market URI is built from the package, and the second argument becomes the intent's
        // target package.
        assertEquals("market://details?id=com.other.game", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void installedPackagesAreListedAndFound() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.game";
        shadowOf(activity.getPackageManager()).installPackage(other);
        // The text lists each package followed by a slash; isAvilible gives an int, 1 or 0.
        assertTrue(((String) call("getAvilible")).contains("com.other.game/"));
        assertEquals(1, call("isAvilible", "com.other.game"));
        assertEquals(0, call("isAvilible", "com.missing.game"));
    }

    @Test
    public void emailIsSentToTheAddress() throws Exception {
        shadowOf(activity).clearNextStartedActivities();
        // With checkActivities on, starting an intent that no app resolves would throw; sendEmail
        // starts nothing and lets nothing escape.
        shadowOf(activity.getApplication()).checkActivities(true);
        call("sendEmail", "a@b.c", "Hello", "Body");
        assertNull(nextIntent());
        shadowOf(activity.getApplication()).checkActivities(false);
        call("sendEmail", "a@b.c", "Hello", "Body");
        Intent mail = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@b.c", mail.getDataString());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void openAppStartsItsLaunchIntent() throws Exception {
        shadowOf(activity).clearNextStartedActivities();
        call("openApp", "com.missing.game");
        // A missing package has no launch intent, so nothing starts.
        assertNull(nextIntent());
        call("openApp", activity.getPackageName());
        Intent launch = nextIntent();
        // The app's own package launches AppActivity, its launcher activity.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("removal")
    public void exitFinishesAndEndsTheProcess() throws Exception {
        SecurityManager before = System.getSecurityManager();
        // Turning System.exit into an exception lets the test survive the call; checkPermission
        // allows everything else, including restoring the old manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            call("exit");
            fail();
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Reflection wraps the SecurityException, and its message shows exit status 0.
            assertEquals("exit 0", e.getCause().getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity was finished before System.exit was reached.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testDeviceInfoIsUmengsDeviceId() {
        String id = SystemInfo.getTestDeviceInfo(activity);
        assertNotNull(id);
        assertEquals(id, SystemInfo.getTestDeviceInfo(activity.getApplicationContext()));
        // The same id comes from an activity and from its application context; a null context
        // gives null instead of throwing.
        assertNull(SystemInfo.getTestDeviceInfo(null));
    }
}
