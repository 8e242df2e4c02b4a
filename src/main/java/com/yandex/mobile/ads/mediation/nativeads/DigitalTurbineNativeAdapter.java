package com.yandex.mobile.ads.mediation.nativeads;

import com.yandex.mobile.ads.mediation.digitalturbine.f0_2;

/**
 * Final class with an empty body: all of its behaviour is inherited from f0_2.
 */
public final class DigitalTurbineNativeAdapter extends f0_2 {
}
