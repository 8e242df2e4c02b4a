// Stand-in for the RuStore billing SDK's PurchaseState (RuStore's SDKs are not served here).
package ru.rustore.sdk.billingclient.model.purchase;

public enum PurchaseState {
    CREATED,
    INVOICE_CREATED,
    CONFIRMED,
    PAID,
    CONSUMED
}
