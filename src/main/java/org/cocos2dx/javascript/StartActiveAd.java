/*
 * Runs a full-screen splash activity that loads one splash ad into a container. It finishes itself
 * once the ad is done, fails or times out, or when the user returns after leaving. Two timeouts
 * race: a WeakHandler MSG_GO_MAIN message posted AD_TIME_OUT ms after onCreate, and the SDK's own
 * timeout passed to loadSplashAd. mHasLoaded records that the SDK answered, which makes the
 * handler message do nothing. Every stage is reported through AdBridge.reportEvent with the chosen
 * AdID.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.reward.gift.fish.R;

public class StartActiveAd extends AppCompatActivity implements WeakHandler.IHandler {


    private static final String TAG = "SplashActivity";
    /**
     * Milliseconds, used both for the handler fallback and as the SDK's fetch timeout.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private FrameLayout mSplashContainer;
    //是否强制跳转到主页面
    private boolean mForceGoMain;

    /**
     * Set by each load callback (error, timeout, success); handleMsg checks it before leaving.
     */
    private boolean mHasLoaded;
    /**
     * handleMsg receives this handler's messages.
     */
    private final WeakHandler mHandler = new WeakHandler(this);


    /**
     * Chosen in loadSplashAd and included in every report from this screen.
     */
    public String AdID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏状态栏
        setLockerWindow(getWindow());
        setContentView(R.layout.activity_splash_start);
        mSplashContainer = findViewById(R.id.splash_containers);
        //请求广告
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        // The load starts after the 3000 ms fallback has been posted, so the screen still ends if
        // the SDK never calls back.
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            // Drops the pending fallback, so handleMsg can't call goToMainActivity a second time.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Any stop sets this flag, so the next onResume finishes the screen instead of showing the
        // ad again.
        mForceGoMain = true;
    }


    private void loadSplashAd() {
        AdID = AdConfig.splashAdId;
        // Uses the alternate ID whenever AdBridge.useAltSplashAd() returns true.
        if (AdBridge.useAltSplashAd()) {
            AdID = AdConfig.splashAdIdAlt;
        }
        Log.d("开屏广告ID  ", "" + AdID);

        AdBridge.reportEvent("9000000038", "10","","","15",AdID);
        // A new loader is made on each call. The slot asks for a 1080x1920 image with deep links
        // allowed, and AD_TIME_OUT is passed as the SDK timeout below.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染展示
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                AdBridge.reportEvent("9000000040", "10","","","15",AdID);
                Log.d(TAG, message);
                // Setting mHasLoaded in each load callback keeps the 3000 ms fallback from acting
                // after the SDK has answered.
                mHasLoaded = true;
                showToast(message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                AdBridge.reportEvent("9000000039", "10","","","15",AdID);
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // On success the fallback is cancelled, because the ad's callbacks now decide when
                // to leave. A null ad returns right after this, with nothing shown and no fallback
                // pending.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    // With no view the screen is finished at once. The interaction listener below
                    // is still attached.
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdBridge.reportEvent("9000000042", "10","","","15",AdID);
                        Log.d(TAG, "onAdClicked");
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdBridge.reportEvent("9000000041", "10","","","15",AdID);
                        Log.d(TAG, "onAdShow");
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        AdBridge.reportEvent("9000000043", "10","","","15",AdID);
                        Log.d(TAG, "onAdSkip");
                        showToast("开屏广告跳过");
                        // Skip and countdown end both leave the screen; click and show only report
                        // and toast.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
                //设置下载监听（下载类广告）
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // The flag belongs to this listener, so the "downloading" toast appears
                        // once while the report at each progress callback repeats.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            AdBridge.reportEvent("9000000044", "10","","","15",AdID);
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            AdBridge.reportEvent("9000000045", "10","","","15",AdID);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            AdBridge.reportEvent("9000000046", "10","","","15",AdID);
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private void goToMainActivity() {
        // No other activity is started; finishing this one reveals whatever lies below it.
        mSplashContainer.removeAllViews();
        finish();
    }

    @Override
    public void handleMsg(Message msg) {
        // Only MSG_GO_MAIN is handled, and it does nothing once any SDK callback has set
        // mHasLoaded.
        if (msg.what == MSG_GO_MAIN) {
            if (!mHasLoaded) {
                showToast("广告已超时，跳到主页面");
                goToMainActivity();
            }
        }
    }


    private void setLockerWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            // A translucent status bar is set only above API 18. The fullscreen flag below is set
            // on every version.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(params);

            }
        }
        View decorView = window.getDecorView();

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * 启动开屏广告页
     */
    public static void startActivity(final Context context) {
        // Works with a non-activity context, because getIntent adds FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(getIntent(context));
    }


    private static Intent getIntent(final Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StartActiveAd.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Keeps the splash screen out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

}
