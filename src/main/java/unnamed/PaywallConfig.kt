package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One entry of the content_paywall configuration: the paywall a premium channel belongs to and
 * the subscription ids that open it.
 */
data class PaywallConfig(
    @SerializedName("paywall_id")
    val paywallId: Int,
    @SerializedName("subscriptions")
    val subscriptions: List<String>
)
