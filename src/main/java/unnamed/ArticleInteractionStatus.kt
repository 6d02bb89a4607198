package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The reader's reactions to one article as the reaction service reports them.
 */
data class ArticleInteractionStatus(
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("like")
    val like: Boolean?,
    @SerializedName("dislike")
    val dislike: Boolean?,
    @SerializedName("bookmark")
    val bookmark: Boolean?,
    @SerializedName("total_like")
    val totalLike: Int?
)
