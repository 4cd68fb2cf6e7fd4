/*
 * Wraps one-time setup of the TTAdSdk and hands out its TTAdManager. Call init once before
 * getAdManager, which throws a RuntimeException if setup has not run. Later init calls do nothing
 * because of the static initialized flag.
 */
package com.elvavan.drawing.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHelper {

    private static boolean initialized = false;  // 是否已经进行了初始化，不能多次初始化

    /**
     * 构建穿山甲SDK配置
     */
    private static TTAdConfig buildConfig(Context context) {
        // The SDK app id is read from AdConfig.getSplashId, so changing that value changes the id
        // the SDK is set up with.
        return new TTAdConfig.Builder()
                .appId(AdConfig.getSplashId(context))
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .supportMultiProcess(true)  //是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        TTAdManager sdkManager = TTAdSdk.getAdManager();
        if (AdConfig.adsBlocked) {
            // While AdConfig.adsBlocked is true, this call runs on every fetch of the manager,
            // passing no network types.
            sdkManager.setDirectDownloadNetworkType();
        }

        return sdkManager;
    }

    public static void init(Context context) {
        initSdk(context);
    }


}
