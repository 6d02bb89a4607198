package unnamed

/**
 * The notification centre's section title: section 0 heads today's pushes, 1 the older ones.
 */
data class NotificationHeader(val section: Int) : ListItem() {
    override val viewType: Int = 0
}
