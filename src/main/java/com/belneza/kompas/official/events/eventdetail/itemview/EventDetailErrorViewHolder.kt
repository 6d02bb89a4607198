/*
 * Holds the error row of the event detail list; onBind does nothing, so the row shows only its
 * layout as inflated.
 */
package com.belneza.kompas.official.events.eventdetail.itemview

import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel
import com.belneza.kompas.official.databinding.EventDetailErrorBinding

class EventDetailErrorViewHolder(private val viewBind: EventDetailErrorBinding) : EventDetailViewHolder(viewBind.root) {
    override fun onBind(data: EventDetailItemUiModel) {

    }
}
