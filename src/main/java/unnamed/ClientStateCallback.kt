package unnamed

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The billing connection's outcome, published on the manager's connectionState; kind only tells
 * the callers apart.
 */
class ClientStateCallback(val manager: BillingManager, val kind: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        manager.connectionState.value = result
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.log("billing service disconnected")
    }
}
