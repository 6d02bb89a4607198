/*
 * Common base for every daily top stories row, so the adapter binds any item through one onBind
 * call.
 */
package com.belneza.kompas.official.dailytopstories.itemView

import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DailyTopStoriesItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: DailyTopStoriesItem)
}
