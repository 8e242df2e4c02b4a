// Stand-in for the RuStore billing SDK's resolveForBilling (RuStore's SDKs are not served here).
// The real one shows RuStore's own screens (install, update, sign in to RuStore); the stand-in
// rebuilds no store UI and writes the error to the device log.
package ru.rustore.sdk.billingclient.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import ru.rustore.sdk.core.exception.RuStoreException;

public final class BillingRuStoreExceptionExtKt {
    private BillingRuStoreExceptionExtKt() {
    }

    public static void resolveForBilling(@NonNull RuStoreException exception, @NonNull Context context) {
        Log.w("RuStoreBillingClient", "nothing to resolve in the stand-in", exception);
    }
}
