/*
 * Stand-in for the OpenUp (Upltv) SDK, an ad service that is not rebuilt here. It keeps the key
 * that it was started with: its rewarded video loads only with one.
 */
package com.openup.sdk;

import android.content.Context;

public class OpenUpSDK {

    static String sAppKey;

    public static void init(Context context, String appKey) {
        sAppKey = appKey;
    }
}
