// Stand-in for the Play Billing library's BillingClientStateListener: hears how the store's setup ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
