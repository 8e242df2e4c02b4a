// Stand-in for the RuStore billing SDK's client (RuStore's SDKs are not served here): the members
// the app calls, answered from the stand-in's RuStore back end (RuStoreStandIn). While that back
// end is unreachable (the default: there is none on this machine) every call fails with
// RuStorePaymentNetworkException. Nobody pays: a purchase flow ends cancelled unless a test paid.
package ru.rustore.sdk.billingclient;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import ru.rustore.sdk.billingclient.model.common.RuStorePaymentNetworkException;
import ru.rustore.sdk.billingclient.model.product.Product;
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.billingclient.usecase.ProductsUseCase;
import ru.rustore.sdk.billingclient.usecase.PurchasesUseCase;
import ru.rustore.sdk.core.tasks.Task;

public final class RuStoreBillingClient {
    private final ProductsUseCase products = new ProductsUseCase() {
        @NonNull
        @Override
        public Task<List<Product>> getProducts(@NonNull List<String> productIds) {
            return call(() -> RuStoreStandIn.products(productIds));
        }
    };

    private final PurchasesUseCase purchases = new PurchasesUseCase() {
        @NonNull
        @Override
        public Task<List<Purchase>> getPurchases() {
            return call(RuStoreStandIn::purchases);
        }

        @NonNull
        @Override
        public Task<PaymentResult> purchaseProduct(@NonNull String productId) {
            return call(() -> RuStoreStandIn.purchase(productId));
        }

        @NonNull
        @Override
        public Task<Unit> confirmPurchase(@NonNull String purchaseId) {
            return call(() -> {
                RuStoreStandIn.confirm(purchaseId);
                return Unit.INSTANCE;
            });
        }

        @NonNull
        @Override
        public Task<Unit> deletePurchase(@NonNull String purchaseId) {
            return call(() -> {
                RuStoreStandIn.delete(purchaseId);
                return Unit.INSTANCE;
            });
        }
    };

    RuStoreBillingClient() {
    }

    @NonNull
    public ProductsUseCase getProducts() {
        return products;
    }

    @NonNull
    public PurchasesUseCase getPurchases() {
        return purchases;
    }

    /** The real client resumes a payment finished in a bank app; the stand-in starts none. */
    public void onNewIntent(Intent intent) {
    }

    private static <T> Task<T> call(Callable<T> request) {
        if (!RuStoreStandIn.isReachable()) {
            return Task.failure(new RuStorePaymentNetworkException("RuStore payment back end is not reachable"));
        }
        try {
            return Task.success(request.call());
        } catch (Exception e) {
            return Task.failure(e);
        }
    }
}
