/*
 * Base RecyclerView holder for detail rows. Each subclass must implement onBind to render a
 * DetailItemUiModel, and must implement onRecycled.
 */
package com.belneza.kompas.official.detail.itemView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.detail.data.DetailItemUiModel

abstract class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun onBind(data: DetailItemUiModel)
    abstract fun onRecycled()

}
