package unnamed

/**
 * A section title of the For You list, with an optional action text and the destination that
 * action opens (e.g. "Lihat Semua" to "bookmark"). viewType is always 1.
 */
data class TitleItem(val title: String, val actionText: String?, val destination: String?) : AdViewItem() {
    override val viewType: Int = 1
}
