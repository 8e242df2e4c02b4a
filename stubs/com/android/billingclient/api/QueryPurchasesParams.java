// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): the product type asked
// about.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        @NonNull
        public QueryPurchasesParams build() {
            // An unset product type stays null here; the real build() throws
            // IllegalArgumentException.
            return new QueryPurchasesParams(productType);
        }
    }
}
