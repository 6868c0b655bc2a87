/*
 * Shows a banner ad at the bottom centre, in a FrameLayout laid over AdBridge.appActivity's
 * content. init must run before loadBanner, because loadBanner adds to mBannerContainer. Each
 * loadBanner destroys the previous banner view and loads a fresh one sized to the screen width.
 * The listener callbacks only log.
 */
package org.cocos2dx.javascript;

import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GDTBannerAd extends  AppActivity{

  @Override
  public void init()
  {
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
    );
    // The container wraps its child and sits at the bottom centre of the screen.
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    mBannerContainer = new FrameLayout(AdBridge.appActivity);
    AdBridge.appActivity.addContentView(mBannerContainer, layoutParams);
  }

  public void loadBanner()
  {

    Log.d("广告_BANNER","开始加载");
    // Removes and destroys the old banner first, so the container holds one banner at a time.
    if (bv!=null)
    {
      mBannerContainer.removeView(bv);
      bv.destroy();
    }
    bv = new UnifiedBannerView(AdBridge.appActivity, AdConfig.gdtAppId, AdConfig.gdtBannerPosId, new UnifiedBannerADListener() {
      @Override
      public void onNoAD(AdError adError) {
        Log.d("广告_BANNER","加载失败");
      }

      @Override
      public void onADReceive() {
        Log.d("广告_BANNER","onADReceive");
      }

      @Override
      public void onADExposure() {
        Log.d("广告_BANNER","onADExposure");
      }

      @Override
      public void onADClosed() {
        Log.d("广告_BANNER","onADClosed");
      }

      @Override
      public void onADClicked() {
        Log.d("广告_BANNER","onADClicked");
      }

      @Override
      public void onADLeftApplication() {
        Log.d("广告_BANNER","onADLeftApplication");
      }

      @Override
      public void onADOpenOverlay() {
        Log.d("广告_BANNER","onADOpenOverlay");
      }

      @Override
      public void onADCloseOverlay() {
        Log.d("广告_BANNER","onADCloseOverlay");
      }
    });

    bv.loadAD();
    // The view is added right after loadAD, without waiting for onADReceive.
    mBannerContainer.addView(bv, getUnifiedBannerLayoutParams());
  }



public UnifiedBannerView bv;
  public FrameLayout mBannerContainer = null;


  private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
    Point screenSize = new Point();
    getWindowManager().getDefaultDisplay().getSize(screenSize);
    // Height is the width divided by 6.4 and rounded: a 1080 px wide screen gives 168.75, so 169
    // px.
    return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
  }

}
