/*
 * Binds an IndexItem.ShortList entry into a nested horizontal RecyclerView (R.id.l4) and ignores
 * any other item type. Each bind first sets the row's background color from AppPrefs.isDarkMode().
 * It then attaches a new horizontal LinearLayoutManager, a new IndexShortHorizontalAdapter over
 * data.items(), and the shared view pool.
 */
package com.belneza.kompas.official.index.itemview.shorts

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.belneza.kompas.official.util.AppPrefs
import o1.IndexItem

/**
 * The caller supplies viewPool, so nested lists that share it can reuse item holders across rows.
 */
class IndexShortListViewHolder(
    private val fragment: IndexFragment,
    private val viewPool: RecyclerView.RecycledViewPool,
    view: View) : IndexViewHolder(view) {
    override fun onBind(data: IndexItem) {
        if (data is IndexItem.ShortList){


            // Both branches set a color because a recycled holder may still carry the color from
            // an earlier bind.
            if(!AppPrefs.isDarkMode()){
                itemView.findViewById<RecyclerView>(R.id.l4).setBackgroundColor(
                    Color.parseColor("#F4F4F4"))
            }
            else{
                itemView.findViewById<RecyclerView>(R.id.l4).setBackgroundColor(
                    Color.parseColor("#262626"))
            }


            // A new layout manager and adapter are made on every bind, so a rebound row starts
            // again from its first item.
            itemView.findViewById<RecyclerView>(R.id.l4).let {
                it.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                it.adapter = IndexShortHorizontalAdapter(fragment, data.items())
                it.setRecycledViewPool(viewPool)
            }
        }
    }
}
