// Stand-in for the Pangle ad SDK com.bytedance.sdk.openadsdk: plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static final int TYPE_INTERACTION_AD = 2;

    // Every slot gets the same placeholder ad, so the settings are not kept.
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setAdCount(int count) { return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder supportRenderControl() { return this; }

        public Builder setNativeAdType(int type) { return this; }

        public AdSlot build() { return new AdSlot(); }
    }
}
