/*
 * Stand-in for OpenUp's rewarded video: a load succeeds once the SDK was started with a key; a
 * show of a loaded video displays it, rewards the user and closes it, and the video is used up.
 * Callbacks come on the main looper.
 */
package com.openup.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.openup.sdk.wrapper.video.OpenUpRewardVideoAdListener;
import com.openup.sdk.wrapper.video.OpenUpRewardVideoLoadCallback;

public class OpenUpRewardVideoAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OpenUpRewardVideoAdListener mListener;
    private boolean mReady;

    public static OpenUpRewardVideoAd getInstance(Context context) {
        return new OpenUpRewardVideoAd();
    }

    public void setUpVideoAdListener(OpenUpRewardVideoAdListener listener) {
        mListener = listener;
    }

    public void load(final OpenUpRewardVideoLoadCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(OpenUpSDK.sAppKey)) {
                    callback.onLoadFailed();
                } else {
                    mReady = true;
                    callback.onLoadSuccessed();
                }
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void show(String placement) {
        if (!mReady) {
            return;
        }
        mReady = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // No video is played: displayed, rewarded and closed come in one main-looper turn,
                // unlike OpenUp, where the reward follows a watched video.
                mListener.onVideoAdDisplayed();
                mListener.onVideoAdReward();
                mListener.onVideoAdClosed();
            }
        });
    }
}
