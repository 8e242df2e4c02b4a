/*
 * Final interstitial adapter with no members of its own; all behaviour comes from c0_2.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.yandex.mobile.ads.mediation.digitalturbine.c0_2;

public final class DigitalTurbineInterstitialAdapter extends c0_2 {
}
