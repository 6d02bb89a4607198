/*
 * Feeds the event index list by turning each EventItemUiModel into a holder chosen by the item's
 * viewType. getItemViewType passes the model's viewType through, and onCreateViewHolder matches it
 * against the ViewType intValue constants, so the two must agree; an unmatched value gets the
 * error holder. The ad, header, empty and error rows use their binding's inflate call. The banner,
 * regular and my-ticket rows are inflated through ViewInflater and assembled by finding each child
 * by id, reporting and failing on the first one that is absent. Binding hands the item at that
 * position to the holder's onBind, and list updates go through ListAdapter's diffing with
 * DiffCallback.
 */
package com.belneza.kompas.official.events.index

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.index.data.EventItemUiModel
import com.belneza.kompas.official.events.index.itemview.EventBannerViewHolder
import com.belneza.kompas.official.events.index.itemview.EventDfpAdViewHolder
import com.belneza.kompas.official.events.index.itemview.EventEmptyViewHolder
import com.belneza.kompas.official.events.index.itemview.EventErrorViewHolder
import com.belneza.kompas.official.events.index.itemview.EventHeaderViewHolder
import com.belneza.kompas.official.events.index.itemview.EventMyTicketViewHolder
import com.belneza.kompas.official.events.index.itemview.EventRegularViewHolder
import com.belneza.kompas.official.events.index.itemview.EventViewHolder
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.EventBannerBinding
import com.belneza.kompas.official.databinding.EventErrorBinding
import com.belneza.kompas.official.databinding.EventHeaderBinding
import com.belneza.kompas.official.databinding.EventMyTicketBinding
import com.belneza.kompas.official.databinding.EventEmptyBinding
import com.belneza.kompas.official.databinding.EventRegularBinding
import com.belneza.kompas.official.databinding.SearchAdItemBinding
import unnamed.ViewFinder
import unnamed.ViewInflater

