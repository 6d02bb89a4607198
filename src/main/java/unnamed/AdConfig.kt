package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class AdConfig(
    @JsonKey("type") private val type: String,
    @JsonKey("adunit") val adunit: String,
    @JsonKey("interval") val interval: Int,
    @JsonKey("screen_count") val screenCount: Int,
    @JsonKey("screens") val screens: List<String>,
) {
    /**
     * Prints the JSON key names, so screenCount appears as screen_count, and type shows here
     * although it is private.
     */
    override fun toString(): String =
        "Config(type=$type, adunit=$adunit, interval=$interval, screen_count=$screenCount, screens=$screens)"
}
