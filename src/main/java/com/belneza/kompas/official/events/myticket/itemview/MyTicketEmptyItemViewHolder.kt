/*
 * Row shown when the ticket list has no tickets. It sets fixed Indonesian title and description
 * texts. Its action button asks the owning MyTicketFragment to navigate to the "event" destination
 * with an empty Bundle.
 */
package com.belneza.kompas.official.events.myticket.itemview

import android.os.Bundle
import com.belneza.kompas.official.events.myticket.MyTicketFragment
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import com.belneza.kompas.official.databinding.MyTicketEmptyItemBinding

class MyTicketEmptyItemViewHolder(
    val fragment: MyTicketFragment,
    private val viewBind: MyTicketEmptyItemBinding
) : MyTicketViewHolder(viewBind.root) {

    override fun onBind(data: MyTicketItemUiModel) {
        // Any other item type is ignored, so the row keeps whatever it showed before.
        if (data is MyTicketItemUiModel.EmptyItem) {
            viewBind.apply {
                titleText.text = "Kamu belum memiliki tiket"
                descriptionText.text = "Yuk, cek event seru dan amankan tiket sebelum kehabisan!"
                actionButton.setOnClickListener {
                    fragment.navigateTo("event", Bundle())
                }
            }
        }
    }
}
