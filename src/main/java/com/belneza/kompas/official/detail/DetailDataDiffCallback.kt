package com.belneza.kompas.official.detail

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.detail.data.DetailItemUiModel

/**
 * Tells the adapter what changed between the list it showed last and [updateAdapter]'s new list.
 * An item counts as the same one when its view type and hash (the adapter's item id) match.
 */
class DetailDataDiffCallback {
    private var oldList: List<DetailItemUiModel> = emptyList()

    fun updateAdapter(newList: List<DetailItemUiModel>, adapter: RecyclerView.Adapter<*>) {
        val old = oldList
        val new = newList.toList()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition].viewType == new[newItemPosition].viewType &&
                    old[oldItemPosition].hashCode() == new[newItemPosition].hashCode()
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]
        }).dispatchUpdatesTo(adapter)
        oldList = new
    }
}
