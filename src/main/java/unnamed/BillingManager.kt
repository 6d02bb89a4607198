/*
 * Wraps the Play Billing client: the constructor builds it with this object as purchase listener
 * and one-time pending purchases enabled, then starts connecting at once. loadProductDetails and
 * jejeIndex work only on a ready client. Purchase outcomes reach collectors through purchaseState,
 * while connectionState and queryState are only exposed as read-only flows here, and the callbacks
 * receive this manager. onPurchasesUpdated hands each purchase to acknowledgePurchase, which
 * consumes it, acknowledges it or reports it directly, depending on the product type stored in
 * productDetailsById.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient as AppBillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult as BillingResponse
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails as ProductInfo
import com.android.billingclient.api.Purchase as PurchaseRecord
import com.android.billingclient.api.PurchasesUpdatedListener as PurchasesListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BillingManager(context: Context): PurchasesListener {
    var counter: Int = 0
    /**
     * Each MutableStateFlow is paired with a read-only view from asStateFlow, so collectors can
     * observe values but not set them; purchaseState starts at Idle.
     */
    val purchaseState = MutableStateFlow<BillingEvent>(BillingEvent.Idle)
    val purchaseStateFlow = purchaseState.asStateFlow()
    val connectionState = MutableStateFlow<BillingResponse?>(null)
    val connectionStateFlow = connectionState.asStateFlow()
    val queryState = MutableStateFlow<List<ProductInfo>?>(null)
    val queryStateFlow = queryState.asStateFlow()
    /**
     * acknowledgePurchase reads this map to choose between consuming and acknowledging, so a
     * purchase whose product id has no entry is treated as a membership.
     */
    val productDetailsById = LinkedHashMap<String, ProductInfo>()

    val billingClient: AppBillingClient

    init {
        val builder = AppBillingClient.newBuilder(context)
        builder.setListener(this)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingClient = builder.build()

        // Because connecting starts during construction, calls made before it completes find
        // isReady false.
        billingClient.startConnection(ClientStateCallback(this, 10))
    }

    fun loadProductDetails(type: String, productIds: ArrayList<String>) {
        // Unlike jejeIndex, a client that is not ready only logs here: no state is emitted and the
        // caller gets no result.
        if(!billingClient.isReady()) {
            AppLogger.log("billing client not ready")
            return
        }

        val productList = productIds.map { id ->
            val product = QueryProductDetailsParams.Product.newBuilder()
            product.setProductId(id)
            product.setProductType(type)
            product.build()
        }

        val queryParams = QueryProductDetailsParams.newBuilder()
        queryParams.setProductList(productList)

        billingClient.queryProductDetailsAsync(queryParams.build(), ProductDetailsCallback(0, type, this))
    }

    fun acknowledgePurchase(purchases: PurchaseRecord) {
        val productId = purchases.products.firstOrNull() ?: ""
        val productDetail = productDetailsById[productId]

        // "inapp" is the library's one-time product type, and only those purchases are consumed;
        // every other type, or a missing detail, takes the acknowledge path with the label
        // "membership".
        val isConsumable = productDetail?.productType == "inapp"
        val productType = when(isConsumable) {
            true -> "appreciation"
            else -> "membership"
        }

        // In the library's Purchase.PurchaseState, 1 is PURCHASED and 2 is PENDING; any other
        // value leaves purchaseState unchanged.
        if(purchases.purchaseState == 1) {
            if(isConsumable) {
                val token = purchases.purchaseToken
                if (token != null) {
                    val consumeParams = ConsumeParams.newBuilder()
                    consumeParams.setPurchaseToken(token)
                    // No event is emitted here; AckCallback gets the purchase and its label for
                    // when the async call finishes.
                    billingClient.consumeAsync(consumeParams.build(), AckCallback(this, purchases, productType))
                    return
                }
                ErrorReporter.report("Purchase token must be set")
                return
            }

            val isAcknowledged = purchases.isAcknowledged
            if(!isAcknowledged) {
                val token = purchases.purchaseToken
                if (token != null) {
                    val ackParams = AcknowledgePurchaseParams.newBuilder()
                    ackParams.setPurchaseToken(token)
                    billingClient.acknowledgePurchase(ackParams.build(), AckCallback(this, purchases, productType))
                    return
                }
                ErrorReporter.report("Purchase token must be set")
                return
            }

            // A purchase that is already acknowledged skips the server call and reports success
            // straight away, so it is not acknowledged twice.
            AppLogger.log("purchase state", purchases.purchaseState)
            purchaseState.value = BillingEvent.PurchaseSuccess(purchases, productType)
            return
        }
        if(purchases.purchaseState == 2) {
            AppLogger.log("purchase state", purchases.purchaseState)
            purchaseState.value = BillingEvent.PurchaseFailure(purchases, productType)
        }
    }

    fun jejeIndex(activity: Activity, productDetails: ProductInfo, offerId: String) {
        val isReady = billingClient.isReady
        if (!isReady) {
            // A client that is not ready is reported as a BillingFailure with response code -1,
            // the library's SERVICE_DISCONNECTED, and the flow is not launched.
            val resultBuilder = BillingResponse.newBuilder()
            resultBuilder.setResponseCode(-1)
            val result = resultBuilder.build()
            purchaseState.value = BillingEvent.BillingFailure(result)
            return
        }

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        productParams.setProductDetails(productDetails)
        // The one-time offer token is set first; for subscriptions the block below replaces it
        // with the token of the first subscription offer.
        if(productDetails.oneTimePurchaseOfferDetails != null) {
            val oneTimeToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            if (oneTimeToken != null) {
                productParams.setOfferToken(oneTimeToken)
            }
        }

        if(productDetails.productType == "subs") {
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if(offerToken != null) {
                // An empty token reports the problem and stops the launch, while a null token only
                // logs and the flow still launches without a subscription offer token.
                if (TextUtils.isEmpty(offerToken)) {
                    ErrorReporter.report("offerToken can not be empty")
                    return
                }
                productParams.setOfferToken(offerToken)
            } else {
                AppLogger.log("missing offer token")
            }
        }

        val flowParams = BillingFlowParams.newBuilder()
        val productDetailsParamsList = listOf(productParams.build())
        flowParams.setProductDetailsParamsList(ArrayList(productDetailsParamsList))
        // With no user, the null userId becomes the text "null" through toString.
        flowParams.setObfuscatedAccountId(AppPreferences.user?.userId.toString())

        billingClient.launchBillingFlow(activity, flowParams.build())
        // PurchaseLaunched is set whatever launchBillingFlow returns; the actual outcome arrives
        // later in onPurchasesUpdated.
        purchaseState.value = BillingEvent.PurchaseLaunched
    }

    override fun onPurchasesUpdated(billingResult: BillingResponse, purchases: MutableList<PurchaseRecord>?) {
        // Code 0 is OK; any other code, or a null list, emits BillingFailure carrying the
        // library's result. Purchases in states other than 1 and 2 are skipped.
        if(billingResult.responseCode == 0 && purchases != null) {
            for(purchase in purchases) {
                if(purchase.purchaseState == 1) {
                    acknowledgePurchase(purchase)
                } else if(purchase.purchaseState == 2) {
                    acknowledgePurchase(purchase)
                    AppLogger.log("purchase state", purchase.purchaseState)
                }
            }
        } else {
            purchaseState.value = BillingEvent.BillingFailure(billingResult)
        }
    }
}
