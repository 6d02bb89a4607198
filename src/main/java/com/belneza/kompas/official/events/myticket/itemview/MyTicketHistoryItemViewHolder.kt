/*
 * Binds one purchase-history row from a MyEvent item: title, a payment status tinted by its value,
 * a date, transaction id, payment method and a rounded thumbnail. Tapping the row opens the
 * payment link in the fragment's "webview" destination. This happens only while the status is
 * "waiting for payment" and the link is not empty. Any other item type leaves the row untouched.
 */
package com.belneza.kompas.official.events.myticket.itemview

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.myticket.MyTicketFragment
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import unnamed.DateFormatUtils
import com.belneza.kompas.official.databinding.MyTicketHistoryItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class MyTicketHistoryItemViewHolder(
    private val fragment: MyTicketFragment,
    private val viewBind: MyTicketHistoryItemBinding
) : MyTicketViewHolder(viewBind.root) {

    override fun onBind(data: MyTicketItemUiModel) {
        if (data is MyTicketItemUiModel.MyEvent) {
            viewBind.apply {
                titleText.text = data.title
                statusText.text = data.paymentStatus

                // Status checks ignore case. "sukses" gets the green pair and "gagal" the red
                // pair. Every other value, including "waiting for payment", falls to the amber
                // pair, so a new status needs its own branch to get a different colour.
                if (data.paymentStatus.lowercase() == "sukses") {
                    statusText.setTextColor(Color.parseColor("#057A55"))
                    statusBackground.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#DEF7EC"))
                } else {
                    when (data.paymentStatus.lowercase()) {
                        "gagal" -> {
                            statusText.setTextColor(Color.parseColor("#F12323"))
                            statusBackground.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#FFF7F7"))
                        }

                        else -> {
                            statusText.setTextColor(Color.parseColor("#C27803"))
                            statusBackground.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#FEFAE8"))
                        }
                    }
                }

                // A paymentDate of 0 counts as unset, and purchaseDate is formatted instead. For
                // example, paymentDate 0 with a set purchaseDate shows the purchase day as "dd
                // MMMM yyyy".
                dateText.text = if (data.paymentDate != 0L) DateFormatUtils.formatDate(data.paymentDate, "dd MMMM yyyy")
                else DateFormatUtils.formatDate(data.purchaseDate, "dd MMMM yyyy")

                transactionIdText.text = data.transactionId
                paymentMethodText.text = data.paymentMethod

                Glide.with(fragment.requireContext())
                    .load(data.thumbnail)
                    .placeholder(R.drawable.big_logo_kompascom)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(thumbnailImage)

                // Each bind replaces the previous listener, so a recycled row acts only on the
                // item it currently shows.
                root.setOnClickListener {
                    if (data.paymentLink != "" && data.paymentStatus.lowercase() == "waiting for payment") {
                        val bundle = Bundle().apply {
                            putString("payment_link", data.paymentLink)
                        }

                        fragment.navigateTo("webview", bundle)
                    }
                }
            }
        }
    }
}
