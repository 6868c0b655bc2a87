/*
 * Stand-in for Pangle's SDK settings: the app id alone.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Holds only the app id, unlike Pangle's fuller config.
 */
public final class TTAdConfig {

    final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(mAppId);
        }
    }
}
