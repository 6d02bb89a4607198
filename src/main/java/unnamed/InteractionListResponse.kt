package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One page of the articles the reader reacted to (liked, bookmarked...), newest first.
 */
data class InteractionListResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("page") val page: Int?,
    @SerializedName("total") val total: Int?,
    @SerializedName("total_page") val totalPage: Int?,
    @SerializedName("data") val data: List<JsonObject>?
)
