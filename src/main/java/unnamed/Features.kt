package unnamed

/**
 * Feature switches of the app's screens.
 */
object Features {
    /** The unread badge on the toolbar's notification icon; nothing in the app turns it on. */
    fun isBadgeEnabled(): Boolean = false
}
