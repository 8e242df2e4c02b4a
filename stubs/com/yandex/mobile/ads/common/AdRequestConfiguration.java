// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): the ad unit a
// full-screen ad is asked for. The stand-in's ads come from no unit, so the id is not kept.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public final class AdRequestConfiguration {
    private AdRequestConfiguration() {
    }

    public static final class Builder {
        public Builder(@NonNull String adUnitId) {
        }

        @NonNull
        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
