package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of apps/brief: the audio brief shown on the home feed.
 */
class WpaioResponse(
    @field:SerializedName("content") val content: WpAioContent? = null
)
