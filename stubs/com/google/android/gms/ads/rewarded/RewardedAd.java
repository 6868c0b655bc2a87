/*
 * Stand-in for Google Mobile Ads' rewarded video. A load with a unit id succeeds and one without
 * fails; a show of a loaded ad opens it, rewards the user and closes it, and the ad is used up.
 * Callbacks come on the main looper.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAdUnitId;
    private boolean mLoaded;

    public RewardedAd(Context context, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mAdUnitId)) {
                    callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    mLoaded = true;
                    callback.onRewardedAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        final boolean loaded = mLoaded;
        mLoaded = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    callback.onRewardedAdFailedToShow(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                // Open, reward and close come in one turn with no video watched, unlike Google
                // Mobile Ads, which rewards only after the user watches the ad.
                callback.onRewardedAdOpened();
                callback.onUserEarnedReward(new RewardItem() {
                });
                callback.onRewardedAdClosed();
            }
        });
    }
}
