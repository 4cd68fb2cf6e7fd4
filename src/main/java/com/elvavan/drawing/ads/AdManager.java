/*
 * Wraps the ad SDK's TTAdNative loader in a lazily created singleton that loads and shows banner,
 * interstitial and reward-video ads for the Activity most recently passed to setActivity. Banners
 * render into a container the caller supplies. Interstitials are either shown by the SDK itself
 * (express) or built into a custom dialog whose views sit in shared fields that the private
 * helpers read. Reward videos are loaded ahead into rewardVideoAd and reloaded after each close.
 * Interstitial and reward requests advance the static counters in AdConfig to skip requests, and a
 * skipped or disabled request posts InteractionCloseEvent or RewardCloseEvent on EventBus so
 * waiting code can continue.
 */
package com.elvavan.drawing.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvavan.drawing.App;
import com.elvavan.drawing.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理器
 */
public class AdManager {

    /**
     * Lazy singleton. getInstance is the only way to obtain it, and activity keeps whatever
     * setActivity stored last, until release().
     */
    private static AdManager instance;
    /**
     * Created from the application context rather than an Activity; set to null by release() and
     * recreated by getInstance.
     */
    private TTAdNative adLoader;
    /**
     * Read when SDK callbacks fire, not when a request starts, so calling setActivity while a load
     * is in flight changes which activity that ad uses.
     */
    private Activity activity;
    /**
     * The most recently loaded reward video. showRewardVideo needs it to be non-null, and each
     * successful load replaces it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Counts reward load failures since the last success; onRewardVideoAdLoad resets it to 0.
     */
    private int rewardRetryCount = 0;//激励视频重试次数
    /**
     * These dialog views are assigned only in showInteractionAd's non-express branch, and the
     * helpers read them from here. Otherwise they keep whatever an earlier interstitial or
     * release() left.
     */
    private ViewGroup adContainer;
    private ImageView adImage;
    private Dialog dialog;
    private ImageView closeButton;
    private TextView dislikeText;

    /**
     * The first call creates the instance. The adLoader check lets the same instance work again
     * after release() has cleared the loader.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adLoader == null) {
            instance.adLoader = AdSdkHelper.getAdManager().createAdNative(App.getAppContext());
        }
        return instance;
    }

    private AdManager() {
        adLoader = AdSdkHelper.getAdManager().createAdNative(App.getAppContext());
    }

    /**
     * 释放广告对象
     */
    public void release() {
        // Until getInstance runs again, loadInteractionAd, loadRewardVideo and showRewardVideo
        // take their early-return path; a pending interstitial is not shown.
        rewardVideoAd = null;
        adLoader = null;
        activity = null;
        dialog = null;
        adContainer = null;
        adImage = null;
        closeButton = null;
        dislikeText = null;
    }

