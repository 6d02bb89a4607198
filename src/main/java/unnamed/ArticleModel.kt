package unnamed

/**
 * An article with every field present, as built by ArticleData.toArticleModel; in the For You
 * list it is an article row (viewType 3).
 */
data class ArticleModel(
    val guid: String,
    val image: String,
    val channel: String,
    val title: String,
    val date: String,
    val url: String
) : AdViewItem() {
    override val viewType: Int = 3
}
