/*
 * Loads and shows rewarded video ads for a given slot ID. It reports each stage through
 * AdBridge.reportEvent and UmengOnEvent, and notifies the script side with sendJS on the GL
 * thread. isSuc marks a loaded ad that has not been shown; isShow marks that a show was requested.
 * showAd shows at once when an ad is ready, otherwise it sets isShow and reloads so that onADLoad
 * shows the ad. After a completed video it clears isShow and preloads the next ad for the same ID.
 */
package org.cocos2dx.javascript;

import android.os.SystemClock;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class GDTVideoAd extends AppActivity{

  private RewardVideoAD rewardVideoAD;
  /**
   * Holds the slot of the latest load or show. All callbacks read this field, so a newer call
   * changes the ID they report.
   */
  public String AdID = "";

  public void loadVedio(String id) {
    AdID = id;
    AdBridge.reportEvent("9000000038", "14","","","8",AdID);

    Log.d("广告_视频GDT "+AdConfig.gdtAppId, "开始加载  "+id);
    AdBridge.appActivity.UmengOnEvent(AdEventId.videoLoadStart, "GDT"+AdID);
    rewardVideoAD = new RewardVideoAD(AdBridge.appActivity,  AdConfig.gdtAppId,id, new RewardVideoADListener() {
      @Override
      public void onADLoad() {
        AdBridge.reportEvent("9000000039", "14","","","8",AdID);
        // Set before the isShow check, so the showAd call below passes its isSuc test.
        isSuc = true;
        if (isShow) showAd(AdID);
        AdBridge.appActivity.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            AdBridge.appActivity.UmengOnEvent(AdEventId.videoLoaded, "GDT" + AdID);
          }
        });
      }

      @Override
      public void onVideoCached() {
        Log.d("广告_视频GDT", "加载缓存");
      }

      @Override
      public void onADShow() {
        AdBridge.reportEvent("9000000041", "14","","","8",AdID);
        AdBridge.adShowing = true;
        AdBridge.appActivity.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            sendJS("AdCtr.videoShow()");
            AdBridge.appActivity.UmengOnEvent(AdEventId.videoShow, "GDT" + AdID);
            // Runs a show that AdBridge had deferred. The flag is cleared first, so the deferred
            // show runs once.
            if (AdBridge.videoShowPending) {
              AdBridge.videoShowPending = false;
              AdBridge.handlePendingVideoShow();
            }
          }
        });


        Log.d("广告_视频GDT", "显示");

      }

      @Override
      public void onADExpose() {

      }

      @Override
      public void onReward() {
      }

      @Override
      public void onADClick() {
        AdBridge.reportEvent("9000000042", "14","","","8",AdID);
        Log.d("广告_视频GDT", "点击");
        AdBridge.appActivity.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            AdBridge.appActivity.UmengOnEvent(AdEventId.videoClick, "GDT" + AdID);
          }
        });
      }

      @Override
      public void onVideoComplete() {
        AdBridge.appActivity.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            sendJS("AdCtr.videoSuc()");
            AdBridge.appActivity.UmengOnEvent(AdEventId.videoComplete, "GDT" + AdID);
            // Reloading with isShow false preloads the next ad without showing it automatically.
            isShow = false;
            loadVedio(AdID);
          }
        });

        Log.d("广告_视频GDT", "完成");
      }

      @Override
      public void onADClose() {
        AdBridge.reportEvent("9000000043", "14","","","8",AdID);
        Log.d("广告_视频GDT", "关闭");

      }

      @Override
      public void onError(AdError adError) {
        AdBridge.reportEvent("9000000040", "14","","","8",AdID);
        final String str = String.format(Locale.getDefault(),
                "onError, error code: %d, error msg: %s",
                adError.getErrorCode(),
               adError.getErrorMsg());
        AdBridge.appActivity.runOnGLThread(new Runnable() {
          @Override
          public void run() {

            // The script side hears of a failure only when a show was requested, so a failed
            // preload stays silent.
            if (isShow) {
              sendJS("AdCtr.viedioFail()");
              AdBridge.appActivity.UmengOnEvent(AdEventId.videoFail, "GDT" + AdID);
            }

          }
        });
        Log.d("广告_视频GDT", "加载失败"+str);
      }
    });
    // Cleared before loadAD, so an ad from an earlier load can't pass showAd's isSuc test while
    // the new one loads.
    isSuc = false;
    videoCached = false;
    rewardVideoAD.loadAD();
  }

  private boolean videoCached = false;
  public boolean isSuc = false;
  public boolean isShow = false;

  // 只有加载好了才能显示
  public void showAd(String id) {
    AdID = id;
    if (isSuc&&rewardVideoAD!=null) {
      if (!rewardVideoAD.hasShown()) {
        // Shows only when more than 1000 ms remain before expiry. With expiry at 50000 and
        // elapsedRealtime at 49500 it reloads instead.
        final long delta = 1000;//给广告过期时间加个buffer，delta取1s
        if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
          //展示广告
          isSuc=false;
          rewardVideoAD.showAD();

        } else {
          //广告过期了
          isShow = true;
          loadVedio(AdID);
        }
      } else {
        // An ad that has already been shown is not reused; a new one is loaded and shown on
        // arrival.
        isShow = true;
        loadVedio(AdID);
      }
    }else {
      isShow = true;
      loadVedio(AdID);
    }


  }



}
