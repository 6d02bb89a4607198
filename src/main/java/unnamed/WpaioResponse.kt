package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Reply of apps/brief: its content names the active audio brief variant (WpAioContent).
 */
data class WpaioResponse(
    @SerializedName("content") val content: WpAioContent?
)
