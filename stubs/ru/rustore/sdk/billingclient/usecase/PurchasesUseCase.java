// Stand-in for the RuStore billing SDK's PurchasesUseCase (RuStore's SDKs are not served here); the
// stand-in client answers it (see RuStoreBillingClient).
package ru.rustore.sdk.billingclient.usecase;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.Unit;
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.core.tasks.Task;

public interface PurchasesUseCase {
    @NonNull
    Task<List<Purchase>> getPurchases();

    @NonNull
    Task<PaymentResult> purchaseProduct(@NonNull String productId);

    @NonNull
    Task<Unit> confirmPurchase(@NonNull String purchaseId);

    @NonNull
    Task<Unit> deletePurchase(@NonNull String purchaseId);
}
