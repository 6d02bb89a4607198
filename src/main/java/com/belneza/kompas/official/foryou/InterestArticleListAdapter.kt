/*
 * Displays one channel's article list with RecyclerView's ListAdapter, mapping each item's
 * viewType to an ad, article, error or loading view holder that binds its own item. When a loading
 * row is attached to the window, the adapter calls onReachEnd so the owner can fetch more. Diffing
 * treats items with equal viewType as the same item.
 */
package com.belneza.kompas.official.foryou

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.foryou.itemView.channelListItem.ChannelArticleListErrorViewHolder
import com.belneza.kompas.official.foryou.itemView.channelListItem.ChannelArticleListItemViewHolder
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListDfpAdViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListLoadingViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListViewHolder

class InterestArticleListAdapter(val fragment: InterestArticleListFragment, val channel: String)
    : ListAdapter<ArticleListItemUiModel, ArticleListViewHolder>(ArticleListItemDiffCallback()) {

    /**
     * Set by the owner; it is invoked each time a loading row becomes attached, so it can fire
     * again if that row reattaches.
     */
    var onReachEnd: (() -> Unit)? = null

    override fun onBindViewHolder(holder: ArticleListViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Any viewType not matched below, the loading type included, falls through to the loading
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleListViewHolder {
        return if (viewType == ArticleListItemUiModel.ViewType.GOOGLE_BANNER_AD.intValue) {
            ArticleListDfpAdViewHolder(
                channel,
                LayoutInflater.from(parent.context).inflate(2131558435, parent, false)
            )
        } else if (viewType == ArticleListItemUiModel.ViewType.ARTICLE_LIST_ITEM.intValue) {
            ChannelArticleListItemViewHolder(
                fragment,
                LayoutInflater.from(parent.context).inflate(2131558655, parent, false)
            )
        } else if (viewType == ArticleListItemUiModel.ViewType.ERROR.intValue) {
            ChannelArticleListErrorViewHolder(
                fragment,
                LayoutInflater.from(parent.context).inflate(2131558635, parent, false)
            )
        } else {
            ArticleListLoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(2131558720, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Attachment of the loading row acts as the end-of-list signal; other holders are ignored.
     */
    override fun onViewAttachedToWindow(holder: ArticleListViewHolder) {
        if (holder is ArticleListLoadingViewHolder) {
            onReachEnd?.invoke()
        }
    }

    private class ArticleListItemDiffCallback : DiffUtil.ItemCallback<ArticleListItemUiModel>() {

        override fun areContentsTheSame(oldItem: ArticleListItemUiModel, newItem: ArticleListItemUiModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity depends on viewType alone, so replacing one article with another of the same
         * type at a position is diffed as a change in place rather than as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: ArticleListItemUiModel, newItem: ArticleListItemUiModel): Boolean {
            return oldItem.viewType == newItem.viewType
        }
    }
}
