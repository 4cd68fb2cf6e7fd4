/*
 * Runs the launch screen: it fetches a remote ad setting, then shows a full-screen splash ad. It
 * moves to MainActivity once the ad ends, is skipped, fails or times out. initView starts
 * loadConfig, whose success or final failure calls scheduleSplash. That waits one second before
 * loadSplashAd requests the ad with a three-second limit. AdConfig.adsBlocked, written here, is
 * later read by MainActivity.
 */
package com.elvavan.drawing.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.elvavan.drawing.MainActivity;
import com.elvavan.drawing.R;
import com.elvavan.drawing.ads.AdConfig;
import com.elvavan.drawing.ads.AdSdkHelper;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

public class LauncherActivity extends BaseActivity {
    private static final String TAG = LauncherActivity.class.getSimpleName();
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative adNative;
    /**
     * Counts config attempts starting from 1; onError retries until the count exceeds 2, giving
     * three requests in all.
     */
    private int retryCount = 1;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this and the
        // full-screen flag come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    private void goToMain() {
        // Finishing here removes the launch screen from the back stack, so Back from MainActivity
        // does not return to it.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    // 加载广告配置
    private void loadConfig() {
        // The request key is the splash ad id, and the reply maps channel names to values.
        // RxLife.toMain delivers the result on the main thread and disposes of it with this
        // activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getSplashId(context))
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // A reply with another code, or with no map, leaves adsBlocked unchanged
                        // and still goes on to the splash.
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                String value = obj.get(getString(R.string.channel));
                                // This is a case-insensitive match against "1.2". A missing
                                // channel entry gives null, which never matches, so adsBlocked
                                // becomes false.
                                AdConfig.adsBlocked = "1.2".equalsIgnoreCase(value);
                            }
                        }
                        scheduleSplash();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Trace: the first failure raises retryCount from 1 to 2 and retries, and
                        // the second raises it to 3 and retries. The third sees 3 > 2 and proceeds
                        // to the splash without the setting.
                        if (retryCount > 2) {
                            scheduleSplash();
                        } else {
                            retryCount++;
                            loadConfig();
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    private void startSplashAd() {
        loadSplashAd();
    }

    // 加载开屏广告
    private void loadSplashAd() {
        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        // Asks for a 1080 by 1920 image under the splash ad id; the 3000 ms argument below is the
        // load timeout that triggers onTimeout.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashId(this))
                .setImageAcceptedSize(1080, 1920)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, String.valueOf(s));
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) return;

                View splashView = ad.getSplashView();
                // The ad view is shown only when the view, the container and a live activity are
                // all present; otherwise the app goes straight to MainActivity.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // When the remote setting blocked ads, both the container and the ad view are
                    // made non-clickable and disabled, so taps on the splash do nothing.
                    if (AdConfig.adsBlocked) {
                        // 完全禁用点击事件
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    goToMain();
                }

                // A skip and the end of the countdown both lead to MainActivity; clicks and
                // impressions are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMain();
                    }
                });

                // Only download-type ads get a listener, and it records no more than whether an
                // active download was seen.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                            // 空闲状态，不需要处理
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            // 下载暂停
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            // 下载失败
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            // 下载完成
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            // 安装完成
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                goToMain();
            }
        }, 3000);
    }

    private void scheduleSplash() {
        // Waits one second before requesting the splash ad; onDestroy drops the pending call if
        // the screen closes first.
        handler.postDelayed(() -> startSplashAd(), 1000);
    }

    @Override
    protected void initView() {
        // This flag is set when the launcher reopens a task that is already running. Finishing
        // here returns the user to the existing screens instead of restarting the flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        loadConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation for every finish, including the one in goToMain.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // 清理资源
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        super.onDestroy();
    }
}
