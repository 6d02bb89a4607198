/*
 * Binds one row of the index list that holds a horizontal strip of widgets. When the bound model
 * is a WidgetListItem, the row's inner RecyclerView gets a horizontal layout manager, a new
 * IndexWidgetHorizontalAdapter over that item's widgets, and the view pool passed in by the
 * caller, which several rows can share. Any other model type leaves the row as it was.
 */
package com.belneza.kompas.official.index.itemview.widgets

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.belneza.kompas.official.index.data.IndexItemUiModel

class IndexHorizontalListWidgetViewHolder(
    private val fragment: IndexFragment, private val viewPool: RecyclerView.RecycledViewPool, view: View) : IndexViewHolder(view) {
    override fun onBind(data: IndexItemUiModel) {
        val horList = data as? IndexItemUiModel.WidgetListItem
        if (horList != null) {
            val channelRecyclerView = itemView.findViewById<RecyclerView>(R.id.rvWidgetList)
            // A new layout manager and adapter are set on every bind, so a recycled row drops the
            // widgets of the item it showed before.
            channelRecyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
            val adapter = IndexWidgetHorizontalAdapter(fragment, horList.items())
            channelRecyclerView.adapter = adapter
            channelRecyclerView.recycledViewPool = viewPool
        }
    }
}
