// Stand-in for the Play Billing library's ConsumeResponseListener: hears the store's answer to a consumption.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
