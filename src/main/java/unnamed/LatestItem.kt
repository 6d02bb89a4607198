/*
 * Gson-mapped latest entry; each property binds to the JSON key in its SerializedName annotation.
 * Only thumb may be null, and image and suptitle are private, so only toString exposes them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LatestItem(
    @SerializedName("channel") val channel: String,
    @SerializedName("date") val date: String,
    @SerializedName("guid") val guid: String,
    @SerializedName("image") private val image: String,
    @SerializedName("suptitle") private val suptitle: String,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
) {
    override fun toString(): String =
        "Latest(channel=$channel, date=$date, guid=$guid, image=$image, suptitle=$suptitle, thumb=$thumb, title=$title, url=$url)"
}
