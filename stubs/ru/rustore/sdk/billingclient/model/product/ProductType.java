// Stand-in for the RuStore billing SDK's ProductType (RuStore's SDKs are not served here).
package ru.rustore.sdk.billingclient.model.product;

public enum ProductType {
    NON_CONSUMABLE,
    CONSUMABLE
}
