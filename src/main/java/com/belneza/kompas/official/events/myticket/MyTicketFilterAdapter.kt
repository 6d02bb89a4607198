/*
 * Shows the ticket filter chips and highlights the one at selectedPosition. onBindViewHolder sets
 * each chip's text and colours and wires its tap to onFilterClicked. That handler moves
 * selectedPosition to the tapped row, rebinds every row so only the new choice is highlighted, and
 * asks the fragment's viewModel to update with a key chosen by the chip's title.
 * onCreateViewHolder checks both chip views before building the binding.
 */
package com.belneza.kompas.official.events.myticket

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import com.google.android.material.card.MaterialCardView
import unnamed.AppPreferences
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.MyTicketFilterBinding
import unnamed.ViewFinder

class MyTicketFilterAdapter(
    val fragment: MyTicketFragment
) :
    ListAdapter<MyTicketItemUiModel, RecyclerView.ViewHolder>(MyTicketFilterAdapter.DiffCallback()) {

    /**
     * Index of the highlighted chip. It starts at 0, so the first chip is highlighted before any
     * tap.
     */
    private var selectedPosition = 0

    /**
     * Equality decides both identity and content, as in MyTicketAdapter.
     */
    class DiffCallback : ItemCallback<MyTicketItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: MyTicketItemUiModel,
            newItem: MyTicketItemUiModel
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MyTicketItemUiModel,
            newItem: MyTicketItemUiModel
        ): Boolean =
            oldItem == newItem

    }

    override fun getItemCount(): Int = currentList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever makes this holder type, so the check always passes for rows
        // from this adapter.
        if (holder is MyTicketFilterViewHolder) {
            // Throws ClassCastException if the item at this position is not a MyTicketFilter.
            val data = getItem(position) as MyTicketItemUiModel.MyTicketFilter
            val viewHolder = holder as MyTicketFilterViewHolder
            viewHolder.ticketFilterName.text = data.title

            // Example: after a tap on the third chip, selectedPosition is 2, so only that row gets
            // the highlight colour on text and stroke.
            if (selectedPosition == holder.bindingAdapterPosition) {
                viewHolder.ticketFilterName.setTextColor(Color.parseColor("#0F79C6"))
                viewHolder.ticketFilterBackground.strokeColor = Color.parseColor("#0F79C6")
            } else {
                // The theme flag is read on each bind, so a theme change shows on the next rebind.
                if (AppPreferences.darkTheme) {
                    viewHolder.ticketFilterName.setTextColor(Color.parseColor("#FFFFFF"))
                    viewHolder.ticketFilterBackground.strokeColor = Color.parseColor("#FFFFFF")
                } else {
                    viewHolder.ticketFilterName.setTextColor(Color.parseColor("#36383A"))
                    viewHolder.ticketFilterBackground.strokeColor = Color.parseColor("#B7B9BE")
                }
            }

            // Replaced on each bind, so the listener always carries this bind's data and holder.
            viewHolder.ticketFilterName.setOnClickListener { onFilterClicked(this, viewHolder, data, it) }
        }
    }

    companion object {
        /** A filter chip's tap (ClickDispatcher2's kind 8). */
        @JvmStatic
        fun onFilterClicked(adapter: MyTicketFilterAdapter, viewHolder: MyTicketFilterViewHolder, data: MyTicketItemUiModel.MyTicketFilter, view: View) = with(adapter) {
            // The position is read at tap time. If the row has left the adapter,
            // bindingAdapterPosition is -1 and no chip ends up highlighted.
            selectedPosition = viewHolder.bindingAdapterPosition
            // Rebinds every row, which clears the old highlight and draws the new one.
            notifyDataSetChanged()

            // Titles are compared exactly. A chip with any other title only moves the highlight
            // and leaves the viewModel untouched.
            if (data.title == "Tiket Aktif") {
                fragment.viewModel.update("my_active_ticket")
            } else if (data.title == "Berakhir") {
                fragment.viewModel.update("my_expired_ticket")
            }
        }
    }

    /**
     * Throws after reporting when either chip view is missing from the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTicketFilterViewHolder {
        // Not attached here; RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_ticket_filter_item, parent, false)
        // Looks up the required child views; the first missing one is reported
        val missingId = run {
            val ticketFilterBackground = ViewFinder.findView(R.id.ticketFilterBackground, view) as MaterialCardView?
                ?: return@run R.id.ticketFilterBackground
            val ticketFilterName = ViewFinder.findView(R.id.ticketFilterName, view) as TextView?
                ?: return@run R.id.ticketFilterName
            // Exits onCreateViewHolder, so the report below runs only when a chip view was
            // missing. Throws if the root is not a ConstraintLayout.
            return MyTicketFilterViewHolder(
                MyTicketFilterBinding(view as ConstraintLayout, ticketFilterBackground, ticketFilterName)
            )
        }
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Exposes the two chip views that onBindViewHolder colours and wires.
     */
    class MyTicketFilterViewHolder(val viewBind: MyTicketFilterBinding) : RecyclerView.ViewHolder(viewBind.root) {
        val ticketFilterName: TextView = viewBind.ticketFilterName
        val ticketFilterBackground: MaterialCardView = viewBind.ticketFilterBackground
    }
}
