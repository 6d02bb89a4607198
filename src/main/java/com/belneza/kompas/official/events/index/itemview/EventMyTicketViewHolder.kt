/*
 * Shows the user's ticket list inside one event-list row. For a MyTicketList model it gives the
 * inner RecyclerView a vertical LinearLayoutManager, attaches one EventMyTicketListAdapter per
 * holder and submits the model's events to it. The row's button opens the fragment's my_ticket
 * destination with pageType my_active_ticket, then logs a screen view.
 */
package com.belneza.kompas.official.events.index.itemview

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.belneza.kompas.official.events.index.EventFragment
import com.belneza.kompas.official.events.index.EventMyTicketListAdapter
import com.belneza.kompas.official.events.index.data.EventItemUiModel

import unnamed.Analytics
import com.belneza.kompas.official.databinding.EventMyTicketBinding
import unnamed.StringHelpers

class EventMyTicketViewHolder(
    private val fragment: EventFragment,
    private val viewBind: EventMyTicketBinding
) :
    EventViewHolder(viewBind.root) {
    /**
     * The adapter is built on first use and kept for the holder's lifetime, so a rebind swaps the
     * list contents and keeps the same adapter.
     */
    private val eventMyTicketListAdapter: EventMyTicketListAdapter by lazy { EventMyTicketListAdapter(fragment) }
    override fun onBind(data: EventItemUiModel) {
        if (data is EventItemUiModel.MyTicketList) {
            // A new layout manager is attached on every bind.
            viewBind.recyclerView.setLayoutManager(
                LinearLayoutManager(
                    itemView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            viewBind.recyclerView.setAdapter(eventMyTicketListAdapter)
            eventMyTicketListAdapter.submitList(data.listEvent)
            // The listener is replaced on each bind. A click navigates first and then logs
            // view_ticket_list under the event and ticketing labels.
            viewBind.button.setOnClickListener { v: View? ->
                val bundle = StringHelpers.singleStringBundle("pageType", "my_active_ticket")
                fragment.navigateTo("my_ticket", bundle)
                Analytics.logScreenView(
                    "view_ticket_list",
                    "event",
                    "ticketing",
                    "Sample News Event"
                )
            }
        }
    }
}
