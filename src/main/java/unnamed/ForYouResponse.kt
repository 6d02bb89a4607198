/*
 * Gson model for three optional lists keyed by the names given in SerializedName; absent keys stay
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ForYouResponse(
    @field:SerializedName("rekomendasi_kanal") val rekomendasiKanal: List<ChannelRecommendation>? = null,
    @field:SerializedName("rekomendasi") val rekomendasi: List<ArticleHorizontal>? = null,
    @field:SerializedName("latest") val latest: List<ArticleData>? = null
)
