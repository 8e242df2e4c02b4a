// Test control of the RuStore billing stand-in (not part of the real SDK): the RuStore back end
// the stand-in client talks to. It starts unreachable, with an empty console catalogue and no
// purchases; only a test's own calls make it reachable, add products or purchases, or pay for the
// next purchase flow.
package ru.rustore.sdk.billingclient;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ru.rustore.sdk.billingclient.model.product.Product;
import ru.rustore.sdk.billingclient.model.product.ProductType;
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

public final class RuStoreStandIn {
    private static boolean reachable;
    private static boolean payNext;
    private static final List<Product> catalogue = new ArrayList<>();
    private static final List<Purchase> account = new ArrayList<>();

    private RuStoreStandIn() {
    }

    public static synchronized void setReachable(boolean isReachable) {
        reachable = isReachable;
    }

    public static synchronized void addProduct(@NonNull Product product) {
        catalogue.add(product);
    }

    /** A purchase on the user's account; returns its id. */
    @NonNull
    public static synchronized String addPurchase(@NonNull String productId, @NonNull ProductType productType,
                                                  @NonNull PurchaseState purchaseState) {
        String purchaseId = UUID.randomUUID().toString();
        account.add(new Purchase(purchaseId, productId, productType, purchaseState));
        return purchaseId;
    }

    /** The next purchase flow is paid: it ends in Success with a PAID purchase on the account. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    public static synchronized void clear() {
        reachable = false;
        payNext = false;
        catalogue.clear();
        account.clear();
    }

    static synchronized boolean isReachable() {
        return reachable;
    }

    static synchronized List<Product> products(List<String> productIds) {
        List<Product> result = new ArrayList<>();
        for (Product product : catalogue) {
            if (productIds.contains(product.getProductId())) {
                result.add(product);
            }
        }
        return result;
    }

    static synchronized List<Purchase> purchases() {
        return new ArrayList<>(account);
    }

    static synchronized PaymentResult purchase(String productId) {
        Product product = null;
        for (Product candidate : catalogue) {
            if (candidate.getProductId().equals(productId)) {
                product = candidate;
            }
        }
        String purchaseId = UUID.randomUUID().toString();
        if (!payNext) {
            return new PaymentResult.Cancelled(purchaseId);
        }
        payNext = false;
        ProductType type = product != null ? product.getProductType() : ProductType.NON_CONSUMABLE;
        account.add(new Purchase(purchaseId, productId, type, PurchaseState.PAID));
        return new PaymentResult.Success(UUID.randomUUID().toString(), purchaseId, productId,
                UUID.randomUUID().toString());
    }

    /** A paid consumable becomes CONSUMED, any other paid purchase CONFIRMED. */
    static synchronized void confirm(String purchaseId) {
        for (int i = 0; i < account.size(); i++) {
            Purchase purchase = account.get(i);
            if (purchaseId.equals(purchase.getPurchaseId()) && purchase.getPurchaseState() == PurchaseState.PAID) {
                PurchaseState state = purchase.getProductType() == ProductType.CONSUMABLE
                        ? PurchaseState.CONSUMED : PurchaseState.CONFIRMED;
                account.set(i, new Purchase(purchaseId, purchase.getProductId(), purchase.getProductType(), state));
            }
        }
    }

    /** Only purchases not yet paid can be deleted. */
    static synchronized void delete(String purchaseId) {
        account.removeIf(purchase -> purchaseId.equals(purchase.getPurchaseId())
                && (purchase.getPurchaseState() == PurchaseState.CREATED
                || purchase.getPurchaseState() == PurchaseState.INVOICE_CREATED));
    }
}
