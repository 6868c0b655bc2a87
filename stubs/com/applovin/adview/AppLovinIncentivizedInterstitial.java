/*
 * Stand-in for AppLovin's rewarded video: a preload makes an ad ready on the main looper; showing
 * it plays it as the interstitial dialog does, and the ad is used up.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public final class AppLovinIncentivizedInterstitial {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AppLovinAd mAd;

    /**
     * The context is ignored here, unlike AppLovin, which uses it to find the SDK.
     */
    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAd = new AppLovinAd() {
                };
                if (listener != null) {
                    listener.adReceived(mAd);
                }
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null;
    }

    /**
     * The reward listener goes unused here; AppLovin reports reward verification to it.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener) {
        AppLovinAd ad = mAd;
        if (ad == null) {
            return;
        }
        mAd = null;
        AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog();
        dialog.setAdDisplayListener(displayListener);
        dialog.setAdVideoPlaybackListener(playbackListener);
        dialog.showAndRender(ad);
    }
}
