/*
 * Stand-in for Audience Network's interstitial: a show of a loaded ad displays it, logs the
 * impression and dismisses it.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Dismisses at once, while Audience Network waits for the user to close the ad.
     */
    @Override
    void play() {
        mListener.onInterstitialDisplayed(this);
        mListener.onLoggingImpression(this);
        mListener.onInterstitialDismissed(this);
    }
}
