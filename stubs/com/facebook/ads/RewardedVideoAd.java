/*
 * Stand-in for Audience Network's rewarded video: a show of a loaded ad logs the impression,
 * completes the video and closes it.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Completes and closes at once, while Audience Network waits for the video and the user.
     */
    @Override
    void play() {
        mListener.onLoggingImpression(this);
        mListener.onRewardedVideoCompleted();
        mListener.onRewardedVideoClosed();
    }
}
