/*
 * Stand-in for AppLovin's ad service: every load brings a new ad, on the main looper.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {

    /**
     * Loads never fail here, unlike AppLovin, which calls failedToReceiveAd when it has no ad to
     * serve.
     */
    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(new AppLovinAd() {
                });
            }
        });
    }
}
