package unnamed

import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * An article of the day's list ("Hari Ini"), opened with its list type as origin.
 */
class ArticleListItemViewHolder(val binding: ArticleListItemBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var listener: ItemClickHandler? = null

    override fun bind(model: IndexItemUiModel) {
        val item = model as? IndexItemUiModel.ArticleListItem ?: return
        ArticleRows.bind(
            this, item, item.type.ifEmpty { "latest" }, binding.channelView, binding.titleView,
            binding.dateView, binding.thumbnailView, binding.overflowButton, listener
        )
    }
}
