// Test control of the Google Play Billing stand-in (not part of the real library): the Play Store
// account the stand-in BillingClient answers from. It starts empty; only a test's own call puts a
// purchase there.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayBillingStandIn {
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<Purchase> bought = new ArrayList<>();

    private PlayBillingStandIn() {
    }

    /** An in-app purchase of the product, owned and in the purchase history; returns its token. */
    @NonNull
    public static synchronized String addPurchase(@NonNull String productId,
                                                  @Purchase.PurchaseState int purchaseState) {
        Purchase purchase = new Purchase(productId, BillingClient.ProductType.INAPP,
                UUID.randomUUID().toString(), purchaseState);
        owned.add(purchase);
        bought.add(purchase);
        return purchase.getPurchaseToken();
    }

    public static synchronized void clear() {
        owned.clear();
        bought.clear();
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized boolean consume(String purchaseToken) {
        return owned.removeIf(purchase -> purchase.getPurchaseToken().equals(purchaseToken));
    }

    /** Every purchase made, consumed or not, as the real history keeps them. */
    static synchronized List<PurchaseHistoryRecord> history(String productType) {
        List<PurchaseHistoryRecord> result = new ArrayList<>();
        for (Purchase purchase : bought) {
            if (purchase.productType.equals(productType)) {
                result.add(new PurchaseHistoryRecord());
            }
        }
        return result;
    }
}
