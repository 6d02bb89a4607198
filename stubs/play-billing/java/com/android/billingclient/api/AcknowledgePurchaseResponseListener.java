// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener: hears the store's answer to
// an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
