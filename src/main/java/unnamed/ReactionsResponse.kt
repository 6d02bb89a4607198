package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Reply of the reaction status request: the reader's reactions to one article.
 */
data class ReactionsResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("data") val data: ArticleInteractionStatus?
)
