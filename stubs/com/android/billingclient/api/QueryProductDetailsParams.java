// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): the products asked about.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Builds a product-details request that keeps nothing: the product list, ids and types set here
 * are dropped, unlike the real builders, which pass them on to Play.
 */
public final class QueryProductDetailsParams {
    private QueryProductDetailsParams() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            return this;
        }

        @NonNull
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams();
        }
    }

    public static final class Product {
        private Product() {
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Builder() {
            }

            @NonNull
            public Builder setProductId(@NonNull String productId) {
                return this;
            }

            @NonNull
            public Builder setProductType(@NonNull String productType) {
                return this;
            }

            @NonNull
            public Product build() {
                return new Product();
            }
        }
    }
}
