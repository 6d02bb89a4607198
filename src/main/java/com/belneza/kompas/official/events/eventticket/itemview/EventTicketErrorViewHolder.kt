/*
 * Shows an error row in the ticket list: bound to an Error item, it puts the message in the text
 * view and hides the loading view, while other item kinds leave the views unchanged.
 */
package com.belneza.kompas.official.events.eventticket.itemview

import androidx.core.view.isGone
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel
import com.belneza.kompas.official.databinding.OrderErrorItemBinding

class EventTicketErrorViewHolder(private val viewBind: OrderErrorItemBinding): EventTicketItemViewHolder(viewBind.root) {
    override fun onBind(data: EventTicketItemUiModel) {
        if (data is EventTicketItemUiModel.Error) {
            viewBind.apply {
                messageText.text = data.message
                loadingView.isGone = true
            }
        }
    }
}
