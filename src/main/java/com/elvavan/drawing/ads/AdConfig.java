/*
 * Holds global ad settings in static mutable fields: two switches that disable ads, and
 * interval/count pairs that AdManager advances to space out reward videos and interstitials. With
 * an interval of 1 the requests alternate between shown and skipped, and with 2 one ad is followed
 * by two skipped requests.
 */
package com.elvavan.drawing.ads;

import android.content.Context;

/**
 * 广告配置
 */
public class AdConfig {
    /**
     * 是否启用广告
     */
    public static boolean adsEnabled = true;

    /**
     * 是否广告拦截
     */
    public static boolean adsBlocked = false;

    /**
     * 激励视频间隔次数
     */
    public static int rewardVideoInterval = 1;
    /**
     * 激励视频当前次数
     */
    public static int rewardVideoCount = 0;
    /**
     * 插屏广告间隔次数
     */
    public static int interactionInterval = 1;
    /**
     * 插屏广告当前次数
     */
    public static int interactionCount = 0;


    /**
     * Returns the same fixed string on every call and does not read the Context; the other id
     * getters behave the same way.
     */
    public static String getSplashId(Context context) {
        return "YOUR_SPLASH_ID";
    }

    /**
     * 横幅广告
     */
    public static String getBannerId(Context context) {
        return "YOUR_BANNER_ID";
    }

    /**
     * 插屏广告
     */
    public static String getInterstitialId(Context context) {
        return "YOUR_INTERSTITIAL_ID";
    }

    public static String getFeedId(Context context) {
        return "YOUR_FEED_ID";
    }

    /**
     * 激励视频
     */
    public static String getRewardVideoId(Context context) {
        return "YOUR_REWARD_VIDEO_ID";
    }
}