    /**
     * Returns this for chaining, for example getInstance().setActivity(a).showRewardVideo().
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 加载banner广告
     */
    public void showBannerAd(ViewGroup container) {
        // Returns silently when ads are off; unlike the interstitial and reward paths, no close
        // event is posted here.
        if (!AdConfig.adsEnabled || AdConfig.adsBlocked) return;
        // 创建广告位加载参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerId(activity))
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(1080f, 60f)
                .build();
        adLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The slot asks for up to three ads, but only the first one in the list is used.
                if (ads.get(0) == null) return;
                TTNativeExpressAd ad = ads.get(0);
                //设置广告轮播时间间隔
                ad.setSlideIntervalTime(15 * 1000);
                // The banner replaces the container's children only after rendering succeeds; a
                // render failure leaves the old content in place, and a null container means the
                // rendered ad is never attached.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int i) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float v1, float v2) {
                        if (container != null) {
                            // 渲染成功，移除所有的子view，添加广告view
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike设置
                List<FilterWord> words = ad.getFilterWords();
                // There are two dislike routes. When the ad supplies filter words, a custom
                // DislikeDialog is attached and picking a word empties the container. The SDK
                // dislike callback set below empties it on selection as well.
                if (words != null && !words.isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, words);
                    dislikeDialog.setOnFilterSelectListener(new DislikeDialog.OnFilterSelectListener() {
                        @Override
                        public void onFilterSelected(FilterWord filterWord) {
                            if (container != null) {
                                container.removeAllViews();
                            }
                        }
                    });
                    ad.setDislikeDialog(dislikeDialog);
                }
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        if (container != null) {
                            container.removeAllViews();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }
                });
                // Rendering is started only after the listeners above are attached, so
                // onRenderSuccess and onRenderFail reach them.
                ad.render();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A load failure is only logged; the container keeps its previous content.
                Log.d("DML", "showBannerBottom code==" + code + ", message = " + errorMsg);
            }
        });
    }

    /**
     * 加载插屏广告
     */
    public void loadInteractionAd() {
        // Even when ads are off or the manager has been released, the close event is still posted,
        // so subscribers waiting on InteractionCloseEvent get one.
        if (adLoader == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postInteractionCloseEvent();
            return;
        }
        // Trace with interactionInterval 1: count 0 becomes 1 and the ad loads. On the next call
        // count 1 becomes 2, which equals interval + 1, so it resets to 0, a close event is posted
        // and the call returns. The third call loads again.
        if (AdConfig.interactionCount == 0) {
            AdConfig.interactionCount += 1;
        } else {
            AdConfig.interactionCount += 1;
            if (AdConfig.interactionCount == (AdConfig.interactionInterval + 1)) {
                AdConfig.interactionCount = 0;
            }
            //间隔次数未到，需要刷新关闭事件
            postInteractionCloseEvent();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialId(activity))
                .setImageAcceptedSize(1080, 1920)
                .supportRenderControl()
                .setExpressViewAcceptedSize(350.f, 300.f)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .build();
        adLoader.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // On a load error nothing is shown and no InteractionCloseEvent is posted.
                Log.i("Adactivity", i + " : " + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // Only the first returned ad is used; a null first entry ends the request quietly.
                if (ads.get(0) == null) {
                    return;
                }

                TTNativeAd ad = ads.get(0);
                // Nothing is displayed until rendering succeeds, and the isExpress flag from the
                // callback chooses between the SDK display and the custom dialog.
                ad.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        // activity is the field's value when rendering finishes, which is not
                        // necessarily its value when the request was made.
                        showInteractionAd(activity, ad, isExpress);
                    }
                });
                ad.render();

            }
        });
    }

    /**
     * 显示插屏广告
     */
    private void showInteractionAd(Activity activity, TTNativeAd ad, boolean isExpress) {
        // For an express ad the SDK shows the ad itself. Otherwise a dialog that cannot be
        // cancelled is built from native_insert_ad_layout, filled, and shown once its image
        // arrives.
        if (isExpress) {
            bindDislike(ad);
            registerNativeInteraction(ad);
            ad.showInteractionExpressAd(activity);
        } else {
            // The new dialog overwrites the shared field; any earlier dialog is not dismissed
            // here.
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            // Because the dialog cannot be cancelled, back presses and outside taps do not close
            // it; the close button wired in bindCloseButton dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.native_insert_ad_layout);
            adContainer = dialog.findViewById(R.id.native_insert_ad_root);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // If metrics is null, screenWidth stays 0 and so does imageSize. A 1080 px wide screen
            // gives a 360 px minimum width and height and a 1080 px maximum width.
            int screenWidth = 0;
            if (metrics != null) {
                screenWidth = metrics.widthPixels;
            }
            int imageSize = screenWidth / 3;
            adImage.setMaxWidth(screenWidth);
            adImage.setMinimumWidth(imageSize);
            adImage.setMinimumHeight(imageSize);
            closeButton = dialog.findViewById(R.id.native_insert_close_icon_img);
            dislikeText = dialog.findViewById(R.id.native_insert_dislike_text);
            ImageView adLogo = dialog.findViewById(R.id.native_insert_ad_logo);
            // The SDK logo bitmap is encoded to PNG bytes and handed to Glide. Any exception is
            // swallowed and leaves the logo empty, and the stream is closed either way.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                ad.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, os);
                com.bumptech.glide.Glide.with(activity)
                        .asBitmap()
                        .load(os.toByteArray())
                        .into(adLogo);
            } catch (Exception e) {

            } finally {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These calls must come after the findViewById assignments above because they read
            // those fields. loadAdImage runs last because its callback is what shows the dialog.
            bindCloseButton();
            bindDislike(ad);
            registerNativeInteraction(ad);
            loadAdImage(ad);
        }
    }

    //加载插屏广告图片
    private void loadAdImage(TTNativeAd ad) {
        // With no images the method returns before anything calls showInteractionDialog, so the
        // dialog is never shown.
        if (ad.getImageList() == null || ad.getImageList().isEmpty()) return;
        TTImage image = ad.getImageList().get(0);
        // This first load places a valid image straight into adImage. The second load below runs
        // regardless, and only its callback shows the dialog.
        if (image != null && image.isValid()) {
            com.bumptech.glide.Glide.with(activity).load(image.getImageUrl()).into(adImage);
        }
        com.bumptech.glide.Glide.with(activity).load(ad.getImageList().get(0).getImageUrl()).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                // After release() adImage is null, so a late image arrival neither sets the image
                // nor shows the dialog.
                if (adImage != null) {
                    adImage.setImageDrawable(resource);
                    showInteractionDialog();
                }
            }
        });

    }

    private void showInteractionDialog() {
        // Showing a dialog on a released or finishing activity would attach a window to a closing
        // screen, so those cases return without showing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Glide delivers onResourceReady on the main thread, so this throws only if the method is
        // reached from another thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("不能在子线程调用" +
                    " TTInteractionAd.showInteractionAd");
        }
        dialog.show();
    }

    private void bindCloseButton() {
        // Only dismisses the dialog; closing it does not post InteractionCloseEvent.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //绑定ad的点击和show回调
    private void registerNativeInteraction(TTNativeAd ad) {
        // adImage is passed in all three view lists, each a fresh one-element list, and
        // dislikeText is passed as the dislike view. The interaction callbacks themselves do
        // nothing.
        ad.registerViewForInteraction(adContainer, getListWithImageView(), getListWithImageView(), getListWithImageView(), dislikeText, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
        //监听下载
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
            }
        });
    }

    //绑定dislike
    private void bindDislike(TTNativeAd ad) {
        // The SDK dislike dialog is tied to the current activity. Its callbacks are empty, so a
        // selection neither hides nor closes the ad.
        TTAdDislike ttAdDislike = ad.getDislikeDialog(activity);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
        // Without a dislike text view the SDK dialog is prepared, but nothing here opens it.
        if (dislikeText == null) {
            return;
        }
        dislikeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * Builds a new list on each call holding the current adImage, which may be null.
     */
    private List<View> getListWithImageView() {
        List<View> imageView = new ArrayList<>();
        imageView.add(adImage);
        return imageView;
    }

    /**
     * 加载激励视频广告
     */
    public void loadRewardVideo() {
        // Returns quietly when ads are off or the manager is released; showRewardVideo posts the
        // close event in that case.
        if (adLoader == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) return;
        // 创建广告位加载参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getRewardVideoId(activity))
                .build();
        // 请求广告
        adLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Retries after 500 ms while rewardRetryCount is below 3. The count grows only
                // after each retry is issued, so one initial failure is followed by at most three
                // more attempts.
                Log.e("Adactivity", "Callback --> onError: " + code + ", " + message);
                // 判断是否需要重试
                if (rewardRetryCount < 3) {  // 最多重试3次
                    new Handler().postDelayed(() -> {
                        loadRewardVideo();  // 重试加载
                        rewardRetryCount++;
                    }, 500);  // 延迟500毫秒后重试
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("Adactivity", "Callback --> onRewardVideoAdLoad");
                //广告加载成功就重置重试次数
                rewardRetryCount = 0;
                // Replaces any previously loaded ad, and the listeners below are attached only to
                // this new one.
                rewardVideoAd = ad;
                //监听激励视频事件
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("Adactivity", "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("Adactivity", "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("Adactivity", "Callback --> rewardVideoAd close");
                        // Posts the close event first and then preloads the next video. Until that
                        // load succeeds, rewardVideoAd still refers to the ad just shown.
                        postRewardCloseEvent();
                        //关闭后继续加载广告
                        loadRewardVideo();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("Adactivity", "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("Adactivity", "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        // Reward verification is only logged; no reward is granted here.
                        Log.e("Adactivity", "Callback --> " + logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("Adactivity", "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                //监听激励视频下载
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // Caching is only logged; rewardVideoAd is already set by onRewardVideoAdLoad.
                Log.e("Adactivity", "Callback --> onRewardVideoCached");
            }
        });
    }

    /**
     * 显示激励广告
     */
    public void showRewardVideo() {
        // Posts the close event immediately when there is nothing to show, so the caller carries
        // on as if a video had closed.
        if (adLoader == null || rewardVideoAd == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postRewardCloseEvent();
            return;
        }
        // Uses the same skip scheme as loadInteractionAd, driven by rewardVideoInterval and
        // rewardVideoCount.
        if (AdConfig.rewardVideoCount == 0) {
            AdConfig.rewardVideoCount += 1;
        } else {
            AdConfig.rewardVideoCount += 1;
            if (AdConfig.rewardVideoCount == (AdConfig.rewardVideoInterval + 1)) {
                AdConfig.rewardVideoCount = 0;
            }
            //间隔次数未到，需要刷新关闭事件
            postRewardCloseEvent();
            return;
        }
        // Once a video is shown, its close event comes later from onAdClose, not from this method.
        rewardVideoAd.showRewardVideoAd(activity,
                TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                "scenes_test");
    }

    /**
     * Goes to the default EventBus, so only subscribers registered there receive it.
     */
    private void postRewardCloseEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RewardCloseEvent());
    }

    private void postInteractionCloseEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new InteractionCloseEvent());
    }
}
