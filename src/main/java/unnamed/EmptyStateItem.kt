package unnamed

/**
 * The row a list shows when it has nothing to show. All such rows are equal.
 */
class EmptyStateItem : ListItem() {
    override val viewType = 3

    override fun equals(other: Any?): Boolean = other is EmptyStateItem

    override fun hashCode(): Int = viewType
}
