package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "xtra" part of a tracker event: the screen the user came from.
 */
data class TrackerExtra(
    @SerializedName("referer") val referer: String?
)
