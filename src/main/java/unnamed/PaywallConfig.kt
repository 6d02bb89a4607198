package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One entry of the content_paywall configuration: the paywall a premium channel belongs to and
 * the subscription ids that open it, and what its dialog shows. features and benefits hold one
 * text per dialog style (ui_paywall_type); items are the listed benefits.
 */
data class PaywallConfig(
    @SerializedName("paywall_id")
    val paywallId: Int,
    @SerializedName("subscriptions")
    val subscriptions: List<String>,
    @SerializedName("features")
    val features: List<String>? = null,
    @SerializedName("benefits")
    val benefits: List<String>? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("items")
    val items: List<String>? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("image_url_dark")
    val imageUrlDark: String? = null
)
