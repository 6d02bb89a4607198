/*
 * Turns the submitted list of ticket-screen rows into RecyclerView rows, choosing a holder for
 * each row from the row's viewType integer. getItemViewType reads that integer from currentList,
 * onCreateViewHolder maps it to a header, venue, ticket or error holder, and onBindViewHolder
 * hands the row model to that holder's onBind. Venue and ticket holders are built by looking up
 * each child view by ID and assembling the binding by hand, while header and error holders use the
 * generated inflate. The fragment passed in is shared with every venue and ticket holder.
 */
package com.belneza.kompas.official.events.eventticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel
import com.belneza.kompas.official.events.eventticket.itemview.EventTicketErrorViewHolder
import com.belneza.kompas.official.events.eventticket.itemview.EventTicketHeaderViewHolder
import com.belneza.kompas.official.events.eventticket.itemview.EventTicketItemViewHolder
import com.belneza.kompas.official.events.eventticket.itemview.EventTicketVenueViewHolder
import com.belneza.kompas.official.events.eventticket.itemview.EventTicketViewHolder
import com.google.android.material.card.MaterialCardView

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.databinding.OrderErrorItemBinding
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.OrderHeaderItemBinding
import com.belneza.kompas.official.databinding.OrderTicketItemBinding
import com.belneza.kompas.official.databinding.OrderVenueItemBinding
import unnamed.ViewFinder
import unnamed.ViewInflater

/**
 * Lists are diffed with DiffCallback, so submitting a new list updates only the rows whose models
 * are not equal to the old ones.
 */
class EventTicketAdapter(private val fragment: EventTicketFragment) :
    ListAdapter<EventTicketItemUiModel, EventTicketItemViewHolder>(DiffCallback()) {

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * For each known model subclass this is one of ViewType's intValues, and onCreateViewHolder
     * switches on that same value.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    /**
     * Each holder receives the whole row model at this position, and which fields it reads depends
     * on the holder class chosen in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: EventTicketItemViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    /**
     * Throws for a venue or ticket row whose layout lacks a required child, naming the missing ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTicketItemViewHolder {
        // ERROR rows (intValue 0) and any integer not matched by the branches below fall through
        // to the error holder, so an unknown view type still gets a row.
        return when (viewType) {
            EventTicketItemUiModel.ViewType.HEADER.intValue ->
                EventTicketHeaderViewHolder(OrderHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            EventTicketItemUiModel.ViewType.VENUE.intValue -> {
                // Bind the venue layout's child views; report the first one that is missing
                val view: View = ViewInflater.inflate(parent, R.layout.order_venue_item, parent, false)
                // missingId is set to each ID just before that ID is looked up, so when a lookup
                // yields null it already names the failing view; for example, a layout without
                // venueThumbnail stops at the second check and the message reports venueThumbnail.
                var missingId = R.id.venueGroupView
                val venueGroupView = ViewFinder.findChildViewById(R.id.venueGroupView, view) as MaterialCardView?
                if (venueGroupView != null) {
                    missingId = R.id.venueThumbnail
                    val venueThumbnail = ViewFinder.findChildViewById(R.id.venueThumbnail, view) as ImageView?
                    if (venueThumbnail != null) {
                        missingId = R.id.venueTitle
                        val venueTitle = ViewFinder.findChildViewById(R.id.venueTitle, view) as TextView?
                        if (venueTitle != null) {
                            // The root is cast to ConstraintLayout, so the inflated layout's root
                            // must be that type or the cast throws.
                            val binding = OrderVenueItemBinding(view as ConstraintLayout, venueGroupView, venueThumbnail, venueTitle)
                            return EventTicketVenueViewHolder(
                                fragment,
                                binding
                            )
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            EventTicketItemUiModel.ViewType.TICKET.intValue -> {
                // Bind the ticket layout's child views; report the first one that is missing
                val view: View = ViewInflater.inflate(parent, R.layout.order_ticket_item, parent, false)
                // This follows the same pattern as the venue branch over six views, in the order
                // minus, plus, ticketPrice, ticketTnC, ticketType, totalTicket, and only the first
                // missing one is reported.
                var missingId = R.id.minus
                val minus = ViewFinder.findChildViewById(R.id.minus, view) as ImageButton?
                if (minus != null) {
                    missingId = R.id.plus
                    val plus = ViewFinder.findChildViewById(R.id.plus, view) as ImageButton?
                    if (plus != null) {
                        missingId = R.id.ticketPrice
                        val ticketPrice = ViewFinder.findChildViewById(R.id.ticketPrice, view) as TextView?
                        if (ticketPrice != null) {
                            missingId = R.id.ticketTnC
                            val ticketTnC = ViewFinder.findChildViewById(R.id.ticketTnC, view) as TextView?
                            if (ticketTnC != null) {
                                missingId = R.id.ticketType
                                val ticketType = ViewFinder.findChildViewById(R.id.ticketType, view) as TextView?
                                if (ticketType != null) {
                                    missingId = R.id.totalTicket
                                    val totalTicket = ViewFinder.findChildViewById(R.id.totalTicket, view) as TextView?
                                    if (totalTicket != null) {
                                        val binding = OrderTicketItemBinding(
                                            view as ConstraintLayout,
                                            minus,
                                            plus,
                                            ticketPrice,
                                            ticketTnC,
                                            ticketType,
                                            totalTicket
                                        )
                                        return EventTicketViewHolder(
                                            fragment,
                                            binding
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> EventTicketErrorViewHolder(
                OrderErrorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
    }

    /**
     * Both checks use the models' data-class equality, so a row with any changed field, such as a
     * Ticket's bookedTicket, counts as a different item and DiffUtil treats it as a removal plus
     * an insertion rather than an in-place change.
     */
    class DiffCallback : ItemCallback<EventTicketItemUiModel>() {
        override fun areItemsTheSame(oldItem: EventTicketItemUiModel, newItem: EventTicketItemUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EventTicketItemUiModel, newItem: EventTicketItemUiModel): Boolean {
            return oldItem == newItem
        }
    }
}
