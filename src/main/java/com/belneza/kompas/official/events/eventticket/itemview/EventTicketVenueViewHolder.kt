/*
 * Shows a venue row whose image the user can collapse by tapping the toggle area. Binding shows
 * the toggle area only when the item has an image URL, loads that URL into venueImage through
 * Glide, fitted and with rounded corners, and sets a click listener that flips the image's
 * visibility and the arrow beside the venue name. The current state lives in the toggle area's
 * tag, not in the item, so it stays with the view when the row is bound again.
 */
package com.belneza.kompas.official.events.eventticket.itemview

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.eventticket.EventTicketFragment
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.databinding.OrderVenueItemBinding

class EventTicketVenueViewHolder(
    private val fragment: EventTicketFragment,
    private val viewBind: OrderVenueItemBinding
): EventTicketItemViewHolder(viewBind.root) {

    override fun onBind(data: EventTicketItemUiModel) {
        if (data is EventTicketItemUiModel.Venue) {
            viewBind.apply {
                if (data.imageUrl.isNotEmpty()) {
                    toggleArea.isVisible = true
                } else {
                    toggleArea.isGone = true
                }

                Glide.with(fragment.requireContext())
                    .load(data.imageUrl)
                    .transform(FitCenter(), RoundedCorners(10))
                    .into(venueImage)

                // The toggle area's tag keeps whether the venue image is currently hidden
                toggleArea.setOnClickListener {
                    // A tag other than "hide", including no tag at all, counts as shown, so the
                    // first tap hides the image and switches the arrow to ic_arrow_down.
                    if (toggleArea.tag == "hide") {
                        toggleArea.tag = "show"
                        venueImage.isVisible = true
                        venueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
                    } else {
                        toggleArea.tag = "hide"
                        venueImage.isGone = true
                        venueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                    }
                }
            }
        }
    }
}
