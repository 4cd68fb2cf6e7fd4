// Stand-in for the Pangle ad SDK com.bytedance.sdk.openadsdk: plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class TTAdDislike {
    private final Activity activity;
    private final List<FilterWord> words;
    private DislikeInteractionCallback callback;

    TTAdDislike(Activity activity, List<FilterWord> words) {
        this.activity = activity;
        this.words = words;
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    // A plain list of the filter words: a pick -> onSelected, back -> onCancel.
    public void showDislikeDialog() {
        String[] names = new String[words.size()];
        for (int i = 0; i < names.length; i++) names[i] = words.get(i).getName();
        new AlertDialog.Builder(activity)
                .setItems(names, (d, which) -> {
                    if (callback != null) callback.onSelected(which, names[which]);
                })
                .setOnCancelListener(d -> {
                    if (callback != null) callback.onCancel();
                })
                .show();
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
