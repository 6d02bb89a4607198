/*
 * Gson model for one rolls entry, mapping the JSON keys id, title, longDesc, url, img, profileName
 * and avatar to rolls-prefixed properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RollsItem(
    @SerializedName("id") val rollsId: String,
    @SerializedName("title") val rollsTitle: String,
    @SerializedName("longDesc") val rollsDescription: String,
    @SerializedName("url") val rollsUrl: String,
    @SerializedName("img") val rollsThumb: String,
    @SerializedName("profileName") val rollsChannel: String,
    @SerializedName("avatar") val rollsAvatar: String
)
