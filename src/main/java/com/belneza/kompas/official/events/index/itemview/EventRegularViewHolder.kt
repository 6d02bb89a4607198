/*
 * Binds one event card from a RegularEvent model. It sets the top spacing from the item's index
 * and the background from the pin flag and bgColor. It then fills the title, place and date, and
 * chooses CTA and status text by event type and status. Last, it loads the thumbnail with Glide
 * and sends a click to the fragment's event_detail destination. All styling is set on every bind,
 * because holders are reused.
 */
package com.belneza.kompas.official.events.index.itemview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.index.EventFragment
import com.belneza.kompas.official.events.index.data.EventItemUiModel

import unnamed.AppUtils
import com.belneza.kompas.official.databinding.EventRegularBinding

class EventRegularViewHolder(
    private val fragment: EventFragment,
    private val viewBind: EventRegularBinding
) :
    EventViewHolder(viewBind.root) {
    private val utils = AppUtils
    override fun onBind(data: EventItemUiModel) {
        if (data is EventItemUiModel.RegularEvent) {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This gives an 8dp top margin to index 2 and beyond and none to index 0 or 1. New
            // LayoutParams replace the root's each time, so an old margin does not persist.
            if (data.index > 1) {
                layoutParams.setMargins(
                    0,
                    utils.dpToPx(itemView.context, 8f), 0, 0
                )
                viewBind.root.layoutParams = layoutParams
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
                viewBind.root.layoutParams = layoutParams
            }
            // This is the default CTA visibility. The external, not-ended branch below overrides
            // it from externalUrl.
            if ((data.paymentByCTA == "")) {
                viewBind.cta.setVisibility(View.GONE)
            } else {
                viewBind.cta.setVisibility(View.VISIBLE)
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. This
            // line runs even when pin is not "1", so bgColor must parse on every bind.
            val colors = intArrayOf(Color.parseColor("#00000000"), Color.parseColor(data.bgColor))

            // A pinned card fades top to bottom from transparent into bgColor. Unpinned cards get
            // a transparent background, which clears any gradient left by a reused holder.
            if ((data.pin == "1")) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    colors
                )
                gradientDrawable.cornerRadius = 0f
                viewBind.root.background = gradientDrawable
            } else {
                viewBind.root.setBackgroundColor(Color.parseColor("#00000000"))
            }
            viewBind.title.setText(data.title)
            viewBind.location.setText(data.location)
            viewBind.dateTime.setText(data.eventDateCustom + " • " + data.eventTimeCustom)
            // Status is reset to visible before the branches. Only the external branch that has no
            // externalUrl hides it again.
            viewBind.status.setVisibility(View.VISIBLE)
            // Any eventType other than "internal" counts as external. An ended event blanks the
            // CTA text and shows fixed grey status text, but it keeps the CTA visibility set
            // above.
            if ((data.eventType != "internal")) {
                if ((data.eventStatus == "ended")) {
                    viewBind.cta.setText("")
                    viewBind.status.setText("Event Berakhir")
                    viewBind.status.setTextColor(Color.parseColor("#A0A0A0"))
                } else {
                    // A non-empty externalUrl shows both the CTA, labelled with paymentByCTA, and
                    // the status. Without it, both are hidden.
                    if ((data.externalUrl != "")) {
                        viewBind.cta.setVisibility(View.VISIBLE)
                        viewBind.cta.setText(data.paymentByCTA)
                        viewBind.status.setVisibility(View.VISIBLE)
                    } else {
                        viewBind.cta.setVisibility(View.GONE)
                        viewBind.status.setVisibility(View.GONE)
                    }
                    // Status text and color are set even when the status was just hidden, so
                    // paymentByColor must still parse.
                    viewBind.status.setText(data.paymentBy)
                    viewBind.status.setTextColor(Color.parseColor(data.paymentByColor))
                }
            } else {
                // Internal events that are still open show the price as status, with "IDR" from
                // AppUtils.formatPrice swapped for "Rp".
                if ((data.eventStatus == "ended")) {
                    viewBind.cta.setText("")
                    viewBind.status.setText("Event Berakhir")
                    viewBind.status.setTextColor(Color.parseColor("#A0A0A0"))
                } else {
                    viewBind.cta.setText(data.paymentByCTA)
                    viewBind.status.setText(
                        AppUtils.formatPrice(data.price, "").replace(
                            "IDR",
                            "Rp"
                        )
                    )
                }
            }

            // HttpGlideUrlLoader.TIMEOUT is in milliseconds, so a request may wait 30 seconds,
            // with the placeholder shown until then.
            Glide.with(itemView.getContext()).load(data.thumbnail)
                .set(HttpGlideUrlLoader.TIMEOUT, 30000)
                .placeholder(R.drawable.big_logo_kompascom)
                .into(viewBind.thumbnail)

            // The listener captures this bind's data, so a reused row opens the current event's
            // id, marked as clicked from "latest".
            viewBind.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", data.id)
                bundle.putString("clickedFrom", "latest")
                fragment.navigateTo("event_detail", bundle)
            }
        }
    }
}
