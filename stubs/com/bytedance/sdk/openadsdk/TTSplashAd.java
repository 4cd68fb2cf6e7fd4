// Stand-in for the Pangle ad SDK com.bytedance.sdk.openadsdk: plain placeholder ads, no network.
// The splash: a placeholder view; once shown (in a parent), onAdShow, then onAdTimeOver after 3 s.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = TTAdSdk.placeholder(context, Color.rgb(63, 81, 181));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
    }

    public View getSplashView() {
        return view;
    }

    // Not a download ad.
    public int getInteractionType() {
        return 0;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        TTAdSdk.post(() -> {
            if (view.getParent() == null) return;
            listener.onAdShow(view, getInteractionType());
            TTAdSdk.post(() -> {
                if (view.getParent() != null) listener.onAdTimeOver();
            }, 3000);
        }, 0);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // The placeholder ad downloads nothing.
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
