package unnamed

/**
 * The article id in an article link, the path segment after the date:
 * "https://news.example/read/2025/06/12/a-250612-01/judul" gives "a-250612-01". A link that is not
 * an article link gives "".
 */
fun String.extractArticleId(): String =
    Regex("/read/\\d{4}/\\d{2}/\\d{2}/([^/?#]+)").find(this)?.groupValues?.get(1) ?: ""
