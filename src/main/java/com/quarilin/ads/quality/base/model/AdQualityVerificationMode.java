package com.quarilin.ads.quality.base.model;

import V4.a_2;
import V4.b_2;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal-based
 * comparisons.
 */
public enum AdQualityVerificationMode {
    FAST_VERIFICATION,
    LONG_VERIFICATION;

    private static final a_2 $ENTRIES = b_2.a(values());
}
