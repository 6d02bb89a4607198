package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.internal.play_billing.zzbl

/**
 * Publishes purchase results through purchaseState. Consume and acknowledge outcomes are left to
 * AckCallback.
 */
class BillingManager(context: Context): PurchasesListener {
    var counter: Int = 0
    val purchaseState = StateFactory.create(BillingEvent.Idle)
    val purchaseStateFlow = ReadOnlyState(purchaseState)
    val connectionState = StateFactory.create(EmptyValue)
    val connectionStateFlow = ReadOnlyState(connectionState)
    val queryState = StateFactory.create(EmptyValue)
    val queryStateFlow = ReadOnlyState(queryState)
    val productDetailsById = LinkedHashMap<String, ProductInfo>()

    val billingClient: AppBillingClient

    init {
        val builder = AppBillingClientBuilder(context)
        // The listener is set before build() so that purchase updates reach onPurchasesUpdated.
        builder.listener = this
        builder.options = BuilderOptions(25)
        billingClient = builder.build()

        // The connection starts at construction. Calls made before it is ready get the not-ready
        // handling in each method.
        billingClient.startConnection(ClientStateCallback(this, 10))
    }

    fun loadProductDetails(type: String, productIds: ArrayList<String>) {
        // A query made before the client is ready is only logged and dropped, and no state
        // changes.
        if(!billingClient.isReady()) {
            AppLogger.logClientNotReady()
            return
        }

        // Every id is queried with the same `type`, so ids of different types need separate calls.
        val productList = productIds.map { id ->
            val product = ProductQueryBuilder(7, false)
            product.productId = id
            product.productType = type
            product.build()
        }

        val queryParams = QueryParamsBuilder(16, false)
        queryParams.setProductList(productList)

        billingClient.queryProductDetails(queryParams.build(), ProductDetailsCallback(0, type, this))
    }

    fun acknowledgePurchase(purchases: PurchaseRecord) {
        // A purchase with no product id, or one missing from productDetailsById, gets a null
        // detail and is handled as "membership" through the acknowledge path.
        val productId = purchases.products().firstOrNull() ?: ""
        val productDetail = productDetailsById[productId]

        // Only "inapp" products are consumed. Everything else is acknowledged.
        val isConsumable = productDetail?.productType == "inapp"
        val productType = when(isConsumable) {
            true -> "appreciation"
            else -> "membership"
        }

        if(purchases.purchaseState() == 1) {
            if(isConsumable) {
                val token = purchases.purchaseToken()
                if (token != null) {
                    val consumeParams = TokenParams(3)
                    consumeParams.purchaseToken = token
                    // No success event is emitted here. The result is reported from AckCallback.
                    billingClient.consume(consumeParams, AckCallback(this, purchases, productType))
                    return
                }
                // A missing token is reported but emits no state event, so observers see no
                // result.
                ErrorReporter.report("Purchase token must be set")
                return
            }

            // If the "acknowledged" field is absent it counts as acknowledged, and the purchase
            // goes straight to PurchaseSuccess.
            val isAcknowledged = (purchases.json.optBoolean("acknowledged", true))
            if(!isAcknowledged) {
                val token = purchases.purchaseToken()
                if (token != null) {
                    val ackParams = TokenParams(2)
                    ackParams.purchaseToken = token
                    billingClient.acknowledge(ackParams, AckCallback(this, purchases, productType))
                    return
                }
                ErrorReporter.report("Purchase token must be set")
                return
            }

            AppLogger.logPurchaseState()
            purchaseState.updateState(null, BillingEvent.PurchaseSuccess(purchases, productType))
            return
        }
        // States other than 1 and 2 emit nothing.
        if(purchases.purchaseState() == 2) {
            AppLogger.logPurchaseState()
            purchaseState.updateState(null, BillingEvent.PurchaseFailure(purchases, productType))
        }
    }

    fun jejeIndex(activity: Activity, productDetails: ProductInfo, offerId: String) {
        val isReady = billingClient.isReady()
        if (!isReady) {
            val resultBuilder = BillingResponse.newBuilder()
            // A not-ready client is reported as BillingFailure with response code -1, and no flow
            // is launched.
            resultBuilder.responseCode = -1
            val result = resultBuilder.build()
            purchaseState.updateState(null, BillingEvent.BillingFailure(result))
            return
        }

        val productParams = ProductParamsBuilder()
        productParams.productDetails = productDetails
        // The one-time offer token is set first. For "subs" the first subscription offer's token
        // replaces it.
        if(productDetails.oneTimeOffer() != null) {
            val oneTimeToken = productDetails.oneTimeOffer()!!.offerToken
            if (oneTimeToken != null) {
                productParams.offerToken = oneTimeToken
            }
        }

        if(productDetails.productType == "subs") {
            val offerToken = productDetails.subscriptionOffers?.firstOrNull()?.offerToken
            if(offerToken != null) {
                // An empty token aborts without a state event. A null token is only logged, and
                // the flow still launches without one.
                if (TextUtils.isEmpty(offerToken)) {
                    ErrorReporter.report("offerToken can not be empty")
                    return
                }
                productParams.offerToken = offerToken
            } else {
                AppLogger.logMissingOfferToken()
            }
        }

        val flowParams = FlowParamsBuilder(16, false)
        flowParams.updateParams = UpdateParams(28)
        zzbl.zzc(productParams.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
        val productDetailsParamsList = listOf(ProductParams(productParams))
        flowParams.productParamsList = ArrayList(productDetailsParamsList)
        // With no current user this passes the string "null", because a nullable toString() never
        // returns null.
        flowParams.accountId = AppPreferences.currentUser()?.accountId().toString()

        billingClient.launchBillingFlow(activity, flowParams.build())
        // PurchaseLaunched only means the flow was started. The outcome arrives in
        // onPurchasesUpdated.
        purchaseState.updateState(null, BillingEvent.PurchaseLaunched)
    }

    override fun onPurchasesUpdated(billingResult: BillingResponse, purchases: MutableList<PurchaseRecord>?) {
        // Response code 0 with a null list still emits BillingFailure.
        if(billingResult.responseCode == 0 && purchases != null) {
            for(purchase in purchases) {
                if(purchase.purchaseState() == 1) {
                    acknowledgePurchase(purchase)
                } else if(purchase.purchaseState() == 2) {
                    acknowledgePurchase(purchase)
                    AppLogger.logPurchaseState()
                }
            }
        } else {
            purchaseState.updateState(null, BillingEvent.BillingFailure(billingResult))
        }
    }
}
