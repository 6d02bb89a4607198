package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One entry of the "home_widget" remote config list: the widget page to show.
 */
data class ConfigItem(
    @SerializedName("value") val value: String?
)
