/*
 * Builds the rows of an order detail list and picks each row's layout from the item's viewType: an
 * event ticket row, a user data form row, or an error row for any other value. To create a row, it
 * inflates the layout, looks up each required child id through ViewFinder, and packs the found
 * views into a binding. That binding goes to a holder along with the fragment. To bind a row, it
 * passes the item at that position to the holder's onBind.
 */
package com.belneza.kompas.official.events.detailorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.databinding.TicketLayoutBinding
import com.belneza.kompas.official.databinding.UserDataLayoutBinding
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.detailorder.itemview.DetailOrderErrorViewHolder
import com.belneza.kompas.official.events.detailorder.itemview.DetailOrderTicketViewHolder
import com.belneza.kompas.official.events.detailorder.itemview.DetailOrderUserDataViewHolder
import com.belneza.kompas.official.events.detailorder.itemview.DetailOrderViewHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.ErrorReporter
import unnamed.ViewFinder

/**
 * Keeps the fragment only to pass it into the ticket and user data holders; the error holder never
 * gets it. The items come from ListAdapter's submitList, and currentList is read for counts, types
 * and binding.
 */
class DetailOrderAdapter(private val fragment: DetailOrderFragment) :
    ListAdapter<DetailOrderItemUiModel, DetailOrderViewHolder>(DiffCallback()) {

    override fun getItemCount(): Int = currentList.size
    /**
     * This value is the viewType that onCreateViewHolder receives. It must equal the ticket or
     * user data ViewType intValue, or the row becomes the error row.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    override fun onBindViewHolder(holder: DetailOrderViewHolder, position: Int) {
        val detailOrderViewHolder = currentList[position]
        // RecyclerView picked this holder from the same item's viewType, so each holder gets an
        // item of the kind its layout shows.
        holder.onBind(detailOrderViewHolder)
    }

    /**
     * Throws, after reporting, when the inflated layout lacks a required child id. Checks stop at
     * the first missing id, so only that one is reported.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderViewHolder {
        // Any viewType other than the two known values falls to the error row, which is inflated
        // through its generated binding and needs no id lookups.
        return when (viewType) {
            DetailOrderItemUiModel.ViewType.EVENT.intValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.detail_order_ticket_item, parent, false)
                // Some lookups keep no result, such as dateEvent here, guideline and timeEvent.
                // They only stop creation when the id is absent and are not passed to the binding.
                ViewFinder.findChildViewById(R.id.dateEvent, view) as TextView? ?: return missingView(view, R.id.dateEvent)
                val dateEventValue = ViewFinder.findChildViewById(R.id.dateEventValue, view) as TextView?
                    ?: return missingView(view, R.id.dateEventValue)
                ViewFinder.findChildViewById(R.id.guideline, view) as Guideline? ?: return missingView(view, R.id.guideline)
                val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, view) as ImageView?
                    ?: return missingView(view, R.id.thumbnail)
                val ticketAmountRecyclerView = ViewFinder.findChildViewById(R.id.ticketAmountRecyclerView, view) as RecyclerView?
                    ?: return missingView(view, R.id.ticketAmountRecyclerView)
                ViewFinder.findChildViewById(R.id.timeEvent, view) as TextView? ?: return missingView(view, R.id.timeEvent)
                val timeEventValue = ViewFinder.findChildViewById(R.id.timeEventValue, view) as TextView?
                    ?: return missingView(view, R.id.timeEventValue)
                val title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                    ?: return missingView(view, R.id.title)
                val view1 = ViewFinder.findChildViewById(R.id.view1, view) ?: return missingView(view, R.id.view1)
                val view2 = ViewFinder.findChildViewById(R.id.view2, view) ?: return missingView(view, R.id.view2)
                // The binding takes the found views in this fixed order. The root cast requires
                // the layout's top view to be a ConstraintLayout, otherwise it throws.
                DetailOrderTicketViewHolder(
                    fragment,
                    TicketLayoutBinding(
                        view as ConstraintLayout,
                        dateEventValue,
                        thumbnail,
                        ticketAmountRecyclerView,
                        timeEventValue,
                        title,
                        view1,
                        view2
                    )
                )
            }
            // Same pattern as the ticket row. nameInputLayout, nameTitle, title and warningSign
            // are only checked for presence, while email, gender, genderInput, name,
            // switchUserData and whatsapp go into the binding.
            DetailOrderItemUiModel.ViewType.USER_DATA.intValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.detail_order_user_data_item, parent, false)
                val email = ViewFinder.findChildViewById(R.id.email, view) as TextInputEditText?
                    ?: return missingView(view, R.id.email)
                val gender = ViewFinder.findChildViewById(R.id.gender, view) as TextInputEditText?
                    ?: return missingView(view, R.id.gender)
                val genderInput = ViewFinder.findChildViewById(R.id.genderInput, view) as TextInputLayout?
                    ?: return missingView(view, R.id.genderInput)
                val name = ViewFinder.findChildViewById(R.id.name, view) as TextInputEditText?
                    ?: return missingView(view, R.id.name)
                ViewFinder.findChildViewById(R.id.nameInputLayout, view) as TextInputLayout?
                    ?: return missingView(view, R.id.nameInputLayout)
                ViewFinder.findChildViewById(R.id.nameTitle, view) as TextView? ?: return missingView(view, R.id.nameTitle)
                val switchUserData = ViewFinder.findChildViewById(R.id.switchUserData, view) as SwitchCompat?
                    ?: return missingView(view, R.id.switchUserData)
                ViewFinder.findChildViewById(R.id.title, view) as TextView? ?: return missingView(view, R.id.title)
                ViewFinder.findChildViewById(R.id.warningSign, view) as ImageView? ?: return missingView(view, R.id.warningSign)
                val whatsapp = ViewFinder.findChildViewById(R.id.whatsapp, view) as TextInputEditText?
                    ?: return missingView(view, R.id.whatsapp)
                DetailOrderUserDataViewHolder(
                    fragment,
                    UserDataLayoutBinding(
                        view as ConstraintLayout,
                        email,
                        gender,
                        genderInput,
                        name,
                        switchUserData,
                        whatsapp
                    )
                )
            }
            else -> DetailOrderErrorViewHolder(
                ErrorLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
    }

    // Reports the first required child view that the inflated layout lacks.
    private fun missingView(view: View, id: Int): Nothing {
        // The message uses the id's resource name, not its raw integer, so the log names the
        // missing view. fail must have type Nothing, which lets each elvis branch end creation.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Both checks use equals on the whole item. An item with any changed field therefore counts as
     * a different item, and DiffUtil shows a removal plus an insertion rather than an in-place
     * change.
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
