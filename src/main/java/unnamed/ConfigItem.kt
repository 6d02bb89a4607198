package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One entry of a remote config list such as home_widget.
 */
data class ConfigItem(
    @SerializedName("value") val value: String? = null
)
