/*
 * Final rewarded adapter with no members of its own; all behaviour comes from g0_2.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import com.yandex.mobile.ads.mediation.digitalturbine.g0_2;

public final class DigitalTurbineRewardedAdapter extends g0_2 {
}
