// Stand-in for the RuStore billing SDK's ProductStatus (RuStore's SDKs are not served here).
package ru.rustore.sdk.billingclient.model.product;

public enum ProductStatus {
    ACTIVE
}
