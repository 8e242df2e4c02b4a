// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): loads a rewarded
// ad. Every load succeeds, on the main looper, with a stand-in ad (see RewardedAd).
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(@NonNull Context context) {
    }

    public void setAdLoadListener(@Nullable RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * The configuration is ignored: every ad unit id gets an ad, unlike the real loader.
     */
    public void loadAd(@NonNull AdRequestConfiguration adRequestConfiguration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(new RewardedAd());
            }
        });
    }
}
