/*
 * Stand-in for Pangle's ad loader. A splash load fails through onError when the SDK was not
 * started or the code id is empty, and otherwise gives a splash ad, on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private static final int ERROR_NOT_STARTED = 4000;
    private static final int ERROR_NO_CODE_ID = 4001;

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * The timeout is ignored and onTimeout never runs in this stub, unlike Pangle, which calls
     * onTimeout when a load takes longer than it.
     */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.sStarted) {
                    listener.onError(ERROR_NOT_STARTED, "SDK not started");
                } else if (TextUtils.isEmpty(adSlot.codeId)) {
                    listener.onError(ERROR_NO_CODE_ID, "no code id");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(mContext));
                }
            }
        });
    }
}
