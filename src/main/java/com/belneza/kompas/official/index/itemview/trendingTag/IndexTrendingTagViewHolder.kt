/*
 * Binds an IndexItem.TrendingTagList into the nested horizontal RecyclerView R.id.k4. Each bind
 * gives it a new layout manager, a new IndexTrendingTagAdapter over data.items(), and the shared
 * view pool.
 */
package com.belneza.kompas.official.index.itemview.trendingTag

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import o1.IndexItem

class IndexTrendingTagViewHolder(
    val viewPool: RecyclerView.RecycledViewPool,
    view: View) : IndexViewHolder(view){
    /**
     * This is read when onBind runs and handed to the new adapter. It must be set before binding,
     * and a later change does not reach an adapter that is already built.
     */
    var onTrendingTagClick : ((String) -> Unit)? = null

    override fun onBind(data: IndexItem) {
        if (data is IndexItem.TrendingTagList){
            with(itemView.findViewById<RecyclerView>(R.id.k4)){
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = IndexTrendingTagAdapter(onTrendingTagClick,data.items())
                setRecycledViewPool(viewPool)
            }
        }
    }
}
