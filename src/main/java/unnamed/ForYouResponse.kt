package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every list defaults to null, so a missing key gives null rather than an empty list.
 */
data class ForYouResponse(
    @field:JsonKey("rekomendasi_kanal") val rekomendasiKanal: List<ChannelRecommendation>? = null,
    @field:JsonKey("rekomendasi") val rekomendasi: List<ArticleHorizontal>? = null,
    @field:JsonKey("latest") val latest: List<ArticleData>? = null
)
