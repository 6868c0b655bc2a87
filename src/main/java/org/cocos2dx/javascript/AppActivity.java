/*
 * The launcher activity. It puts itself in Global and AdBridge, starts each ad network through
 * Global, and then opens the splash activity; after that it hands strings to the script engine and
 * reports Umeng events.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher activity. It hosts the game engine, starts the ad SDKs and the splash screen, and
 * passes script calls and Umeng events on.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both static references are set before any network starts, so that code reached from
        // those starts can find the activity.
        Global.appActivity = this;
        AdBridge.appActivity = this;

        Global.initAdmob();
        Global.initAdmobX();
        Global.initFaceBook();
        Global.initAppLovin();
        Global.initUpltv();
        Global.initTapjoy();

        // Opened only after every network has been started.
        StartActiveAd.startActivity(this);
    }

    void sendJS(String js) {
        // The tests read each string sent here back from the evalString log tag.
        Cocos2dxJavascriptJavaBridge.evalString(js);
    }

    void UmengOnEvent(String key, String value) {
        MobclickAgent.onEvent(this, key, value);
    }
}
