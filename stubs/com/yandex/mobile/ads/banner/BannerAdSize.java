// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): a banner's size.
// The stand-in banner shows nothing, so the size is not kept.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import androidx.annotation.NonNull;

public final class BannerAdSize {
    private BannerAdSize() {
    }

    @NonNull
    public static BannerAdSize stickySize(@NonNull Context context, int widthDp) {
        return new BannerAdSize();
    }
}
