/*
 * Binds one purchased-ticket row from a MyTicket item: title, location, a date, transaction id and
 * a rounded thumbnail. Glide loads the thumbnail and shows the app logo until it arrives. Tapping
 * the card passes the transaction id under the "transaction_id" key to the fragment's
 * "my_ticket_preview" destination.
 */
package com.belneza.kompas.official.events.myticket.itemview

import android.os.Bundle
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.myticket.MyTicketFragment
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import unnamed.DateFormatUtils
import com.belneza.kompas.official.databinding.MyTicketItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class MyTicketItemViewHolder(
    private val fragment: MyTicketFragment,
    private val viewBind: MyTicketItemBinding
) : MyTicketViewHolder(viewBind.root) {

    override fun onBind(data: MyTicketItemUiModel) {
        if (data is MyTicketItemUiModel.MyTicket) {
            viewBind.apply {
                titleText.text = data.title
                locationText.text = data.location

                // A paymentDate of 0 means no payment date, so purchaseDate is formatted instead.
                dateText.text = if (data.paymentDate != 0L) DateFormatUtils.formatDate(data.paymentDate, "dd MMMM yyyy")
                else DateFormatUtils.formatDate(data.purchaseDate, "dd MMMM yyyy")

                transactionIdText.text = data.transactionId

                Glide.with(fragment.requireContext())
                    .load(data.thumbnail)
                    .placeholder(R.drawable.big_logo_kompascom)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(thumbnailImage)

                // The listener captures this bind's item, and each rebind replaces it. A recycled
                // card therefore opens the ticket it currently shows.
                card.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("transaction_id", data.transactionId)
                    }

                    fragment.navigateTo("my_ticket_preview", bundle)
                }
            }
        }
    }
}
