// Stand-in for the Pangle ad SDK com.bytedance.sdk.openadsdk: plain placeholder ads, no network.
// The native interstitial renders as a self-built ad (express = false) with a local image url.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    // A plain purple 600x400 PNG, the size of an interstitial picture, so Glide loads it without network.
    static final String IMAGE_URL = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAlgAAAGQAQMAAABI+4zbAAAAA1BMVEWcJ7BC132nAAAANElEQVR42u3BAQ0AAADCoPdPbQ8HFAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAjwZ2wAABTwrGEAAAAABJRU5ErkJggg==";
    private final View view;
    private ExpressRenderListener renderListener;

    TTNativeAd(Context context) {
        view = TTAdSdk.placeholder(context, Color.rgb(255, 152, 0));
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        TTAdSdk.post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(view, 350, 300, false);
        }, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(IMAGE_URL));
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity, TTAdSdk.filterWords());
    }

    // The dislike view is left to the caller's own click handler.
    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> listener.onAdClicked(c, this));
        }
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // The placeholder ad downloads nothing.
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
