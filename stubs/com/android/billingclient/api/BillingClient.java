// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): the
// members the app calls. It plays a Play Store whose account holds only what a test put there
// (PlayBillingStandIn): setup succeeds, the app's products are not configured in any Play Console
// so product lists are empty, a billing flow ends with the user cancelling, and purchases and
// purchase history are the test's. Answers come on the main looper, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers billing calls from the shared PlayBillingStandIn account and posts each callback to the
 * main looper. Owned purchases, consume results and history are read when the call is made, not
 * when the callback runs. Unlike the real client, it ignores the context and
 * enablePendingPurchases. It always returns an empty product-details list, whatever products are
 * asked for. It never shows a purchase screen; instead it posts USER_CANCELED with null purchases.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(@NonNull BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onProductDetailsResponse(result(), new ArrayList<>()));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        List<Purchase> owned = ready ? PlayBillingStandIn.owned(params.productType) : Collections.emptyList();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(), owned));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        boolean consumed = ready && PlayBillingStandIn.consume(params.purchaseToken);
        int code = !ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    public void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params,
                                          @NonNull PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> history = ready ? PlayBillingStandIn.history(params.productType) : null;
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(), history));
    }

    /** Nobody pays in the stand-in: the flow starts and the user cancels it. */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) {
            return result();
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return result();
    }

    private BillingResult result() {
        return new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }
}
