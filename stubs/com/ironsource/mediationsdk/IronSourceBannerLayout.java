/*
 * Stand-in for IronSource's banner view. A loaded banner is a plain solid placeholder of the
 * banner's height.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    BannerListener mListener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setBannerListener(BannerListener listener) {
        mListener = listener;
    }

    void showLoaded() {
        setBackgroundColor(Color.rgb(255, 193, 7));
    }
}
