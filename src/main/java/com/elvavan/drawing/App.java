/*
 * Sets up process-wide state when the application starts. attachBaseContext installs multidex
 * support. onCreate then stores a static application context and starts the ad, swipe-back,
 * network, database and analytics libraries.
 */
package com.elvavan.drawing;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.elvavan.drawing.ads.AdSdkHelper;
import com.elvavan.drawing.util.NetworkInit;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Null until onCreate runs. After that it holds the Application itself, so it lives as long as
     * the process.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    private void initUmeng() {
        // The channel string is the same resource LauncherActivity uses to look up its remote ad
        // setting.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run in attachBaseContext, before onCreate loads classes from secondary dex
        // files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        AdSdkHelper.init(this);

        QMUISwipeBackActivityManager.init(this);
        NetworkInit.initNetwork(this);
        LitePal.initialize(this);
        initUmeng();
    }
}
