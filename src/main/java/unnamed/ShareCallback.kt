package unnamed

/**
 * A For You row's click, handed to the screen's navigateTo. kind tells the rows apart: 0 a section
 * title's action (its destination), 1 the notification prompt (its position, which leaves the
 * list), 2 a recommended channel, 3 an article, 4 an article of a horizontal list.
 */
class ShareCallback(val adapter: ForYouAdapter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as String?)?.let { adapter.fragment.navigateTo(it, HashMap()) }
            1 -> adapter.submitList(adapter.currentList.filterIndexed { index, _ -> index != value })
            2 -> (value as ChannelRecommendation).let { adapter.fragment.navigateTo("channel", hashMapOf("id" to it.id, "channel" to it.title)) }
            3 -> adapter.fragment.navigateTo("detail", hashMapOf("guid" to (value as ArticleModel).guid))
            else -> adapter.fragment.navigateTo("detail", hashMapOf("guid" to (value as Article).guid))
        }
    }
}
