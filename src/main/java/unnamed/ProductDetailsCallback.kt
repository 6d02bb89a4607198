package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * The store's details of the products of [type] the manager asked for: kept by product id and
 * published on queryState; a failed query publishes nothing.
 */
class ProductDetailsCallback(val kind: Int, val type: String, val manager: BillingManager) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: MutableList<ProductDetails>) {
        if (result.responseCode != 0) {
            AppLogger.log("product details", type, result.responseCode)
            return
        }
        details.forEach { manager.productDetailsById[it.productId] = it }
        manager.queryState.value = details
    }
}
