// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): rewarded-ad loading.
package com.yandex.mobile.ads.rewarded;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {
    void onAdLoaded(@NonNull RewardedAd rewardedAd);

    void onAdFailedToLoad(@NonNull AdRequestError error);
}
