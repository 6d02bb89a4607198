package unnamed

/**
 * An article with every field present, as built by ArticleData.toArticleModel.
 */
data class ArticleModel(
    val guid: String,
    val image: String,
    val channel: String,
    val title: String,
    val date: String,
    val url: String
)
