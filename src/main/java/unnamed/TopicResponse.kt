package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Reply of the topic request (apps/v1/topic). Nothing reads it yet, so its content stays raw.
 */
data class TopicResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("data") val data: JsonElement?
)
