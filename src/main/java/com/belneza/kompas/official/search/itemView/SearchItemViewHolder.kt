/*
 * Common base for every search row holder, so an adapter can bind any SearchItemUiModel through
 * one call.
 */
package com.belneza.kompas.official.search.itemView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.search.data.SearchItemUiModel

abstract class SearchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data : SearchItemUiModel)
}
