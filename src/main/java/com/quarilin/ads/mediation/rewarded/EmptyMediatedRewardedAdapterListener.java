/*
 * Implements the rewarded adapter listener with empty methods, so reward, show, click and dismiss
 * callbacks are ignored.
 */
package com.quarilin.ads.mediation.rewarded;

public final class EmptyMediatedRewardedAdapterListener implements MediatedRewardedAdapterListener {

    public void onRewarded(MediatedReward mediatedReward) {
    }

    public void onRewardedAdClicked() {
    }

    public void onRewardedAdDismissed() {
    }

    public void onRewardedAdShown() {
    }
}
