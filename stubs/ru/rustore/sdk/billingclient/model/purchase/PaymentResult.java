// Stand-in for the RuStore billing SDK's PaymentResult (RuStore's SDKs are not served here): how
// a purchase flow ended. The stand-in makes Success (only when a test pays, see RuStoreStandIn)
// and Cancelled (the user closed the payment sheet).
package ru.rustore.sdk.billingclient.model.purchase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PaymentResult {

    final class Success implements PaymentResult {
        private final String purchaseId;

        /**
         * Only purchaseId is kept; orderId, productId and invoiceId are dropped, so unlike the
         * SDK's Success this stub has no getters for them.
         */
        public Success(@Nullable String orderId, @NonNull String purchaseId, @NonNull String productId,
                       @NonNull String invoiceId) {
            this.purchaseId = purchaseId;
        }

        @NonNull
        public String getPurchaseId() {
            return purchaseId;
        }
    }

    final class Cancelled implements PaymentResult {
        private final String purchaseId;

        public Cancelled(@NonNull String purchaseId) {
            this.purchaseId = purchaseId;
        }

        @NonNull
        public String getPurchaseId() {
            return purchaseId;
        }
    }

    final class Failure implements PaymentResult {
        private final String invoiceId;

        public Failure(@Nullable String invoiceId) {
            this.invoiceId = invoiceId;
        }

        @Nullable
        public String getInvoiceId() {
            return invoiceId;
        }
    }
}
