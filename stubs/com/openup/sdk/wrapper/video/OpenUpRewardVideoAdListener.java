/*
 * Stand-in for OpenUp's rewarded video listener.
 */
package com.openup.sdk.wrapper.video;

public interface OpenUpRewardVideoAdListener {

    void onVideoAdClosed();

    void onVideoAdDisplayed();

    void onVideoAdClicked();

    void onVideoAdReward();

    void onVideoAdDontReward(String msg);
}
