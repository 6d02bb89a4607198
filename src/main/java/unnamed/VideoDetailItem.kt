package unnamed

/**
 * A recommended video on the video detail page; time is the publish time in epoch milliseconds.
 */
data class VideoDetailItem(
    val code: String,
    val title: String,
    val author: String,
    val link: String,
    val time: Long,
    val thumbnail: String,
    val category: String,
    val externalLink: String,
    val tags: List<String> = emptyList()
)
