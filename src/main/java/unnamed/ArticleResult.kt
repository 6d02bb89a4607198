package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Fields are filled from the JSON keys named in SerializedName.
 */
data class ArticleResult(

    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("description")
    val description: String,

    @field:SerializedName("list_article")
    val listArticle: List<Article2>
) {
    /**
     * The output says Result, not ArticleResult.
     */
    override fun toString(): String {
        return "Result(title=" + title + ", description=" + description + ", listArticle=" + listArticle + ")"
    }
}
