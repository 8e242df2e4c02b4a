// Stand-in for the RuStore billing SDK's network error (RuStore's SDKs are not served here): a
// request to RuStore's payment back end failed. The stand-in reports it while the back end is
// unreachable (see RuStoreStandIn).
package ru.rustore.sdk.billingclient.model.common;

import androidx.annotation.NonNull;

import ru.rustore.sdk.core.exception.RuStoreException;

public class RuStorePaymentNetworkException extends RuStoreException {
    public RuStorePaymentNetworkException(@NonNull String message) {
        super(message);
    }
}
