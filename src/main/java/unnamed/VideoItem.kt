package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One recommended video as served.
 */
data class VideoItem(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("published_date") val publishedDate: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("tags") val tags: List<String>? = null
)
