package unnamed

/**
 * The comment sort as its button shows it: the stored value ("terbaru", from the route) with a
 * capital first letter, so "terbaru" gives "Terbaru"; a label already shown that way is unchanged.
 */
fun normalizeSortBy(sortBy: String): String =
    sortBy.lowercase().replaceFirstChar { it.titlecase() }
