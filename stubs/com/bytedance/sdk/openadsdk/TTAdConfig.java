// Stand-in for the Pangle ad SDK com.bytedance.sdk.openadsdk: plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    // The settings mean nothing to placeholder ads, so none is kept.
    public static class Builder {
        public Builder appId(String appId) { return this; }

        public Builder useTextureView(boolean use) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder needClearTaskReset() { return this; }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
