// Stand-in for the RuStore billing SDK's Purchase (RuStore's SDKs are not served here): a purchase
// on the user's RuStore account. It keeps what the app reads, so its constructor is shorter than
// the real one.
package ru.rustore.sdk.billingclient.model.purchase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.rustore.sdk.billingclient.model.product.ProductType;

public final class Purchase {
    private final String purchaseId;
    private final String productId;
    private final ProductType productType;
    private final PurchaseState purchaseState;

    public Purchase(@NonNull String purchaseId, @NonNull String productId, @Nullable ProductType productType,
                    @Nullable PurchaseState purchaseState) {
        this.purchaseId = purchaseId;
        this.productId = productId;
        this.productType = productType;
        this.purchaseState = purchaseState;
    }

    @Nullable
    public String getPurchaseId() {
        return purchaseId;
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
    public PurchaseState getPurchaseState() {
        return purchaseState;
    }
}
