package unnamed

import com.android.billingclient.api.ProductDetails

/**
 * A one-time offer's token for the purchase flow. Billing 7.1.1 (stood in for by stubs/play-billing) hands none
 * out: it takes the offer from the product details itself when the flow launches, so there is
 * none to set.
 */
val ProductDetails.OneTimePurchaseOfferDetails.offerToken: String?
    get() = null
