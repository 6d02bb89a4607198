package unnamed

/**
 * The loading row at the end of a list that has more pages; showing it asks for the next page. All such rows are equal.
 */
class LoadMoreItem : ListItem() {
    override val viewType = 1

    override fun equals(other: Any?): Boolean = other is LoadMoreItem

    override fun hashCode(): Int = viewType
}
