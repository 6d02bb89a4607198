/*
 * Holds the error layout as an event-list row; onBind reads nothing from the model, so the layout
 * shows as inflated.
 */
package com.belneza.kompas.official.events.index.itemview

import com.belneza.kompas.official.events.index.data.EventItemUiModel

import com.belneza.kompas.official.databinding.EventErrorBinding

class EventErrorViewHolder(
    private val viewBind: EventErrorBinding
) :
    EventViewHolder(viewBind.root) {
    override fun onBind(data: EventItemUiModel) {

    }
}
