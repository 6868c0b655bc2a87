/*
 * Stand-in for the Cocos2d-x script bridge. There is no script engine here: each string that Java
 * hands to the script is written to the log under the tag "evalString".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("evalString", value);
    }
}
