/*
 * Stand-in for the Tapjoy SDK, an offerwall service that is not rebuilt here. A connect with an
 * SDK key succeeds, on the main looper.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {

    private static boolean sConnected;

    public static void connect(Context context, final String sdkKey, Hashtable<String, Object> flags,
                               final TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Success needs only a non-empty key here, with no server call.
                sConnected = !TextUtils.isEmpty(sdkKey);
                if (sConnected) {
                    listener.onConnectSuccess();
                } else {
                    listener.onConnectFailure();
                }
            }
        });
    }

    public static boolean isConnected() {
        return sConnected;
    }

    public static void setUserConsent(String consent) {
        Log.d("Tapjoy", "consent " + consent);
    }

    public static void setActivity(Activity activity) {
        Log.d("Tapjoy", "activity " + activity);
    }

    /**
     * The name is ignored here; in Tapjoy it selects which placement is requested.
     */
    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }
}
