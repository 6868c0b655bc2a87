package org.cocos2dx.javascript;

/**
 * Reports a video failure to JS, then starts a new Upltv load.
 */
final class ReloadVideoTask implements Runnable {


    @Override
    public void run() {
        Global.appActivity.sendJS("AdCtr.viedioFail()");
        RewardVideoAd.loadVideo();
    }
}
