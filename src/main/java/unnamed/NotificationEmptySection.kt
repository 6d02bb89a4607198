package unnamed

/**
 * The notification centre's only row while no push is stored.
 */
class NotificationEmptySection : ListItem() {
    override val viewType: Int = 2

    override fun equals(other: Any?): Boolean = other is NotificationEmptySection

    override fun hashCode(): Int = viewType
}
