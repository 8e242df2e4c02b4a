// Stand-in for the RuStore billing SDK's ProductSubscription (RuStore's SDKs are not served here):
// the subscription terms of a product. The app sells no subscription, so it is always null.
package ru.rustore.sdk.billingclient.model.product;

public final class ProductSubscription {
    private ProductSubscription() {
    }
}
