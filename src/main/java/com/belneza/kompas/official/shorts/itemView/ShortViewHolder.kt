package com.belneza.kompas.official.shorts.itemView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.ShortItem

/**
 * A row of the short-video list; each kind binds only the item type it shows.
 */
abstract class ShortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(data: ShortItem)
}
