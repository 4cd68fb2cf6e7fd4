/*
 * Provides a base for activities. It inflates the subclass layout, binds views, plays slide
 * transitions and shows loading and short tip dialogs. On create, the order is super.onCreate,
 * onPreCreate, EventBus registration, setContentView, system UI flags, ButterKnife binding and
 * then initView. Ad requests made through the shared AdManager singleton come back as
 * RewardCloseEvent or InteractionCloseEvent. These events reach only the activity that asked for
 * the ad, through the onAdClosed and onAdDialogClosed hooks.
 */
package com.elvavan.drawing.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.elvavan.drawing.R;
import com.elvavan.drawing.ads.AdManager;
import com.elvavan.drawing.ads.InteractionCloseEvent;
import com.elvavan.drawing.ads.RewardCloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends QMUIActivity {

    protected Context context;
    protected Activity activity;
    /**
     * Static, so it is shared by every activity. showAdBeforeLeave stores the caller's class name,
     * and adClose runs onAdClosed only in an activity of that class, then clears the name.
     */
    public static String lastActivityName;
    /**
     * Set by showAdBeforeFinish so that only the instance that asked for the interaction ad reacts
     * to InteractionCloseEvent.
     */
    protected boolean dialogShowing = false;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog pendingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showAdBeforeFinish() {
        dialogShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(activity);
        adManager.loadInteractionAd();
    }

    public void showLoading(String text) {
        // Dismisses any earlier loading dialog first, so at most one is referenced and replaced.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(text);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    public void showBannerAd() {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(activity);
        adManager.showBannerAd(findViewById(R.id.bannerView));
    }

    public void showWarningTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showErrorTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showNormalTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    private void showTip(View view, String text, int iconType) {
        pendingDialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(text).create();
        pendingDialog.show();
        // The tip closes itself after 1500 ms through the given view's queue. pendingDialog holds
        // only the latest tip, so onDestroy cancels only that one.
        view.postDelayed(pendingDialog::dismiss, 1500);
    }

    protected void showAdBeforeLeave() {
        lastActivityName = getClass().getName();
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(activity);
        adManager.showRewardVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(RewardCloseEvent event) {
        // If two live instances share the class, only the one that gets the event first runs
        // onAdClosed, because it clears the name.
        if (getClass().getName().equals(lastActivityName)) {
            lastActivityName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(InteractionCloseEvent event) {
        if (dialogShowing) {
            dialogShowing = false;
            onAdDialogClosed();
        }
    }

    protected void onAdClosed() {

    }

    protected void onAdDialogClosed() {

    }

    @Override
    public void finish() {
        super.finish();
        // The back animation pair replaces the default exit transition and must follow
        // super.finish.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
        // Registered here and unregistered in onDestroy, so the ad-close events are delivered for
        // the activity's whole life.
        EventBus.getDefault().register(this);
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the content is laid out behind the status bar and the status
            // bar icons are drawn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding after setContentView lets the annotated views resolve; initView runs last, so it
        // can use them.
        ButterKnife.bind(this);
        initView();
    }

    protected void onPreCreate() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (pendingDialog != null) {
            pendingDialog.cancel();
            pendingDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
