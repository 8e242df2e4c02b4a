// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): a loaded rewarded
// ad. Showing it plays nothing: it reports shown, an impression and dismissed on the main looper.
// It grants a reward only when a test has asked for one (RewardedAdStandIn).
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RewardedAd {
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(@Nullable RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(@NonNull Activity activity) {
        Reward reward = RewardedAdStandIn.takeReward();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShown();
            listener.onAdImpression(null);
            if (reward != null) {
                listener.onRewarded(reward);
            }
            listener.onAdDismissed();
        });
    }
}
