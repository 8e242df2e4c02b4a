// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): the banner view. It
// rebuilds no ad: loading reports success on the main looper and the view stays empty, so the ad
// unit and size are not kept.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequest;

public final class BannerAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerAdEventListener listener;

    public BannerAdView(@NonNull Context context) {
        super(context);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
    }

    public void setAdSize(@NonNull BannerAdSize adSize) {
    }

    public void setBannerAdEventListener(@Nullable BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        mainHandler.post(() -> {
            if (listener != null) {
                // Only onAdLoaded is ever raised; the real banner also reports onImpression once
                // the ad is shown, which never happens here.
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
