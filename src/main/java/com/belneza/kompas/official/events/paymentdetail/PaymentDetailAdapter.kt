/*
 * Shows the rows of a payment breakdown, each a DetailOrderItemUiModel.Ticket, in a RecyclerView.
 * The ListAdapter holds the list last given to submitList and compares new lists with
 * DiffCallback. onCreateViewHolder inflates a row layout and binds its views by id, and each
 * PaymentItemViewHolder then writes the row's label, formatted amount and divider in onBind.
 */
package com.belneza.kompas.official.events.paymentdetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import unnamed.AppUtils
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.databinding.PaymentDetailItemBinding
import unnamed.ViewFinder
import unnamed.ViewInflater

class PaymentDetailAdapter() :
    ListAdapter<DetailOrderItemUiModel.Ticket, PaymentDetailAdapter.PaymentItemViewHolder>(
        DiffCallback()
    ) {


    /**
     * Returns the size of the list last submitted, which is the only source of rows.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: PaymentItemViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentItemViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.payment_detail_item, parent, false)
        // Bind the item's views by id; the id of the first missing view is reported
        var missingId = R.id.price
        val price = ViewFinder.findChildViewById(R.id.price, view) as TextView?
        if (price != null) {
            missingId = R.id.ticket
            val ticket = ViewFinder.findChildViewById(R.id.ticket, view) as TextView?
            if (ticket != null) {
                missingId = R.id.viewLine
                val viewLine = ViewFinder.findChildViewById(R.id.viewLine, view)
                if (viewLine != null) {
                    val binding = PaymentDetailItemBinding(view as ConstraintLayout, price, ticket, viewLine)
                    return PaymentItemViewHolder(binding)
                }
            }
        }
        // Reached only when one of the three lookups returned null, and missingId holds that
        // view's id. For example, it holds R.id.ticket when price was found but ticket was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class PaymentItemViewHolder(
        val viewBind: PaymentDetailItemBinding
    ) : RecyclerView.ViewHolder(viewBind.root) {
        private val utils = AppUtils

        fun onBind(data: DetailOrderItemUiModel.Ticket) {
            viewBind.run {
                ticket.text = data.type
                // formatPrice's text has its IDR label changed to -Rp on discount rows and to Rp
                // on all other rows, so a discount reads as a deduction.
                if (data.isDiscount) price.text = utils.formatPrice(data.price, "event_ticket").replace("IDR", "-Rp")
                else price.text = utils.formatPrice(data.price, "event_ticket").replace("IDR", "Rp")

                // The divider shows only when the row's line flag is set, and GONE also drops the
                // divider's space from the layout.
                if(data.line) viewLine.visibility = View.VISIBLE
                else  viewLine.visibility = View.GONE
            }
        }
    }

    /**
     * Both checks compare rows with ==, so a row whose fields changed counts as a different item.
     * The old row is removed and a new one inserted rather than rebound in place.
     */
    class DiffCallback : ItemCallback<DetailOrderItemUiModel.Ticket>() {
        override fun areItemsTheSame(
            oldItem: DetailOrderItemUiModel.Ticket,
            newItem: DetailOrderItemUiModel.Ticket
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DetailOrderItemUiModel.Ticket,
            newItem: DetailOrderItemUiModel.Ticket
        ): Boolean = oldItem == newItem
    }

}
