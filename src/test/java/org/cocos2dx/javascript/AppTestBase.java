/*
 * Base of the Robolectric tests. Before each test it builds AppActivity through its whole start-up
 * and drains the main looper; after each it drains again and clears the once-per-process flags.
 * Static helpers call WebInter methods by reflection, run the looper, and read results back from
 * ShadowLog tags, so tests compare text rather than SDK objects.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: ActionApplication from the manifest, then AppActivity. The
 * script's side is read from the log: what Java sends it, and the Umeng events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    ActivityController<AppActivity> app;
    AppActivity activity;

    @Before
    public void startApp() {
        // setup runs create, start and resume, after Robolectric has created ActionApplication
        // from the manifest.
        app = Robolectric.buildActivity(AppActivity.class).setup();
        activity = app.get();
        // Drains the callbacks posted during start-up, such as ad preloads, so each test begins
        // with loaded ads.
        idle();
    }

    /**
     * A new test is a new process: the once-per-process state starts over.
     */
    @After
    public void endProcess() {
        // Drained before the flags are cleared, so no work posted by this test runs against the
        // reset state.
        idle();
        // Static fields outlive a test in the same JVM; without this reset the next application
        // start would skip its once-per-process set-up.
        AdBridge.initialized = false;
        WebInter.isFirst = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The splash screen that AppActivity started. */
    StartActiveAd startSplash() {
        // getNextStartedActivity removes the intent from the queue, so this can be taken once per
        // test; StartupTest builds its own intent for further splashes.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StartActiveAd splash = Robolectric.buildActivity(StartActiveAd.class, intent).setup().get();
        idle();
        return splash;
    }

    /**
     * Makes a script call on WebInter as the engine's bridge does: by name, the arguments given as
     * text. It returns what the call returns.
     */
    static Object call(String name, String... args) throws Exception {
        for (Method method : WebInter.class.getMethods()) {
            // The first public method with the same name and argument count wins; overloads with
            // the same count are not told apart by type.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are converted, so " 7" becomes 7, while every other
                    // parameter gets the text as given.
                    values[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(args[i].trim()) : args[i];
                }
                // The null target means only static methods work; whatever the method throws
                // arrives wrapped in InvocationTargetException, as the exit test in ToolsTest
                // expects.
                return method.invoke(null, values);
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Every item under exactly this tag, in order, since the last ShadowLog.reset.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Each string that Java sent to the script. */
    static List<String> js() {
        return logs("evalString");
    }

    /** Each Umeng event, as "id=label". */
    static List<String> events() {
        return logs("MobclickAgent");
    }

    /** The text of the latest toast, waiting for the thread that Global starts for it. */
    static String awaitToast(int count) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about 2 seconds; on timeout it does not fail but reads
        // whatever toast is latest, so the caller's equality check is what catches a missing
        // toast.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
