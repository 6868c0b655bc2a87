/*
 * Stand-in for AppLovin's interstitial dialog: showing an ad displays it, plays its video and
 * hides it, on the main looper.
 */
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public final class AppLovinInterstitialAdDialog {

    private AppLovinAdDisplayListener mDisplayListener;
    private AppLovinAdVideoPlaybackListener mPlaybackListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        mDisplayListener = listener;
    }

    /**
     * Clicks are never reported in this stub, unlike AppLovin, which calls this listener when the
     * user taps the ad.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {
        // No one clicks here.
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        mPlaybackListener = listener;
    }

    /**
     * No ad is drawn: all four callbacks run in one main-looper turn with 100 percent viewed,
     * whereas AppLovin calls adHidden only when the user closes the ad.
     */
    public void showAndRender(final AppLovinAd ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mDisplayListener.adDisplayed(ad);
                mPlaybackListener.videoPlaybackBegan(ad);
                mPlaybackListener.videoPlaybackEnded(ad, 100, true);
                mDisplayListener.adHidden(ad);
            }
        });
    }
}