class EventAdapter(
    private val fragment: EventFragment
): ListAdapter<EventItemUiModel, EventViewHolder>(DiffCallback()) {

    /**
     * Reads from currentList, the list last submitted to the ListAdapter, so the count and
     * positions match what onBindViewHolder sees.
     */
    override fun getItemCount() = currentList.size

    /**
     * The returned value must equal one of the ViewType intValue constants matched in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = currentList[position].viewType

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    /**
     * This throws when a layout bound by hand lacks a required child. The missing id is
     * reported before throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return when(viewType) {
            // Each branch compares against an intValue, so a new ViewType needs a branch here, or
            // its rows render with the error layout.
            EventItemUiModel.ViewType.DFP_AD.intValue -> {
                val binding = SearchAdItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                EventDfpAdViewHolder(binding)
            }

            EventItemUiModel.ViewType.HEADER.intValue -> {
                val binding = EventHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                EventHeaderViewHolder(binding)
            }

            EventItemUiModel.ViewType.BANNER_EVENT.intValue -> {
                // The layout is inflated here, and its children are then looked up one by one, so
                // each required id is checked before the binding is built.
                val v  = ViewInflater.inflate(parent, R.layout.event_banner_item, parent, false)
                // Id of the child view looked up last, reported if it is missing
                var missingId = R.id.eventViewPager
                // Each lookup result is cast to a nullable type, so a missing child gives null and
                // ends the chain with missingId naming it.
                val eventViewPager = ViewFinder.findChildViewById(R.id.eventViewPager, v) as ViewPager?
                if (eventViewPager != null) {
                    missingId = R.id.tabLayout
                    val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, v) as TabLayout?
                    if (tabLayout != null) {
                        // The root is cast to ConstraintLayout; a root of another type throws
                        // ClassCastException here and is not reported.
                        val binding = EventBannerBinding(v as ConstraintLayout, eventViewPager, tabLayout)
                        return EventBannerViewHolder(fragment, binding)
                    }
                }
                // The message uses the full resource name of missingId, for example the entry for
                // tabLayout when the pager exists but the tab layout does not.
                ErrorReporter.report("Missing required view with ID: " + v.resources.getResourceName(missingId))
                ErrorReporter.fail("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }

            EventItemUiModel.ViewType.REGULAR_EVENT.intValue -> {
                val v  = ViewInflater.inflate(parent, R.layout.event_regular_item, parent, false)
                // Id of the child view looked up last, reported if it is missing
                var missingId = R.id.date
                val date = ViewFinder.findChildViewById(R.id.date, v) as TextView?
                if (date != null) {
                    missingId = R.id.iconDate
                    // iconDate and iconLocation are only checked for presence; the binding below
                    // does not receive them.
                    if ((ViewFinder.findChildViewById(R.id.iconDate, v) as ImageView?) != null) {
                        missingId = R.id.iconLocation
                        if ((ViewFinder.findChildViewById(R.id.iconLocation, v) as ImageView?) != null) {
                            missingId = R.id.location
                            val location = ViewFinder.findChildViewById(R.id.location, v) as TextView?
                            if (location != null) {
                                missingId = R.id.price
                                val price = ViewFinder.findChildViewById(R.id.price, v) as TextView?
                                if (price != null) {
                                    missingId = R.id.priceTitle
                                    val priceTitle = ViewFinder.findChildViewById(R.id.priceTitle, v) as TextView?
                                    if (priceTitle != null) {
                                        missingId = R.id.thumbnail
                                        val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, v) as ImageView?
                                        if (thumbnail != null) {
                                            // Example: if date through thumbnail are found but
                                            // title is not, missingId ends as R.id.title, and that
                                            // name is reported.
                                            missingId = R.id.title
                                            val title = ViewFinder.findChildViewById(R.id.title, v) as TextView?
                                            if (title != null) {
                                                val binding = EventRegularBinding(
                                                    v as ConstraintLayout, date, location, price,
                                                    priceTitle, thumbnail, title
                                                )
                                                return EventRegularViewHolder(fragment, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: " + v.resources.getResourceName(missingId))
                ErrorReporter.fail("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }

            EventItemUiModel.ViewType.MY_TICKET_LIST.intValue -> {
                val v  = ViewInflater.inflate(parent, R.layout.event_my_ticket_list_item, parent, false)
                // Id of the child view looked up last, reported if it is missing
                var missingId = R.id.myTicketListRecyclerView
                val myTicketListRecyclerView = ViewFinder.findChildViewById(R.id.myTicketListRecyclerView, v) as RecyclerView?
                if (myTicketListRecyclerView != null) {
                    missingId = R.id.seeAllTicket
                    val seeAllTicket = ViewFinder.findChildViewById(R.id.seeAllTicket, v) as TextView?
                    if (seeAllTicket != null) {
                        // This root is cast to LinearLayout, unlike the ConstraintLayout roots of
                        // the banner and regular rows.
                        val binding = EventMyTicketBinding(v as LinearLayout, myTicketListRecyclerView, seeAllTicket)
                        return EventMyTicketViewHolder(fragment, binding)
                    }
                }
                ErrorReporter.report("Missing required view with ID: " + v.resources.getResourceName(missingId))
                ErrorReporter.fail("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }

            EventItemUiModel.ViewType.NO_EVENT.intValue -> {
                // The empty, banner, regular and my-ticket holders receive the fragment; the ad,
                // header and error holders are built from the binding alone.
                val binding = EventEmptyBinding.inflate(LayoutInflater.from(parent.context), parent)
                EventEmptyViewHolder(fragment, binding)
            }

            else -> {
                // Any viewType not matched above, including unknown values, gets the error row.
                val binding = EventErrorBinding.inflate(LayoutInflater.from(parent.context), parent)
                EventErrorViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use equals, so an item whose content changes is not seen as the same item.
     * DiffUtil removes the old row and inserts a new one instead of updating it in place.
     * areContentsTheSame only runs for items that are already equal, where it always returns true.
     */
    class DiffCallback: ItemCallback<EventItemUiModel>() {
        override fun areItemsTheSame(oldItem: EventItemUiModel, newItem: EventItemUiModel) = oldItem == newItem

        override fun areContentsTheSame(oldItem: EventItemUiModel, newItem: EventItemUiModel) = oldItem == newItem
    }
}
