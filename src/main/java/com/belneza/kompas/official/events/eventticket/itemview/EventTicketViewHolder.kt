/*
 * Binds a Ticket item to a row showing its type, formatted price, terms and a counter of booked
 * tickets. The decrease and increase buttons change the item's bookedTicket in place and never
 * move it below 0 or above the item's limit. Each step is also reported to the fragment: its
 * totalBookedTicket value is adjusted by one, and setTotalAmount is called with "minus" or "plus"
 * and the ticket price. Button tints are set on bind and again after each tap, based on the booked
 * count.
 */
package com.belneza.kompas.official.events.eventticket.itemview

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import com.belneza.kompas.official.events.eventticket.EventTicketFragment
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.OrderTicketItemBinding

class EventTicketViewHolder(
    private val fragment: EventTicketFragment,
    private val viewBind: OrderTicketItemBinding
): EventTicketItemViewHolder(viewBind.root) {

    private val utils = AppUtils

    override fun onBind(data: EventTicketItemUiModel) {
        if (data is EventTicketItemUiModel.Ticket) {
            viewBind.apply {
                typeText.text = data.type
                // The formatted price has IDR replaced by Rp and every exclamation mark removed
                // before it is shown.
                priceText.text = utils.formatPrice(data.price, "")
                    .replace("IDR", "Rp")
                    .replace("!", "")
                countText.text = data.bookedTicket.toString()

                // On bind, a count of 0 gives the increase button the #515358 tint, and any other
                // count gives it #0F79C6.
                increaseButton.backgroundTintList = if (data.bookedTicket == 0) {
                    ColorStateList.valueOf(Color.parseColor("#515358"))
                } else {
                    ColorStateList.valueOf(Color.parseColor("#0F79C6"))
                }

                // The decrease tint is set only at 0 or at the limit; a count in between keeps
                // whatever tint the view already had.
                if (data.bookedTicket == 0) {
                    decreaseButton.backgroundTintList = ColorStateList
                        .valueOf(Color.parseColor("#0F79C6"))
                } else if (data.bookedTicket == data.limit) {
                    decreaseButton.backgroundTintList = ColorStateList
                        .valueOf(Color.parseColor("#515358"))
                }

                // Terms are parsed as HTML in compact mode; this Html.fromHtml overload needs API
                // 24 or later.
                tncText.text = Html.fromHtml(data.tnc, FROM_HTML_MODE_COMPACT)

                decreaseButton.setOnClickListener {
                    if (data.bookedTicket > 0) {
                        data.bookedTicket -= 1

                        // A null total stays null, because the subtraction only runs on a non-null
                        // value.
                        fragment.totalBookedTicket.value = fragment.totalBookedTicket.value?.minus(1)

                        countText.text = data.bookedTicket.toString()
                        decreaseButton.backgroundTintList = ColorStateList
                            .valueOf(Color.parseColor("#0F79C6"))
                        fragment.setTotalAmount("minus", data.price)

                        if (data.bookedTicket == 0) {
                            decreaseButton.backgroundTintList = ColorStateList
                                .valueOf(Color.parseColor("#0F79C6"))
                            increaseButton.backgroundTintList = ColorStateList
                                .valueOf(Color.parseColor("#515358"))
                        }
                    }
                }

                increaseButton.setOnClickListener {
                    // Example: with limit 3 and 2 booked, a tap raises the total by one and sets
                    // the count to 3. Now at the limit, it tints decrease #515358 and increase
                    // #0F79C6, and any further tap does nothing.
                    if (data.limit > data.bookedTicket) {
                        fragment.totalBookedTicket.value = fragment.totalBookedTicket.value?.plus(1)

                        data.bookedTicket += 1

                        countText.text = data.bookedTicket.toString()
                        increaseButton.backgroundTintList = ColorStateList
                            .valueOf(Color.parseColor("#0F79C6"))
                        fragment.setTotalAmount("plus", data.price)

                        if (data.bookedTicket == data.limit) {

                            decreaseButton.backgroundTintList = ColorStateList
                                .valueOf(Color.parseColor("#515358"))
                            increaseButton.backgroundTintList = ColorStateList
                                .valueOf(Color.parseColor("#0F79C6"))
                        }
                    }
                }
            }
        }
    }
}
