// Stand-in for the Pangle ad SDK com.bytedance.sdk.openadsdk: plain placeholder ads, no network.
// The banner: a placeholder view; a long press on it is the dislike button (see dislike()).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

public class TTNativeExpressAd {
    private final View view;
    private final List<FilterWord> words = TTAdSdk.filterWords();
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAdDislike dislike;

    TTNativeExpressAd(Context context) {
        view = TTAdSdk.placeholder(context, Color.rgb(0, 150, 136));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
        view.setOnLongClickListener(v -> {
            dislike();
            return true;
        });
    }

    public void setSlideIntervalTime(int intervalTime) {
        // One placeholder: nothing to rotate.
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdSdk.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, 1080, 60);
        }, 0);
    }

    public List<FilterWord> getFilterWords() {
        return words;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = new TTAdDislike(activity, words);
        dislike.setDislikeInteractionCallback(callback);
    }

    // The banner's dislike button: the app's own dialog when set, else the plain word list whose
    // pick reaches the dislike callback.
    public void dislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislike != null) {
            dislike.showDislikeDialog();
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
