// Stand-in for the RuStore billing SDK's Product (RuStore's SDKs are not served here): a product
// as configured in the RuStore console. It keeps what the app reads.
package ru.rustore.sdk.billingclient.model.product;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Product {
    private final String productId;
    private final ProductType productType;
    private final String title;

    public Product(@NonNull String productId, @Nullable ProductType productType, @NonNull ProductStatus productStatus,
                   @Nullable String priceLabel, @Nullable Integer price, @Nullable String currency,
                   @Nullable String language, @Nullable String title, @Nullable String description,
                   @Nullable Uri imageUrl, @Nullable Uri promoImageUrl, @Nullable ProductSubscription subscription) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @Nullable
    public ProductType getProductType() {
        return productType;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
