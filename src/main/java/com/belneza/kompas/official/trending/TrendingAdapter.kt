/*
 * Feeds a RecyclerView of trending rows by reading the fragment's view model state on every count,
 * type and bind call, so the adapter keeps no list of its own. Each row's view type picks a holder
 * in onCreateViewHolder, and article rows send their clicks back to the fragment. When a loading
 * row attaches, the onReachEnd callback fires, which the owner can use to ask for more items. New
 * lists go through update to a diff helper, together with this adapter.
 */
package com.belneza.kompas.official.trending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.trending.data.TrendingItemUiModel
import com.belneza.kompas.official.trending.itemView.TrendingItemArticleListItemViewHolder
import com.belneza.kompas.official.trending.itemView.TrendingItemDfpAdViewHolder
import com.belneza.kompas.official.trending.itemView.TrendingItemLoadingViewHolder
import com.belneza.kompas.official.trending.itemView.TrendingItemViewHolder
import com.belneza.kompas.official.trending.itemView.TrendingNoConnectionViewHolder
import unnamed.ArticleListItemBinding
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.databinding.LoadingBinding
import com.belneza.kompas.official.databinding.SearchAdItemBinding

class TrendingAdapter(
        private val fragment: TrendingFragment
) : RecyclerView.Adapter<TrendingItemViewHolder>() {

    /**
     * Set by the owner; while it is null, reaching the end does nothing.
     */
    var onReachEnd: (() -> Unit)? = null

    /**
     * The state is read live, so count, type and bind all see the list the state holds at that
     * moment; a null state counts as an empty list.
     */
    private fun getData(): List<TrendingItemUiModel>? { return fragment.viewModel.dataState.value}

    private val diffCallback = TrendingDiffCallback()

    override fun getItemCount(): Int = getData()?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val item = getData()?.get(position)
        // When no data is loaded, the view type falls back to 0.
        return item?.viewType ?: 0
    }

    override fun onBindViewHolder(holder: TrendingItemViewHolder, position: Int) {
        getData()?.let { data -> holder.onBind(data[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingItemViewHolder {
        return when (viewType) {

            TrendingItemUiModel.ViewType.DFP_AD.intValue -> {
                TrendingItemDfpAdViewHolder(
                        SearchAdItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            TrendingItemUiModel.ViewType.ARTICLE_LIST_ITEM.intValue -> {
                val holder = TrendingItemArticleListItemViewHolder(
                        fragment, ArticleListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
                // Both listeners forward straight to the fragment, so opening an article or its
                // overflow dialog is handled there.
                holder.setOnArticleClick { articleId, fromList -> fragment.openArticle(articleId, fromList) }
                holder.setOnOverflowClick { articleId, contentType, articleUrl, timestamp, sharePub, tags ->
                    fragment.openDialog(articleId, contentType, articleUrl, timestamp, sharePub, tags)
                }
                holder
            }

            TrendingItemUiModel.ViewType.LOADING_ITEM.intValue -> {
                TrendingItemLoadingViewHolder(
                        LoadingBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            TrendingItemUiModel.ViewType.ERROR.intValue -> {
                TrendingNoConnectionViewHolder(
                        fragment, ErrorLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            else -> {
                // Any view type not matched above gets a loading row instead of failing.
                TrendingItemLoadingViewHolder(
                        LoadingBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
        }
    }

    // A visible loading item means the list end was reached
    override fun onViewAttachedToWindow(holder: TrendingItemViewHolder) {
        if (holder is TrendingItemLoadingViewHolder) {
            // This fires each time a loading holder is reattached, so scrolling away and back can
            // call it again.
            onReachEnd?.invoke()
        }
    }

    fun update(newData: List<TrendingItemUiModel>) {
        // The new list is handed to the diff helper along with this adapter.
        diffCallback.updateAdapter(newData, this)
    }
}
