package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Fields are filled from the JSON keys named in JsonName.
 */
data class ArticleResult(

    @field:JsonName("title")
    val title: String,

    @field:JsonName("description")
    val description: String,

    @field:JsonName("list_article")
    val listArticle: List<Article2>
) {
    /**
     * The output says Result, not ArticleResult.
     */
    override fun toString(): String {
        return "Result(title=" + title + ", description=" + description + ", listArticle=" + listArticle + ")"
    }
}
