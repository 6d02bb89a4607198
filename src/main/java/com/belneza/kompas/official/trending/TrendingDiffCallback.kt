package com.belneza.kompas.official.trending

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.trending.data.TrendingItemUiModel

/**
 * Diffs the list the adapter last showed against a new one and sends the changes to the adapter.
 * Articles are the same item when their guid matches.
 */
class TrendingDiffCallback : DiffUtil.Callback() {

    private var oldList: List<TrendingItemUiModel> = emptyList()
    private var newList: List<TrendingItemUiModel> = emptyList()

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem is TrendingItemUiModel.ArticleListItem && newItem is TrendingItemUiModel.ArticleListItem) {
            return oldItem.guid == newItem.guid
        }
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    fun updateAdapter(newData: List<TrendingItemUiModel>, adapter: RecyclerView.Adapter<*>) {
        newList = newData
        DiffUtil.calculateDiff(this).dispatchUpdatesTo(adapter)
        oldList = newData
    }
}
