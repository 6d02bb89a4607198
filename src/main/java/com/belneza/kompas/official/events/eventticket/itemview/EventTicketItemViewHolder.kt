/*
 * Base holder for every ticket list row, giving the adapter one onBind entry point for any item
 * kind.
 */
package com.belneza.kompas.official.events.eventticket.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel

abstract class EventTicketItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: EventTicketItemUiModel)
}
