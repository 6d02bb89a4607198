/*
 * Shows the signed-in user's tickets as a list of rows, each with a title, a rounded thumbnail and
 * a divider line. Rows are built from the list last submitted to the ListAdapter. Each view holder
 * is created only after every required child view is found in the inflated layout. At bind time,
 * each row loads its image with Glide, and tapping it asks the owning fragment to open
 * "my_ticket_preview" with the ticket's transaction_id.
 */
package com.belneza.kompas.official.events.index

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.index.data.EventItemUiModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.EventMyTicketItemBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ViewFinder
import unnamed.ViewInflater

/**
 * Adapter for event my ticket list
 */
class EventMyTicketListAdapter(
        val fragment: EventFragment
) : ListAdapter<EventItemUiModel, RecyclerView.ViewHolder>(
        EventMyTicketListAdapter.DiffCallback()
) {
    /**
     * The count comes from the list last submitted through ListAdapter, so it changes only when a
     * new list is submitted.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Each required child is looked up in layout order, and missingId is set just before each
     * lookup, so on failure it holds the first ID that was not found. The view holder is created
     * only when all four views exist; otherwise it throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventMyTicketItemViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.event_my_ticket_item, parent, false)
        // Tracks the first required child view that could not be found
        var missingId = R.id.qris
        // The qris view is only checked for presence; it is not passed into the binding or used
        // when binding rows.
        if ((ViewFinder.findChildViewById(R.id.qris, view) as ImageView?) != null) {
            missingId = R.id.thumbnail
            val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, view) as ImageView?
            if (thumbnail != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                if (title != null) {
                    missingId = R.id.viewLine
                    val viewLine = ViewFinder.findChildViewById(R.id.viewLine, view)
                    if (viewLine != null) {
                        // The layout root is cast to ConstraintLayout, so a layout with any other
                        // root type throws ClassCastException here instead of reaching the report
                        // below.
                        val layout = view as ConstraintLayout
                        return EventMyTicketItemViewHolder(
                                EventMyTicketItemBinding(layout, thumbnail, title, viewLine))
                    }
                }
            }
        }
        // The same message goes first to ErrorReporter.report and then to fail, which ends the
        // method without returning a holder.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Holders of any other type are left unbound. The item at position is cast to MyTicket, so any
     * other EventItemUiModel subtype in the list throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventMyTicketItemViewHolder) {
            with(getItem(position) as EventItemUiModel.MyTicket) {
                // The divider is made visible on every row after the first; at position 0 this
                // line leaves the divider's visibility unchanged.
                if (position != 0) holder.viewLine.visibility = View.VISIBLE
                holder.title.text = title
                holder.thumbnail.let {
                    // Glide is tied to the fragment's context, and requireContext throws if the
                    // fragment is not attached. Glide's RoundedCorners radius of 10 is given in
                    // pixels and is applied after the center crop.
                    Glide.with(fragment.requireContext())
                            .load(thumbnail)
                            .transform(CenterCrop(), RoundedCorners(10))
                            .into(it)
                }
                // The listener is set again on every bind, so a recycled row always opens the
                // transactionId of the item it currently shows.
                holder.viewBind.root.setOnClickListener {
                    fragment.navigateTo("my_ticket_preview", Bundle().apply {
                        putString("transaction_id", transactionId)
                    })
                }
            }
        }
    }

    /**
     * Exposes the binding's views as properties so onBindViewHolder can reach them without going
     * through viewBind.
     */
    class EventMyTicketItemViewHolder(val viewBind: EventMyTicketItemBinding) :
            RecyclerView.ViewHolder(viewBind.root) {
        val title = viewBind.title
        val thumbnail = viewBind.thumbnail
        val viewLine = viewBind.viewLine
    }

    class DiffCallback : ItemCallback<EventItemUiModel>() {

        /**
         * Identity uses full equality, so any change to an item's fields makes DiffUtil treat it
         * as a removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: EventItemUiModel, newItem: EventItemUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EventItemUiModel, newItem: EventItemUiModel): Boolean {
            return oldItem == newItem
        }
    }
}
