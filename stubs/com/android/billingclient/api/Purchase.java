// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): a purchase on the
// Play Store account (see PlayBillingStandIn).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    final String productId;
    final String productType;
    private final String purchaseToken;
    private final int purchaseState;

    Purchase(String productId, String productType, String purchaseToken, int purchaseState) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    @PurchaseState
    public int getPurchaseState() {
        return purchaseState;
    }
}
