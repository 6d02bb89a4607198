/*
 * Shows the ticket lines of an order, one row per Ticket item, all using the same layout. Creation
 * finds the two text views by id and packs them into a binding, and the holder writes the ticket
 * type and its count into them.
 */
package com.belneza.kompas.official.events.detailorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.TicketAmountLayoutBinding
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.detailorder.itemview.DetailOrderViewHolder
import unnamed.ErrorReporter
import unnamed.ViewFinder

class DetailOrderTicketAmountAdapter :
    ListAdapter<DetailOrderItemUiModel, DetailOrderViewHolder>(DiffCallback()) {

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: DetailOrderViewHolder, position: Int) {
        val detailOrderViewHolder = currentList[position]
        holder.onBind(detailOrderViewHolder)
    }

    /**
     * Throws after reporting when ticketAmount or ticketType is missing from the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderViewHolder {
        // getItemViewType is not overridden, so viewType is always the default and every item gets
        // this one layout.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.detail_order_ticket_amount_item, parent, false)
        val ticketAmount = ViewFinder.findChildViewById(R.id.ticketAmount, view) as TextView?
            ?: return missingView(view, R.id.ticketAmount)
        val ticketType = ViewFinder.findChildViewById(R.id.ticketType, view) as TextView?
            ?: return missingView(view, R.id.ticketType)
        // The root cast requires the layout's top view to be a LinearLayout, otherwise it throws.
        return DetailOrderTicketAmountViewHolder(
            TicketAmountLayoutBinding(view as LinearLayout, ticketAmount, ticketType)
        )
    }

    // Reports the first required child view that the inflated layout lacks.
    private fun missingView(view: View, id: Int): Nothing {
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    class DetailOrderTicketAmountViewHolder(val viewBind: TicketAmountLayoutBinding) :
        DetailOrderViewHolder(viewBind.root) {
        /**
         * Items that are not Ticket are skipped, so a recycled row keeps the text it last showed.
         * A ticket with total 3 reads "3 Pax".
         */
        override fun onBind(data: DetailOrderItemUiModel) {
            (data as? DetailOrderItemUiModel.Ticket)?.let { ticket ->
                viewBind.ticketType.text = ticket.type
                viewBind.ticketAmount.text = "${ticket.total} Pax"
            }
        }
    }

    /**
     * Equality decides both identity and contents, so any changed field makes DiffUtil treat the
     * row as a new item.
     */
    class DiffCallback : DiffUtil.ItemCallback<DetailOrderItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: DetailOrderItemUiModel,
            newItem: DetailOrderItemUiModel
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DetailOrderItemUiModel,
            newItem: DetailOrderItemUiModel
        ) = oldItem == newItem
    }
}
