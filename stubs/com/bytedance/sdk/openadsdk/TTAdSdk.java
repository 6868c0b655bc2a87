/*
 * Stand-in for the Pangle (TTAd) SDK, an ad service that is not rebuilt here. It counts as started
 * once init is given an app id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {

    static boolean sStarted;

    public static void init(Context context, TTAdConfig config) {
        sStarted = !TextUtils.isEmpty(config.appId);
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
