/*
 * Keeps a channel's rows, builds a holder for each row type, and hands each row to its holder's
 * onBind. Clicks go back to the fragment in three ways. The header's button calls showCalendar, a
 * big article calls navigateTo with its slug, and small articles and the error row reach the
 * fragment through holders built with it. When a loading row is attached it fires the listener set
 * with setOnReachEnd, which is how the next page gets requested.
 */
package com.belneza.kompas.official.menu.pages.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.databinding.LoadingBinding
import com.belneza.kompas.official.databinding.SearchAdItemBinding
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListBigItemViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListDfpAdViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListErrorViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListHeaderViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListLoadingViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListSmallItemViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListViewHolder
import unnamed.ArticleListBigItemBinding
import unnamed.ArticleListItemBinding
import com.belneza.kompas.official.databinding.IndexHeaderItemBinding

/**
 * A channel's list: the day's header (its button opens the calendar), the articles, ad slots, and
 * a loading row at the end that asks for the next page when it comes into view. A premium
 * article opens through [ArticleListFragment.navigateTo], which checks the reader's subscription.
 */
class ArticleListAdapter(
    private val fragment: ArticleListFragment,
    private val channel: String
) : RecyclerView.Adapter<ArticleListViewHolder>() {

    private var items: List<ArticleListItemUiModel> = emptyList()
    /**
     * Null until setOnReachEnd is called, so a loading row attached before then requests nothing.
     */
    private var onReachEnd: (() -> Unit)? = null

    fun setOnReachEnd(listener: () -> Unit) {
        onReachEnd = listener
    }

    fun update(data: List<*>) {
        // Entries that are not ArticleListItemUiModel are dropped, and positions count only the
        // kept ones. For example, five entries with one of another type give four rows.
        items = data.filterIsInstance<ArticleListItemUiModel>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type not named below, a loading row's included, gets the loading holder.
        return when (viewType) {
            ArticleListItemUiModel.ViewType.GOOGLE_BANNER_AD.intValue ->
                ArticleListDfpAdViewHolder(channel, SearchAdItemBinding.inflate(inflater, parent))
            ArticleListItemUiModel.ViewType.HEADER.intValue ->
                ArticleListHeaderViewHolder(IndexHeaderItemBinding.inflate(inflater, parent, false)).apply {
                    onButtonClick = { fragment.showCalendar() }
                }
            ArticleListItemUiModel.ViewType.SMALL_ARTICLE.intValue ->
                ArticleListSmallItemViewHolder(fragment, ArticleListItemBinding.inflate(inflater, parent))
            ArticleListItemUiModel.ViewType.BIG_ARTICLE.intValue ->
                ArticleListBigItemViewHolder(ArticleListBigItemBinding.inflate(inflater, parent)).apply {
                    // The big article opens as "detail" with its slug in a Bundle under the key
                    // "slug".
                    onClickBigArticle = { slug -> fragment.navigateTo("detail", Bundle().apply { putString("slug", slug) }) }
                }
            ArticleListItemUiModel.ViewType.ERROR.intValue ->
                ArticleListErrorViewHolder(fragment, ErrorLayoutBinding.inflate(inflater, parent))
            else -> ArticleListLoadingViewHolder(LoadingBinding.inflate(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: ArticleListViewHolder, position: Int) {
        // Each holder fills itself from its row. The view type chosen above decides which holder
        // gets which row, so the two must agree.
        holder.onBind(items[position])
    }

    override fun onViewAttachedToWindow(holder: ArticleListViewHolder) {
        // This fires on every attach, including when a recycled loading row scrolls back into
        // view, so the listener can run more than once for the same page.
        if (holder is ArticleListLoadingViewHolder) onReachEnd?.invoke()
    }
}
