// Stand-in for the Pangle ad SDK com.bytedance.sdk.openadsdk: plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public TTAdManager setDirectDownloadNetworkType() {
        // Placeholder ads download nothing.
        return this;
    }

    public void requestPermissionIfNecessary(Context context) {
        // The stand-in needs no permission, so it asks for none.
    }
}
