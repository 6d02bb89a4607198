package unnamed

/**
 * An article card in a horizontal list. kind tells which list built it (1: for-you
 * recommendation, from ArticleHorizontal.article), and the five texts follow in that builder's
 * order.
 */
data class Article(
    val kind: Int,
    val guid: String,
    val channel: String,
    val title: String,
    val date: String,
    val image: String
)
