/*
 * Stand-in for the GDT (Tencent) ad SDK's start, an ad service that is not rebuilt here. It logs
 * the app id that it is started with.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        Log.d("GDTADManager", "initWith " + appId);
        return !TextUtils.isEmpty(appId);
    }
}
