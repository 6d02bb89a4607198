/*
 * Shows search history, filter controls, results, ads and errors in one RecyclerView. Each
 * SearchItemUiModel carries a viewType, and onCreateViewHolder picks the matching holder, checks
 * its required views, then hooks the holder's click lambdas to the Callbacks listener. Clicks
 * therefore reach the owner as searchQuery, removeSearchHistory, changeSortType, focusSearchView,
 * or navigateTo with a destination name and a string map. Any viewType that is not matched falls
 * back to a loading row, and when such a row is attached, onReachEnd lets the owner react. Lists
 * arrive through ListAdapter, and DiffCallback treats two items as the same only when they are
 * equal.
 */
package com.belneza.kompas.official.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.LoadingBinding
import com.belneza.kompas.official.databinding.SearchAdItemBinding
import com.belneza.kompas.official.databinding.SearchHistoryItemBinding
import com.belneza.kompas.official.databinding.SearchItemErrorBinding
import com.belneza.kompas.official.databinding.SearchItemFilterBinding
import com.belneza.kompas.official.search.data.SearchItemUiModel
import com.belneza.kompas.official.search.itemView.SearchAdViewHolder
import com.belneza.kompas.official.search.itemView.SearchArticleListItemViewHolder
import com.belneza.kompas.official.search.itemView.SearchErrorViewHolder
import com.belneza.kompas.official.search.itemView.SearchFilterViewHolder
import com.belneza.kompas.official.search.itemView.SearchHistoryItemViewHolder
import com.belneza.kompas.official.search.itemView.SearchHistoryTitleViewHolder
import com.belneza.kompas.official.search.itemView.SearchItemViewHolder
import com.belneza.kompas.official.search.itemView.SearchLoadingViewHolder
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import unnamed.ArticleListItemBinding
import unnamed.ErrorReporter
import unnamed.SearchHistoryEntry
import unnamed.LinearLayoutHolder
import unnamed.ViewFinder
import unnamed.ViewInflater

