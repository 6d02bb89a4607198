package com.belneza.kompas.official.trending.itemView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.trending.data.TrendingItemUiModel

/**
 * A row of the most-read list; each kind binds only the item type it shows.
 */
abstract class TrendingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(data: TrendingItemUiModel)
}
