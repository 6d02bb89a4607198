package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * What BillingManager last reported about a purchase; productType is "appreciation" for a consumed
 * in-app product and "membership" for anything else.
 */
sealed class BillingEvent {
    object Idle : BillingEvent()

    object PurchaseLaunched : BillingEvent()

    class PurchaseSuccess(val purchase: Purchase, val productType: String) : BillingEvent()

    class PurchaseFailure(val purchase: Purchase, val productType: String) : BillingEvent()

    class BillingFailure(val result: BillingResult) : BillingEvent()
}
