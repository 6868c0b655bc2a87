/*
 * Stand-in for OpenUp's rewarded video load callback.
 */
package com.openup.sdk.wrapper.video;

public interface OpenUpRewardVideoLoadCallback {

    void onLoadSuccessed();

    void onLoadFailed();
}
