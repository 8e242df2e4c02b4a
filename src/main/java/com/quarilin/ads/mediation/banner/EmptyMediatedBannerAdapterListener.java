/*
 * Implements the banner adapter listener with empty methods, so banner load, failure, click and
 * close callbacks are accepted and ignored.
 */
package com.quarilin.ads.mediation.banner;

import android.view.View;

import com.quarilin.ads.mediation.base.MediatedAdRequestError;

public final class EmptyMediatedBannerAdapterListener implements MediatedBannerAdapter.MediatedBannerAdapterListener {

    public void onBannerCloseClicked() {
    }

    public void onBannerFailedToLoad(MediatedAdRequestError mediatedAdRequestError) {
    }

    public void onBannerLoaded(View view) {
    }

    public void onBannerClicked() {
    }
}
