/*
 * Shows an index row of chosen topics as a horizontally scrolling nested list. The click callback
 * set on the holder is passed into a new TopikPilihanAdapter each time the row is bound.
 */
package com.belneza.kompas.official.index.itemview.topikpilihan

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.index.data.IndexItemUiModel
import h8.IndexItemViewHolder
import o7.IndexTopikPilihanBinding
import q8.TopikPilihanAdapter

class IndexTopikPilihanViewHolder(private val binding: IndexTopikPilihanBinding) :
    IndexItemViewHolder(binding.root) {

    /**
     * Read only when onBind builds the adapter, so setClickListener must run before binding. A
     * later call does not reach an adapter that was already built.
     */
    private var clickListener: ((Int, Bundle) -> Unit)? = null

    fun setClickListener(listener: ((position: Int, data: Bundle) -> Unit)?) {
        clickListener = listener
    }

    override fun onBind(data: IndexItemUiModel) {
        // Any other item model is ignored, and the nested list keeps whatever it showed before.
        if (data is IndexItemUiModel.TopikPilihanList) {
            with(binding.recyclerView) {
                layoutManager =
                    object : LinearLayoutManager(this.context, HORIZONTAL, false) {
                        // Each item takes 60% of the list width
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                            // width is the nested RecyclerView's own width. A 1000 px list gives
                            // 600 px items, so about one and two-thirds items are visible at once.
                            // Each params object is resized and then accepted.
                            lp.width = (width * 0.6).toInt()
                            return true
                        }
                    }
                adapter = TopikPilihanAdapter(clickListener, data.items)
            }
        }
    }
}
