package unnamed

/**
 * A row of a multi-type list; viewType picks the row's layout in the adapter.
 */
abstract class ListItem {
    abstract val viewType: Int
}
