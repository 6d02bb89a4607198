package unnamed

/**
 * Ends a For You list that has more articles than it shows; ForYouAdapter gives it the loading row.
 */
data class PagingItem(override val viewType: Int = 4) : AdViewItem()
