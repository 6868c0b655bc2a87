/*
 * Part of the stand-in for Audience Network: the loading and showing that its interstitial and
 * rewarded video share. A load with a placement id succeeds and one without fails; a loaded ad is
 * used up by a show and is invalid an hour after its load. Callbacks come on the main looper.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

abstract class FullScreenAd<L extends AdListener> implements Ad {

    private static final long VALID_TIME = 60 * 60 * 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    L mListener;
    private boolean mLoaded;
    private long mLoadTime;

    FullScreenAd(String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(L listener) {
        mListener = listener;
    }

    /**
     * Plays a loaded ad's callbacks.
     */
    abstract void play();

    /**
     * Only an empty placement id fails here; Audience Network can also fail a load when it has no
     * ad to serve.
     */
    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPlacementId)) {
                    mListener.onError(FullScreenAd.this, new AdError());
                } else {
                    mLoaded = true;
                    mLoadTime = SystemClock.elapsedRealtime();
                    mListener.onAdLoaded(FullScreenAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public boolean isAdInvalidated() {
        return mLoaded && SystemClock.elapsedRealtime() - mLoadTime > VALID_TIME;
    }

    /**
     * Shows a loaded ad and uses it up; without one it does nothing.
     */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                play();
            }
        });
    }
}
