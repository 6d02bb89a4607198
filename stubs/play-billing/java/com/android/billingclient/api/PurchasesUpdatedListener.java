// Stand-in for the Play Billing library's PurchasesUpdatedListener: hears how a purchase flow ended, with
// the purchases made (null when none was).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
