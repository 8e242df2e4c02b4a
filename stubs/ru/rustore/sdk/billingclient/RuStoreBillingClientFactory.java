// Stand-in for the RuStore billing SDK's RuStoreBillingClientFactory (RuStore's SDKs are not
// served here). As in the real SDK it is a Kotlin object, reached from Java through INSTANCE.
package ru.rustore.sdk.billingclient;

import android.content.Context;

import androidx.annotation.NonNull;

public final class RuStoreBillingClientFactory {
    @NonNull
    public static final RuStoreBillingClientFactory INSTANCE = new RuStoreBillingClientFactory();

    private RuStoreBillingClientFactory() {
    }

    @NonNull
    public RuStoreBillingClient create(@NonNull Context context, @NonNull String consoleApplicationId,
                                       @NonNull String deeplinkScheme) {
        return new RuStoreBillingClient();
    }
}
