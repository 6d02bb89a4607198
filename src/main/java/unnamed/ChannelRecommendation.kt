package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An entry of the for-you reply's "rekomendasi_kanal" list: an interest topic the feed suggests,
 * which opens that topic's article list.
 */
class ChannelRecommendation(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("thumb") val thumb: String? = null
)
