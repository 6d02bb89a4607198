/*
 * Feeds the event detail RecyclerView from a list of UI models and picks a holder for each item by
 * the model's view type. Lists go through ListAdapter diffing with DiffCallback. Each position's
 * model supplies its view type. onCreateViewHolder inflates the matching layout, checks that every
 * required child view is there and wraps the found views in a binding for the holder.
 * onBindViewHolder then passes the model to that holder's onBind.
 */
package com.belneza.kompas.official.events.eventdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel
import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailDetailViewHolder
import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailErrorViewHolder
import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailTopInfoViewHolder
import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.databinding.EventDetailErrorBinding
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import unnamed.ErrorReporter
import unnamed.ViewInflater
import com.belneza.kompas.official.databinding.EventDetailBinding
import com.belneza.kompas.official.databinding.EventDetailTopInfoBinding
import unnamed.ViewFinder

/**
 * The fragment is kept only to hand to the top info and detail holders; the error holder is built
 * without it.
 */
class EventDetailAdapter(private val fragment: EventDetailFragment) :
    ListAdapter<EventDetailItemUiModel, EventDetailViewHolder>(
        DiffCallback(),
    ) {

    var onReachEnd: (() -> Unit)? = null

    /**
     * Counts and positions come from currentList, the list last committed by ListAdapter, so they
     * match what the diff produced.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * The model's viewType must equal one of the intValue constants checked in onCreateViewHolder;
     * any other value falls through to the error holder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    /**
     * The holder created for this position's view type receives the same model, so each holder
     * gets the model type it was built for.
     */
    override fun onBindViewHolder(holder: EventDetailViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    /**
     * Throws (ErrorReporter.fail) when the inflated layout lacks a required view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDetailViewHolder {
        // Each ticket branch returns its holder straight out of onCreateViewHolder from inside
        // run, because run is inline and the unlabelled return leaves the whole method. Only the
        // labelled return@run ends the block early, with a missing id as its value.
        return when (viewType) {
            EventDetailItemUiModel.ViewType.TOP_INFO_TICKET.intValue -> {
                // attachToParent is false because RecyclerView attaches holder views itself.
                val view = ViewInflater.inflate(parent, R.layout.ticket_top_info_item, parent, false)
                // Yields the id of the first required view that is missing from the layout
                val missingId = run {
                    // The checks run in a fixed order and the first missing view wins. For
                    // example, a layout lacking both date and title reports date.
                    val back = ViewFinder.findChildViewById(R.id.back, view) as ImageButton?
                        ?: return@run R.id.back
                    // bookmark, the four icons and ticketInfoGroup are only checked for presence;
                    // their references are not passed to the binding.
                    ViewFinder.findChildViewById(R.id.bookmark, view) as ImageButton?
                        ?: return@run R.id.bookmark
                    val date = ViewFinder.findChildViewById(R.id.date, view) as TextView?
                        ?: return@run R.id.date
                    ViewFinder.findChildViewById(R.id.iconDate, view) as ImageView?
                        ?: return@run R.id.iconDate
                    ViewFinder.findChildViewById(R.id.iconLocation, view) as ImageView?
                        ?: return@run R.id.iconLocation
                    ViewFinder.findChildViewById(R.id.iconTicket, view) as ImageView?
                        ?: return@run R.id.iconTicket
                    ViewFinder.findChildViewById(R.id.iconTime, view) as ImageView?
                        ?: return@run R.id.iconTime
                    val location = ViewFinder.findChildViewById(R.id.location, view) as TextView?
                        ?: return@run R.id.location
                    val orderButton = ViewFinder.findChildViewById(R.id.orderButton, view) as Button?
                        ?: return@run R.id.orderButton
                    val price = ViewFinder.findChildViewById(R.id.price, view) as TextView?
                        ?: return@run R.id.price
                    val share = ViewFinder.findChildViewById(R.id.share, view) as ImageButton?
                        ?: return@run R.id.share
                    val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, view) as ImageView?
                        ?: return@run R.id.thumbnail
                    val thumbnailOpaque = ViewFinder.findChildViewById(R.id.thumbnailOpaque, view) as ImageView?
                        ?: return@run R.id.thumbnailOpaque
                    ViewFinder.findChildViewById(R.id.ticketInfoGroup, view) as ConstraintLayout?
                        ?: return@run R.id.ticketInfoGroup
                    val time = ViewFinder.findChildViewById(R.id.time, view) as TextView?
                        ?: return@run R.id.time
                    val title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                        ?: return@run R.id.title
                    // The root view must be a ConstraintLayout here, or the cast throws
                    // ClassCastException.
                    return EventDetailTopInfoViewHolder(
                        fragment,
                        EventDetailTopInfoBinding(
                            view as ConstraintLayout,
                            back,
                            date,
                            location,
                            orderButton,
                            price,
                            share,
                            thumbnail,
                            thumbnailOpaque,
                            time,
                            title,
                        ),
                    )
                }
                // This line is reached only when a labelled return produced an id; getResourceName
                // turns that id into its full resource name for the message.
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            EventDetailItemUiModel.ViewType.DETAIL_TICKET.intValue -> {
                // Same check-then-bind scheme as the top info branch, but for the detail layout.
                // locationTitle and mapGroupView are checked for presence only.
                val view = ViewInflater.inflate(parent, R.layout.ticket_detail_item, parent, false)
                // Yields the id of the first required view that is missing from the layout
                val missingId = run {
                    val address = ViewFinder.findChildViewById(R.id.address, view) as TextView?
                        ?: return@run R.id.address
                    val description = ViewFinder.findChildViewById(R.id.description, view) as TextView?
                        ?: return@run R.id.description
                    val descriptionWithImage =
                        ViewFinder.findChildViewById(R.id.descriptionWithImage, view) as TextView?
                            ?: return@run R.id.descriptionWithImage
                    ViewFinder.findChildViewById(R.id.locationTitle, view) as TextView?
                        ?: return@run R.id.locationTitle
                    ViewFinder.findChildViewById(R.id.mapGroupView, view) as ConstraintLayout?
                        ?: return@run R.id.mapGroupView
                    val mapThumbnail = ViewFinder.findChildViewById(R.id.mapThumbnail, view) as ShapeableImageView?
                        ?: return@run R.id.mapThumbnail
                    val showMoreDescription =
                        ViewFinder.findChildViewById(R.id.showMoreDescription, view) as TextView?
                            ?: return@run R.id.showMoreDescription
                    val showMoreTnC = ViewFinder.findChildViewById(R.id.showMoreTnC, view) as TextView?
                        ?: return@run R.id.showMoreTnC
                    val title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                        ?: return@run R.id.title
                    val tnc = ViewFinder.findChildViewById(R.id.tnc, view) as TextView?
                        ?: return@run R.id.tnc
                    val venueGroupView = ViewFinder.findChildViewById(R.id.venueGroupView, view) as MaterialCardView?
                        ?: return@run R.id.venueGroupView
                    val venueThumbnail = ViewFinder.findChildViewById(R.id.venueThumbnail, view) as ImageView?
                        ?: return@run R.id.venueThumbnail
                    val venueTitle = ViewFinder.findChildViewById(R.id.venueTitle, view) as TextView?
                        ?: return@run R.id.venueTitle
                    // The detail layout's root must be a LinearLayout, or the cast throws
                    // ClassCastException.
                    return EventDetailDetailViewHolder(
                        fragment,
                        EventDetailBinding(
                            view as LinearLayout,
                            address,
                            description,
                            descriptionWithImage,
                            mapThumbnail,
                            showMoreDescription,
                            showMoreTnC,
                            title,
                            tnc,
                            venueGroupView,
                            venueThumbnail,
                            venueTitle,
                        ),
                    )
                }
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Any other view type, including unexpected values, gets an error holder that
                // inflates its own binding instead of using ViewFinder checks.
                EventDetailErrorViewHolder(
                    EventDetailErrorBinding.inflate(
                        LayoutInflater.from(
                            parent.context,
                        ),
                        parent,
                    ),
                )
            }
        }
    }

    /**
     * Both checks use EventDetailItemUiModel's equals. So an item counts as the same only when it
     * is fully equal, and any changed value makes the diff treat it as a different item.
     */
    class DiffCallback : ItemCallback<EventDetailItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: EventDetailItemUiModel,
            newItem: EventDetailItemUiModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: EventDetailItemUiModel,
            newItem: EventDetailItemUiModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
