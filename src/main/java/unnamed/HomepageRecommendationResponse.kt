package unnamed

import com.belneza.kompas.official.detail.data.raw.recommendation.Items
import com.google.gson.annotations.SerializedName

/**
 * Recommended articles for the home page, in the same shape as the detail page's recommendations.
 */
data class HomepageRecommendationResponse(
    @SerializedName("totalItems") val totalItems: Int?,
    @SerializedName("items") val items: List<Items>?
)
