/*
 * Stand-in for the IronSource SDK, an ad service that is not rebuilt here. Nothing is available
 * before init with an app key. After it, the rewarded video and the offerwall of the units started
 * are available; loadInterstitial makes the interstitial ready and loadBanner loads the banner.
 * A show uses up the video or interstitial; the SDK loads the next video by itself. Callbacks
 * come on the main looper.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Set<AD_UNIT> sStarted = EnumSet.noneOf(AD_UNIT.class);
    private static boolean sVideoAvailable;
    private static boolean sInterstitialReady;
    private static RewardedVideoListener sVideoListener;
    private static InterstitialListener sInterstitialListener;
    private static OfferwallListener sOfferwallListener;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Only logged here, while IronSource passes the consent on to the networks it serves ads from.
     */
    public static void setConsent(boolean consent) {
        Log.d("IronSource", "consent " + consent);
    }

    public static void setUserId(String userId) {
        Log.d("IronSource", "user " + userId);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        sStarted.addAll(Arrays.asList(adUnits));
        // The video counts as available as soon as init runs, with nothing loaded, unlike
        // IronSource, which reports availability only once a video has loaded.
        sVideoAvailable = sStarted.contains(AD_UNIT.REWARDED_VIDEO);
        post(new Runnable() {
            @Override
            public void run() {
                if (sVideoListener != null) {
                    sVideoListener.onRewardedVideoAvailabilityChanged(sVideoAvailable);
                }
                if (sOfferwallListener != null) {
                    sOfferwallListener.onOfferwallAvailable(isOfferwallAvailable());
                }
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return sVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        final boolean available = sVideoAvailable;
        sVideoAvailable = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (sVideoListener == null) {
                    return;
                }
                if (!available) {
                    sVideoListener.onRewardedVideoAdShowFailed(new IronSourceError());
                    return;
                }
                sVideoListener.onRewardedVideoAdOpened();
                sVideoListener.onRewardedVideoAdStarted();
                sVideoListener.onRewardedVideoAdEnded();
                sVideoListener.onRewardedVideoAdRewarded(new Placement());
                sVideoListener.onRewardedVideoAdClosed();
                // The next video is available again at once, whereas IronSource makes it so only
                // after it has loaded a new one.
                sVideoAvailable = true;
                sVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                // Any started interstitial unit is ready here, while IronSource can fail a load
                // when no network has an ad.
                sInterstitialReady = sStarted.contains(AD_UNIT.INTERSTITIAL);
                if (sInterstitialListener == null) {
                    return;
                }
                if (sInterstitialReady) {
                    sInterstitialListener.onInterstitialAdReady();
                } else {
                    sInterstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return sInterstitialReady;
    }

    public static void showInterstitial(String placementName) {
        final boolean ready = sInterstitialReady;
        sInterstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (sInterstitialListener == null) {
                    return;
                }
                if (!ready) {
                    sInterstitialListener.onInterstitialAdShowFailed(new IronSourceError());
                    return;
                }
                sInterstitialListener.onInterstitialAdOpened();
                sInterstitialListener.onInterstitialAdShowSucceeded();
                sInterstitialListener.onInterstitialAdClosed();
            }
        });
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        sOfferwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return sStarted.contains(AD_UNIT.OFFERWALL);
    }

    public static void showOfferwall(String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                if (sOfferwallListener == null) {
                    return;
                }
                if (!isOfferwallAvailable()) {
                    sOfferwallListener.onOfferwallShowFailed(new IronSourceError());
                    return;
                }
                // Opens and closes at once and never calls onOfferwallAdCredited, whereas
                // IronSource credits the user's completed offers through it.
                sOfferwallListener.onOfferwallOpened();
                sOfferwallListener.onOfferwallClosed();
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!sStarted.contains(AD_UNIT.BANNER)) {
                    banner.mListener.onBannerAdLoadFailed(new IronSourceError());
                    return;
                }
                // The banner is only coloured in, unlike IronSource, which fills it with an ad's
                // content.
                banner.showLoaded();
                banner.mListener.onBannerAdLoaded();
            }
        });
    }
}
