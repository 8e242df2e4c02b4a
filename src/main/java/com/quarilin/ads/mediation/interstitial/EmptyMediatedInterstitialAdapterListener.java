/*
 * Implements the interstitial adapter listener with empty methods, so load, failure, show, click
 * and dismiss callbacks are received but have no effect.
 */
package com.quarilin.ads.mediation.interstitial;

import com.quarilin.ads.mediation.base.MediatedAdRequestError;

public final class EmptyMediatedInterstitialAdapterListener implements MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {

    public void onInterstitialClicked() {
    }

    public void onInterstitialDismissed() {
    }

    public void onInterstitialFailedToLoad(MediatedAdRequestError mediatedAdRequestError) {
    }

    public void onInterstitialLoaded() {
    }

    public void onInterstitialShown() {
    }
}
