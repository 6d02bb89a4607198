/*
 * Row for the error state; it reads nothing from the item, so it shows only what its layout
 * defines.
 */
package com.belneza.kompas.official.events.myticket.itemview

import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import com.belneza.kompas.official.databinding.ErrorLayoutBinding

class MyTicketErrorItemViewHolder(
    private val viewBind: ErrorLayoutBinding
) : MyTicketViewHolder(viewBind.root) {
    override fun onBind(data: MyTicketItemUiModel) {}
}
