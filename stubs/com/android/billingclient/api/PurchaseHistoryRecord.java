// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): one entry of the
// account's purchase history (see PlayBillingStandIn). The app only counts the entries.
package com.android.billingclient.api;

/**
 * An empty record: unlike the real PurchaseHistoryRecord, it carries no purchase token, products
 * or purchase time.
 */
public class PurchaseHistoryRecord {
    PurchaseHistoryRecord() {
    }
}
