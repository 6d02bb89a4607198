package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One of the day's top stories (apps/headline_top3). Gson leaves missing fields null.
 */
data class DailyTopStory(
    @SerializedName("guid") val guid: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("date") val date: String?
)
