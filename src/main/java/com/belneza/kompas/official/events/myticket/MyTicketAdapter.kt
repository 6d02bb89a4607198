/*
 * Feeds MyTicketItemUiModel lists to a RecyclerView and chooses a row holder from each item's
 * viewType. Submitted lists are diffed through DiffCallback. getItemViewType reads the model's
 * viewType, onCreateViewHolder maps that int to one of four holders, and onBindViewHolder hands
 * the model at that position to holder.onBind. The ticket and event rows are inflated by hand and
 * checked child by child before their binding is built. The empty and error rows use their
 * bindings' inflate helpers. Every holder except the error one also gets the fragment.
 */
package com.belneza.kompas.official.events.myticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import com.belneza.kompas.official.events.myticket.itemview.MyTicketEmptyItemViewHolder
import com.belneza.kompas.official.events.myticket.itemview.MyTicketErrorItemViewHolder
import com.belneza.kompas.official.events.myticket.itemview.MyTicketHistoryItemViewHolder
import com.belneza.kompas.official.events.myticket.itemview.MyTicketItemViewHolder
import com.belneza.kompas.official.events.myticket.itemview.MyTicketViewHolder
import com.google.android.material.card.MaterialCardView
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.MyTicketEmptyItemBinding
import com.belneza.kompas.official.databinding.MyTicketHistoryItemBinding
import com.belneza.kompas.official.databinding.MyTicketItemBinding
import unnamed.ViewFinder

class MyTicketAdapter(private val fragment: MyTicketFragment) :
    ListAdapter<MyTicketItemUiModel, MyTicketViewHolder>(MyTicketAdapter.DiffCallback()) {

    /**
     * Both checks use equals, so an item counts as the same item only when its whole content is
     * equal. An edited item is therefore diffed as a removal plus an insertion, not as a change.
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

    /**
     * Counts the list last committed through submitList, which is 0 before any submit.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * The value must equal one of the ViewType intValues tested in onCreateViewHolder. Any other
     * value gets the error holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return item.viewType
    }

    override fun onBindViewHolder(holder: MyTicketViewHolder, position: Int) {
        val data = currentList[position]
        holder.onBind(data)
    }

    /**
     * Throws when a required child view is missing from the inflated layout, after reporting it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTicketViewHolder {
        // MY_TICKET gives MyTicketItemViewHolder and MY_EVENT gives MyTicketHistoryItemViewHolder
        // on the history layout. EMPTY_ITEM gives the empty holder, and anything else gives the
        // error holder.
        return when (viewType) {
            MyTicketItemUiModel.ViewType.MY_TICKET.intValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_ticket_item, parent, false)
                // Looks up the required child views; the first missing one is reported
                val missingId = run {
                    // Each lookup either binds a local or leaves run with its own id. The return
                    // at the end exits onCreateViewHolder itself, so code after run only runs when
                    // a view was missing. Example: if location is absent, date, detailTicket and
                    // guideline pass and missingId becomes R.id.location.
                    val date = ViewFinder.findView(R.id.date, view) as TextView? ?: return@run R.id.date
                    val detailTicket = ViewFinder.findView(R.id.detailTicket, view) as MaterialCardView?
                        ?: return@run R.id.detailTicket
                    // Guideline and transactionId are only checked for presence and are not passed
                    // to the binding.
                    if (ViewFinder.findView(R.id.guideline, view) as Guideline? == null) return@run R.id.guideline
                    val location = ViewFinder.findView(R.id.location, view) as TextView? ?: return@run R.id.location
                    val thumbnail = ViewFinder.findView(R.id.thumbnail, view) as ImageView? ?: return@run R.id.thumbnail
                    val title = ViewFinder.findView(R.id.title, view) as TextView? ?: return@run R.id.title
                    if (ViewFinder.findView(R.id.transactionId, view) as TextView? == null) return@run R.id.transactionId
                    val transactionIdValue = ViewFinder.findView(R.id.transactionIdValue, view) as TextView?
                        ?: return@run R.id.transactionIdValue
                    // Typed only as View, so any view with this id passes.
                    val view1: View = ViewFinder.findView(R.id.view1, view) ?: return@run R.id.view1
                    // The root cast runs only after every child was found, and it throws if the
                    // layout's root is not a ConstraintLayout.
                    return MyTicketItemViewHolder(
                        this.fragment,
                        MyTicketItemBinding(
                            view as ConstraintLayout,
                            date,
                            detailTicket,
                            location,
                            thumbnail,
                            title,
                            transactionIdValue,
                            view1
                        )
                    )
                }
                // getResourceName turns the int id into its full resource name for the message.
                ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
                // The branch needs a MyTicketViewHolder, so it relies on fail never returning
                // normally.
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            MyTicketItemUiModel.ViewType.MY_EVENT.intValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_ticket_history_item, parent, false)
                // Looks up the required child views; the first missing one is reported
                val missingId = run {
                    // In this layout, guideline, paymentDate, paymentMethod, ticketType and
                    // transactionId are presence checks only; the rest are passed to
                    // MyTicketHistoryItemBinding.
                    if (ViewFinder.findView(R.id.guideline, view) as Guideline? == null) return@run R.id.guideline
                    if (ViewFinder.findView(R.id.paymentDate, view) as TextView? == null) return@run R.id.paymentDate
                    val paymentDateValue = ViewFinder.findView(R.id.paymentDateValue, view) as TextView?
                        ?: return@run R.id.paymentDateValue
                    if (ViewFinder.findView(R.id.paymentMethod, view) as TextView? == null) return@run R.id.paymentMethod
                    val paymentMethodValue = ViewFinder.findView(R.id.paymentMethodValue, view) as TextView?
                        ?: return@run R.id.paymentMethodValue
                    val paymentStatus = ViewFinder.findView(R.id.paymentStatus, view) as TextView?
                        ?: return@run R.id.paymentStatus
                    val paymentStatusCardView = ViewFinder.findView(R.id.paymentStatusCardView, view) as MaterialCardView?
                        ?: return@run R.id.paymentStatusCardView
                    val thumbnail = ViewFinder.findView(R.id.thumbnail, view) as ImageView? ?: return@run R.id.thumbnail
                    if (ViewFinder.findView(R.id.ticketType, view) as TextView? == null) return@run R.id.ticketType
                    val title = ViewFinder.findView(R.id.title, view) as TextView? ?: return@run R.id.title
                    if (ViewFinder.findView(R.id.transactionId, view) as TextView? == null) return@run R.id.transactionId
                    val transactionIdValue = ViewFinder.findView(R.id.transactionIdValue, view) as TextView?
                        ?: return@run R.id.transactionIdValue
                    val view1: View = ViewFinder.findView(R.id.view1, view) ?: return@run R.id.view1
                    // As above, return leaves onCreateViewHolder, and the ConstraintLayout cast
                    // throws on any other root type.
                    return MyTicketHistoryItemViewHolder(
                        this.fragment,
                        MyTicketHistoryItemBinding(
                            view as ConstraintLayout,
                            paymentDateValue,
                            paymentMethodValue,
                            paymentStatus,
                            paymentStatusCardView,
                            thumbnail,
                            title,
                            transactionIdValue,
                            view1
                        )
                    )
                }
                // Reached only when a lookup above failed. Reports, then stops through fail.
                ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            MyTicketItemUiModel.ViewType.EMPTY_ITEM.intValue -> {
                MyTicketEmptyItemViewHolder(
                    this.fragment,
                    MyTicketEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
            else -> {
                // Catches every viewType not matched above. This is the only holder built without
                // the fragment.
                MyTicketErrorItemViewHolder(
                    ErrorLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
        }
    }
}
