package unnamed

/**
 * A row of the subscription package list; viewType picks the row's layout in the adapter.
 */
abstract class RowItem {
    abstract val viewType: Int
}
