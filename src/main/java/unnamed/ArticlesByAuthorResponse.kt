package unnamed

import com.belneza.kompas.official.index.data.raw.Latest
import com.google.gson.annotations.SerializedName

/**
 * One page of an author's articles (apps/article?author_id=).
 */
data class ArticlesByAuthorResponse(
    @SerializedName("latest") val latest: List<Latest>?,
    @SerializedName("total_page") val totalPage: Int?
)
