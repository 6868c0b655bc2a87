/*
 * Runs the app as a scripted session. It starts the app and the splash, splits the calls property
 * on semicolons into name(args) calls, makes each through AppTestBase.call, lets the looper run,
 * and prints the result and then only the strings sent to the script since the last call. It makes
 * no assertions.
 */
package org.cocos2dx.javascript;

import org.junit.Test;

import java.util.List;

/**
 * The app's start: mvn test -Dtest=AppStart -Dcalls='setUserId(u1);openIronSourceVedioAd()'.
 * It starts the app and its splash screen, then makes each script call on WebInter as the engine's
 * bridge does, and prints what the call returns and each string that Java sends to the script.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() throws Exception {
        startSplash();
        int sent = print(0);
        for (String line : System.getProperty("calls", "").split(";")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // A line without '(' makes substring throw. Arguments are split on commas with no
            // quoting, so none can contain a comma; only int parameters are trimmed by call, so in
            // f(a, b) the second String argument keeps its leading space.
            String name = line.substring(0, line.indexOf('(')).trim();
            String inside = line.substring(line.indexOf('(') + 1, line.lastIndexOf(')'));
            String[] args = inside.isEmpty() ? new String[0] : inside.split(",");
            Object result = call(name, args);
            idle();
            System.out.println(line.trim() + " -> " + result);
            sent = print(sent);
        }
    }

    private static int print(int from) {
        List<String> sent = js();
        for (String js : sent.subList(from, sent.size())) {
            System.out.println("  to script: " + js);
        }
        // The returned size becomes the next start index, so each call prints only its own
        // strings.
        return sent.size();
    }
}
