/*
 * Holds one ad placement setting that Gson fills from JSON keys such as screen_count. Its toString
 * prints every field, including the private type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdConfig(
    @SerializedName("type") private val type: String,
    @SerializedName("adunit") val adunit: String,
    @SerializedName("interval") val interval: Int,
    @SerializedName("screen_count") val screenCount: Int,
    @SerializedName("screens") val screens: List<String>,
) {
    override fun toString(): String =
        "Config(type=$type, adunit=$adunit, interval=$interval, screen_count=$screenCount, screens=$screens)"
}
