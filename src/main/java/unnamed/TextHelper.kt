package unnamed

/**
 * Writes a person's name in name case: each word starts upper case, the rest is lower case.
 * Example: "budi SANTOSO" gives "Budi Santoso".
 */
fun String.formatName(): String =
    split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }

/**
 * The first letters of the first two words, upper case. Example: "Budi Santoso" gives "BS".
 */
fun String.getInitials(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }

/**
 * The xml path the comment and interaction calls name an article by: its url without the scheme,
 * the host and the query. Example: "https://news.example/read/2025/06/12/a-1/judul?page=2" gives
 * "read/2025/06/12/a-1/judul". A path comes back unchanged.
 */
fun String.toXmlPath(): String =
    substringBefore('?').replace(Regex("^https?://[^/]+/?"), "")

/**
 * A version name as one number, its dots dropped, for comparing versions. Example: "9.8.5" gives
 * 985, and so does the stored JSON text "\"9.8.5\"". Text that is not a version gives 0.
 */
fun String?.versionToInt(): Int = this?.replace(".", "")?.trim('"')?.toIntOrNull() ?: 0
