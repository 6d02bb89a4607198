package unnamed

/**
 * The For You activity row's tap (kind 20): the reader's bookmarks open.
 */
class ClickCallbackHandler(val adapter: ForYouAdapter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        adapter.fragment.navigateTo("bookmark", HashMap())
    }
}
