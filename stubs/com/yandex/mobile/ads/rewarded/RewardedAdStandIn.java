// Test control of the Yandex Mobile Ads stand-in (not part of the real SDK): stand-in rewarded ads
// grant nothing unless a test calls grantRewardOnNextShow; the next ad shown then grants it once.
package com.yandex.mobile.ads.rewarded;

import androidx.annotation.NonNull;

public final class RewardedAdStandIn {
    private static Reward pendingReward;

    private RewardedAdStandIn() {
    }

    public static synchronized void grantRewardOnNextShow(int amount, @NonNull String type) {
        pendingReward = new Reward() {
            @Override
            public int getAmount() {
                return amount;
            }

            @Override
            public String getType() {
                return type;
            }
        };
    }

    static synchronized Reward takeReward() {
        Reward reward = pendingReward;
        pendingReward = null;
        return reward;
    }
}