class SearchAdapter(
    private val listener: Callbacks
) : ListAdapter<SearchItemUiModel, SearchItemViewHolder>(DiffCallback()) {

    override fun getItemCount(): Int = currentList.count()

    /**
     * The model's viewType must equal one of the ViewType intValues below, or the row is built as
     * a loading row.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) = holder.onBind(data = currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {

        return when(viewType) {
            SearchItemUiModel.ViewType.SEARCH_HISTORY_TITLE.intValue -> {
                // The title row checks no child views, only that inflation returned a view, and
                // its root must be a LinearLayout.
                val layoutView = ViewInflater.inflate(parent, R.layout.search_item_history_title, parent, false)
                    ?: ErrorReporter.fail("rootView")
                SearchHistoryTitleViewHolder(LinearLayoutHolder(layoutView as LinearLayout))
            }
            SearchItemUiModel.ViewType.SEARCH_HISTORY_ITEM.intValue -> {
                val layoutView = ViewInflater.inflate(parent, R.layout.search_item_history_item, parent, false)
                // id of the view checked last, reported when it is missing
                var missingId = R.id.searchHistoryItemRemove
                run {
                    val searchHistoryItemRemove =
                        ViewFinder.findChildViewById(R.id.searchHistoryItemRemove, layoutView) as Button? ?: return@run
                    missingId = R.id.searchHistoryItemTitle
                    val searchHistoryItemTitle =
                        ViewFinder.findChildViewById(R.id.searchHistoryItemTitle, layoutView) as TextView? ?: return@run
                    val holder = SearchHistoryItemViewHolder(
                        SearchHistoryItemBinding(layoutView as ConstraintLayout, searchHistoryItemRemove, searchHistoryItemTitle)
                    )
                    // Tapping the row searches for the query the holder hands back; the remove
                    // button passes the entry to removeSearchHistory.
                    holder.onItemClick = { query ->
                        listener.searchQuery(query)
                    }
                    holder.onButtonClick = { item ->
                        listener.removeSearchHistory(item)
                    }
                    return holder
                }
                ErrorReporter.fail("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
            }
            SearchItemUiModel.ViewType.SEARCH_FILTER.intValue -> {
                val layoutView = ViewInflater.inflate(parent, R.layout.search_item_filter, parent, false)
                // id of the view checked last, reported when it is missing
                var missingId = R.id.searchFilterButton
                run {
                    val searchFilterButton =
                        ViewFinder.findChildViewById(R.id.searchFilterButton, layoutView) as Button? ?: return@run
                    missingId = R.id.searchGroupButton
                    val searchGroupButton =
                        ViewFinder.findChildViewById(R.id.searchGroupButton, layoutView) as ChipGroup? ?: return@run
                    missingId = R.id.searchLatestButton
                    // Both sort chips must exist, but only the ChipGroup that holds them goes into
                    // the binding.
                    if (ViewFinder.findChildViewById(R.id.searchLatestButton, layoutView) as Chip? == null) return@run
                    missingId = R.id.searchRelevanceButton
                    if (ViewFinder.findChildViewById(R.id.searchRelevanceButton, layoutView) as Chip? == null) return@run
                    missingId = R.id.searchTotalResult
                    val searchTotalResult =
                        ViewFinder.findChildViewById(R.id.searchTotalResult, layoutView) as TextView? ?: return@run
                    val holder = SearchFilterViewHolder(
                        SearchItemFilterBinding(
                            layoutView as ConstraintLayout,
                            searchFilterButton,
                            searchGroupButton,
                            searchTotalResult
                        )
                    )
                    // The sort type string is passed through unchanged.
                    holder.changeSortType = { listener.changeSortType(it) }
                    // The filter button opens "filter_dialog" with an empty map.
                    holder.onButtonClick = { listener.navigateTo("filter_dialog", hashMapOf()) }
                    return holder
                }
                ErrorReporter.fail("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
            }
            SearchItemUiModel.ViewType.SEARCH_LIST_ITEM.intValue -> {
                // Built straight from a binding, so this row and the ad row skip the view-by-view
                // check used by the other rows.
                val layoutView = ArticleListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                val holder = SearchArticleListItemViewHolder(layoutView)
                // The overflow button hands the article to "article_dialog" as a string map. date
                // and thumbnail are turned into text with toString, and the receiver reads these
                // exact keys.
                holder.onOverflowClick = { guid, channel, title, date, thumbnail, link ->
                    listener.navigateTo("article_dialog", hashMapOf(
                        "guid" to guid,
                        "channel" to channel,
                        "title" to title,
                        "date" to date.toString(),
                        "thumbnail" to thumbnail.toString(),
                        "link" to link
                    ))
                }
                // A tap on the item picks its own destination and data, and they are passed on
                // unchanged.
                holder.onItemClick = { navigationData, destination ->
                    listener.navigateTo(destination, navigationData)
                }
                holder
            }
            SearchItemUiModel.ViewType.ERROR.intValue -> {
                val layoutView = ViewInflater.inflate(parent, R.layout.search_item_error, parent, false)
                // id of the view checked last, reported when it is missing
                var missingId = R.id.errorChangeQueryButton
                run {
                    val errorChangeQueryButton =
                        ViewFinder.findChildViewById(R.id.errorChangeQueryButton, layoutView) as Button? ?: return@run
                    missingId = R.id.errorMessage
                    val errorMessage = ViewFinder.findChildViewById(R.id.errorMessage, layoutView) as TextView? ?: return@run
                    // The error layout's root must be a LinearLayout for this binding.
                    val holder =
                        SearchErrorViewHolder(SearchItemErrorBinding(layoutView as LinearLayout, errorChangeQueryButton, errorMessage))
                    // The error row's button returns focus to the search field through
                    // focusSearchView.
                    holder.onButtonClick = { listener.focusSearchView() }
                    return holder
                }
                ErrorReporter.fail("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
            }
            SearchItemUiModel.ViewType.DFP_AD.intValue -> {
                val layoutView = SearchAdItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                SearchAdViewHolder(layoutView)
            }
            else -> {
                val layoutView = LoadingBinding.inflate(LayoutInflater.from(parent.context), parent)
                SearchLoadingViewHolder(layoutView)
            }
        }

    }

    /**
     * Null by default, so attaching a loading row then does nothing.
     */
    var onReachEnd: (() -> Unit)? = null

    override fun onViewAttachedToWindow(holder: SearchItemViewHolder) {
        // RecyclerView calls this each time a view is attached, so a loading row that scrolls out
        // and back in fires onReachEnd again.
        if (holder is SearchLoadingViewHolder) onReachEnd?.invoke()
    }

    /**
     * Implemented by the screen that owns the list; every click the holders report ends in one of
     * these methods.
     */
    interface Callbacks {
        fun searchQuery(query: String)
        /**
         * destination is "filter_dialog", "article_dialog" or whatever the article row picks, and
         * every map value is a string.
         */
        fun navigateTo(destination: String, navigationData: HashMap<String, String>)
        fun removeSearchHistory(item: SearchHistoryEntry)
        fun changeSortType(type: String)
        fun focusSearchView()
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchItemUiModel>() {
        /**
         * Identity here is plain equality, so an item whose fields change is reported to
         * RecyclerView as a removal plus an insert rather than as a change.
         */
        override fun areItemsTheSame(oldItem: SearchItemUiModel, newItem: SearchItemUiModel): Boolean = oldItem == newItem
        /**
         * Because items count as the same only when they are equal, this check can only return
         * true whenever it is reached.
         */
        override fun areContentsTheSame(oldItem: SearchItemUiModel, newItem: SearchItemUiModel): Boolean = oldItem == newItem
    }

}
