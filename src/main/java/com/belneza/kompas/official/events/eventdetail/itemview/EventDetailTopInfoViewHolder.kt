/*
 * Fills the event detail header row from a TopInfoTicket: title, location, price or ended label,
 * date, time, a thumbnail and a blurred background copy of it. The action button's visibility,
 * label and enabled state come from eventType, eventStatus, stock and externalUrl. A click on it
 * asks the fragment to navigate either to ordering or to a message dialog. The companion functions
 * send share and back navigation to the fragment for a given holder.
 */
package com.belneza.kompas.official.events.eventdetail.itemview

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.eventdetail.EventDetailFragment
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel
import unnamed.AppUtils
import unnamed.EventDetailTopInfoClickListener
import unnamed.BlurTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belneza.kompas.official.databinding.EventDetailTopInfoBinding
import unnamed.formatCta

class EventDetailTopInfoViewHolder(
    private val fragment: EventDetailFragment,
    private val viewBind: EventDetailTopInfoBinding
) : EventDetailViewHolder(viewBind.root) {

    val utils = AppUtils

    /**
     * Captured at construction, before any bind has recoloured the button, so every bind can
     * restore the original colours.
     */
    private val defaultActionTextColors = viewBind.btnAction.textColors

    override fun onBind(data: EventDetailItemUiModel) {
        val ticket = data as? EventDetailItemUiModel.TopInfoTicket
        ticket?.let { t ->
            val button = viewBind.btnAction
            button.setTextColor(defaultActionTextColors)

            viewBind.tvTitle.text = t.title
            viewBind.tvLocation.text = t.location
            // An ended event shows a fixed label instead of its price, and every "!" is stripped
            // from the formatted price.
            viewBind.tvPrice.text = if (t.eventStatus == "ended") "Event Berakhir" else
                utils.formatPrice(t.price, "").replace("!", "")
            viewBind.tvEventTime.text = t.eventTimeCustom
            viewBind.tvEventDate.text = t.eventDateCustom

            // Ended events hide the button whatever their type. Internal events are enabled unless
            // the stock is exactly 0, which shows a sold-out label. External events are enabled
            // only when externalUrl is non-empty.
            if (t.eventType == "internal") {
                if (t.eventStatus == "ended") {
                    button.visibility = View.GONE
                } else {
                    button.visibility = View.VISIBLE
                    if (t.availableStock != 0) { //Available
                        button.text = formatCta(t.ctaButton)
                        button.isEnabled = true
                    } else {
                        button.text = "Tiket Habis"
                        button.isEnabled = false
                    }
                }
            } else {
                if (t.eventStatus == "ended") {
                    button.visibility = View.GONE
                } else {
                    button.visibility = View.VISIBLE
                    button.text = formatCta(t.ctaButton)
                    if (t.externalUrl != "") { //Available
                        button.isEnabled = true
                    } else {
                        button.isEnabled = false
                        // A disabled external button also has its text recoloured; the colour is
                        // reset at the start of each bind.
                        button.setTextColor(fragment.resources.getColorStateList(R.color.colorPrimaryWhite, null))
                    }
                }
            }

            // The thumbnail falls back to the logo drawable on error; the blurred background copy
            // below has no fallback.
            Glide.with(fragment.requireContext())
                .load(t.thumbnail)
                .error(R.drawable.big_logo_kompascom)
                .into(viewBind.ivThumbnail)

            Glide.with(fragment.requireContext())
                .load(t.thumbnail)
                .transform(CenterCrop(), BlurTransformation(1))
                .into(viewBind.ivBackground)

            viewBind.btnShare.setOnClickListener(EventDetailTopInfoClickListener(this@EventDetailTopInfoViewHolder, 0))

            viewBind.btnBack.setOnClickListener(EventDetailTopInfoClickListener(this@EventDetailTopInfoViewHolder, 1))

            // The lambda captures this bind's ticket, and the current button label is sent along
            // in the bundle. Internal events go to "order" with the fragment's eventId; the others
            // open "message_dialog" with errorType 700.
            button.setOnClickListener {
                if (t.eventType == "internal") {
                    val bundles = Bundle().apply {
                        putString("id", fragment.eventId)
                        putString("buttonTitle", viewBind.btnAction.text.toString())
                    }
                    fragment.navigateTo("order", bundles)
                } else {
                    val bundles = Bundle().apply {
                        putInt("errorType", 700)
                        putString("buttonTitle", viewBind.btnAction.text.toString())
                    }
                    fragment.navigateTo("message_dialog", bundles)
                }
            }

        }
    }

    companion object {
        /**
         * Exposed as static so they can be called from Java, taking the holder explicitly; the
         * view argument is not used.
         */
        @JvmStatic
        fun onShareClick(holder: EventDetailTopInfoViewHolder, view: View) = holder.fragment.navigateTo("share", Bundle())

        @JvmStatic
        fun onBackClick(holder: EventDetailTopInfoViewHolder, view: View) = holder.fragment.navigateTo("back", Bundle())
    }
}
