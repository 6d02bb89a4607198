package unnamed

/**
 * The For You list's row of recommended channels. viewType is always 10.
 */
data class InterestListItem(val items: ArrayList<*>) : AdViewItem() {
    override val viewType: Int = 10
}
