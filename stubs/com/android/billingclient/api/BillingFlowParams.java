// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): what a billing flow buys.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Builds a billing flow request that keeps nothing: every setter drops its argument, unlike the
 * real builders, which hold the products to buy.
 */
public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        @NonNull
        public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        @NonNull
        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    public static final class ProductDetailsParams {
        private ProductDetailsParams() {
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Builder() {
            }

            @NonNull
            public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                return this;
            }

            @NonNull
            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }
    }
}
