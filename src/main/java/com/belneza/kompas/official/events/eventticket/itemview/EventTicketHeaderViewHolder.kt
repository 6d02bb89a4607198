/*
 * Binds a Header item to the header row and decodes unicode escapes in the title through AppUtils
 * before showing it; items of any other kind are ignored.
 */
package com.belneza.kompas.official.events.eventticket.itemview

import androidx.core.view.isGone
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.OrderHeaderItemBinding

class EventTicketHeaderViewHolder(
    private val viewBind: OrderHeaderItemBinding
): EventTicketItemViewHolder(viewBind.root) {

    private val utils = AppUtils

    override fun onBind(data: EventTicketItemUiModel) {
        if(data is EventTicketItemUiModel.Header) {
            viewBind.apply {
                titleText.text = utils.decodeUnicodeEscapes(data.title)
                subtitleText.text = data.subtitle
                // Hides the subtitle when the bound text is empty, so a header without one takes
                // no layout space.
                subtitleText.isGone = subtitleText.text.isEmpty()
            }
        }
    }
}
