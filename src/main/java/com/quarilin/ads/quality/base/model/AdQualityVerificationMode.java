/*
 * Two ad quality verification modes, fast and long. $ENTRIES wraps values() as Kotlin enum
 * entries.
 */
package com.quarilin.ads.quality.base.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdQualityVerificationMode {
    FAST_VERIFICATION,
    LONG_VERIFICATION;

    private static final EnumEntries<AdQualityVerificationMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
