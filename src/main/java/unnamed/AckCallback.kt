/*
 * Turns the billing library's consume and acknowledge replies for one purchase into a BillingEvent
 * on the manager's purchaseState. Both listener methods go through report, so either path sets the
 * same success or failure value.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

/**
 * The outcome of consuming or acknowledging [purchase]: a success or failure of [productType] on
 * the manager's purchaseState.
 */
class AckCallback(val manager: BillingManager, val purchase: Purchase, val productType: String) :
    ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) = report(result)

    override fun onAcknowledgePurchaseResponse(result: BillingResult) = report(result)

    private fun report(result: BillingResult) {
        // Only response code 0, the billing library's OK, counts as success; every other code
        // posts PurchaseFailure with the same purchase and product type.
        manager.purchaseState.value = if (result.responseCode == 0) {
            BillingEvent.PurchaseSuccess(purchase, productType)
        } else {
            BillingEvent.PurchaseFailure(purchase, productType)
        }
    }
}
