/*
 * Shows a list of article-tag UI models in a RecyclerView, choosing one of three holder types from
 * each item's viewType. Article holders get their row and overflow clicks wired to the fragment's
 * openDestination and openDialog when they are created. When a loading row is attached to the
 * window, the owner is signalled through onReachEnd. List changes are diffed by full equality of
 * the models.
 */
package com.belneza.kompas.official.articletag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel
import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel.ViewType.ARTICLE_LIST_ITEM
import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel.ViewType.HEADER
import com.belneza.kompas.official.articletag.itemview.ATItemArticleListItemViewHolder
import com.belneza.kompas.official.articletag.itemview.ATItemHeaderViewHolder
import com.belneza.kompas.official.articletag.itemview.ATItemLoadingViewHolder
import com.belneza.kompas.official.articletag.itemview.ArticleTagViewHolder
import com.belneza.kompas.official.databinding.ForyouHeaderItemBinding
import com.belneza.kompas.official.databinding.ForyouVerticalArticleListItemBinding
import com.belneza.kompas.official.databinding.IndexItemLoadingBinding

class ArticleTagAdapter(
    private val articleTagFragment: ArticleTagFragment
) : ListAdapter<ArticleTagItemUiModel, ArticleTagViewHolder>(DiffCallback()) {

    /**
     * Stays null until the owner sets it; while null, attaching a loading row does nothing. It
     * fires on every attach, so a loading row that scrolls off and back fires it again.
     */
    var onReachEnd: (() -> Unit)? = null

    /**
     * The model's viewType must match one of the ViewType .value constants checked in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = currentList[position].viewType

    override fun onBindViewHolder(holder: ArticleTagViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleTagViewHolder {
        // Only the article and header values are matched explicitly; every other viewType,
        // including unknown ones, gets a loading holder.
        return when (viewType) {
            ARTICLE_LIST_ITEM.value -> {
                val binding = ForyouVerticalArticleListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ATItemArticleListItemViewHolder(binding).also {
                    // The callbacks are set once per created holder and stay in place while the
                    // holder is recycled and rebound to other items.
                    it.onArticleClick = articleTagFragment::openDestination
                    it.onOverflowClick = articleTagFragment::openDialog
                }
            }
            HEADER.value -> {
                val binding = ForyouHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ATItemHeaderViewHolder(binding)
            }

            else -> {
                val binding = IndexItemLoadingBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ATItemLoadingViewHolder(binding)
            }
        }
    }

    /**
     * Runs each time a holder becomes attached, not only on its first bind, so reaching the
     * loading row can trigger the callback repeatedly.
     */
    override fun onViewAttachedToWindow(holder: ArticleTagViewHolder) {
        if (holder is ATItemLoadingViewHolder) {
            onReachEnd?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    private class DiffCallback : DiffUtil.ItemCallback<ArticleTagItemUiModel>() {

        /**
         * Identity is whole-object equality, so an article whose title changes counts as a
         * different item and is diffed as a removal plus an insertion rather than an in-place
         * update.
         */
        override fun areItemsTheSame(oldItem: ArticleTagItemUiModel, newItem: ArticleTagItemUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ArticleTagItemUiModel, newItem: ArticleTagItemUiModel): Boolean {
            return oldItem == newItem
        }

    }
}
