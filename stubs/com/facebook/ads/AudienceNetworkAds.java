/*
 * Stand-in for Facebook Audience Network, an ad service that is not rebuilt here.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    /**
     * Only logs here, while Audience Network's initialize starts the SDK.
     */
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialize");
    }
}
