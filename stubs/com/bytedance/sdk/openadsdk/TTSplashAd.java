/*
 * Stand-in for a Pangle splash ad. Its view is a plain solid placeholder with a "Skip" word:
 * shown, it reports onAdShow, and onAdTimeOver five seconds later; a click on it skips the ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final int INTERACTION_TYPE_BROWSER = 2;
    private static final long SHOW_TIME = 5000;

    private final TextView mView;
    private AdInteractionListener mListener;

    TTSplashAd(Context context) {
        mView = new TextView(context);
        mView.setText("Skip");
        mView.setGravity(Gravity.TOP | Gravity.END);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(25, 118, 210));
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                mListener.onAdTimeOver();
            }
        };
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow(mView, INTERACTION_TYPE_BROWSER);
                mView.postDelayed(timeOver, SHOW_TIME);
            }
        };
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.removeCallbacks(show);
                view.removeCallbacks(timeOver);
            }
        });
        // A click reports onAdSkip and never onAdClicked here, whereas in a Pangle splash ad a
        // click on the ad reports onAdClicked.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAdSkip();
            }
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /**
     * The listener is dropped, so no download callback ever runs, unlike Pangle, which reports
     * download progress for ads that install an app.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        // A browser ad downloads nothing.
    }
}
