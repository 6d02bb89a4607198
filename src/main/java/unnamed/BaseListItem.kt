package unnamed

/**
 * A row of the interest lists; viewType picks the row's layout in the adapter.
 */
abstract class BaseListItem {
    abstract val viewType: Int
}
