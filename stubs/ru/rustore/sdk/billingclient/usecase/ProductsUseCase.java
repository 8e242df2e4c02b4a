// Stand-in for the RuStore billing SDK's ProductsUseCase (RuStore's SDKs are not served here); the
// stand-in client answers it (see RuStoreBillingClient).
package ru.rustore.sdk.billingclient.usecase;

import androidx.annotation.NonNull;

import java.util.List;

import ru.rustore.sdk.billingclient.model.product.Product;
import ru.rustore.sdk.core.tasks.Task;

public interface ProductsUseCase {
    @NonNull
    Task<List<Product>> getProducts(@NonNull List<String> productIds);
}
