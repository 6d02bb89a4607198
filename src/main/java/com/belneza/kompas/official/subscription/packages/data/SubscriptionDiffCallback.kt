package com.belneza.kompas.official.subscription.packages.data

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the rows last shown and tells the adapter which rows a new list changed. Rows compare by
 * equality, for identity and contents alike.
 */
class SubscriptionDiffCallback {
    private var items: List<SubscriptionItemUiModel> = emptyList()

    fun updateAdapter(newItems: List<SubscriptionItemUiModel>, adapter: RecyclerView.Adapter<*>) {
        val oldItems = items
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        })
        items = newItems.toList()
        result.dispatchUpdatesTo(adapter)
    }
}
