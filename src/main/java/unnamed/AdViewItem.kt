package unnamed

/**
 * A row of the For You list. ForYouAdapter picks each row's holder by [viewType].
 */
abstract class AdViewItem {
    abstract val viewType: Int
}
