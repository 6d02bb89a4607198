/*
 * Base type for the event detail list's view holders; each subclass fills its own views from an
 * EventDetailItemUiModel in onBind.
 */
package com.belneza.kompas.official.events.eventdetail.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel

abstract class EventDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: EventDetailItemUiModel)
}
