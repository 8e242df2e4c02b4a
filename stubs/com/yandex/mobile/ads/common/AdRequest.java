// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): a banner ad request.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
