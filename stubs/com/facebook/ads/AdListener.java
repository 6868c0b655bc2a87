/*
 * Stand-in for Audience Network's listener, the part that the interstitial and rewarded video
 * listeners share.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
