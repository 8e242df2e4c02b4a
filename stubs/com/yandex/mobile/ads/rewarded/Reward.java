// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): the reward a
// rewarded ad grants. Only a test grants one (RewardedAdStandIn).
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
