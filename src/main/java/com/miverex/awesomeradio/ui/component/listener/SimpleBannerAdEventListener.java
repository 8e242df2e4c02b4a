/*
 * Abstract base for banner ad listeners that supplies an empty onImpression, leaving the
 * interface's other callbacks to subclasses.
 */
package com.miverex.awesomeradio.ui.component.listener;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.ImpressionData;

public abstract class SimpleBannerAdEventListener implements BannerAdEventListener {
    @Override
    public void onImpression(@Nullable ImpressionData impressionData) {

    }
}
