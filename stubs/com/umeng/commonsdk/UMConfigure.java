/*
 * Stand-in for Umeng's start, an analytics service that is not rebuilt here. It logs the key and
 * the channel that it is started with.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // deviceType and pushSecret are ignored here.
        Log.d("UMConfigure", "init " + appKey + " " + channel);
    }
}
