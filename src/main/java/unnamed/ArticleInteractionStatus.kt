package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The reader's reactions to one article as the server keeps them (the "data" of a reaction
 * status reply).
 */
data class ArticleInteractionStatus(
    @SerializedName("guid") val guid: String?,
    @SerializedName("like") val like: Boolean?,
    @SerializedName("dislike") val dislike: Boolean?,
    @SerializedName("bookmark") val bookmark: Boolean?,
    @SerializedName("total_like") val totalLike: Int?
)
