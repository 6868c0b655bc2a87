/*
 * Stand-in for a Tapjoy placement: a request while connected makes content ready; a show of ready
 * content shows and dismisses it, and the content is used up. Callbacks come on the main looper.
 */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TJPlacementListener mListener;
    private boolean mContentReady;

    TJPlacement(TJPlacementListener listener) {
        mListener = listener;
    }

    public void requestContent() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!Tapjoy.isConnected()) {
                    mListener.onRequestFailure(TJPlacement.this, new TJError());
                    return;
                }
                mContentReady = true;
                mListener.onRequestSuccess(TJPlacement.this);
                mListener.onContentReady(TJPlacement.this);
            }
        });
    }

    public boolean isContentAvailable() {
        return mContentReady;
    }

    public boolean isContentReady() {
        return mContentReady;
    }

    public void showContent() {
        if (!mContentReady) {
            return;
        }
        mContentReady = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Dismiss follows show at once here; Tapjoy sends the dismiss only when the user
                // closes the content.
                mListener.onContentShow(TJPlacement.this);
                mListener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
