/*
 * Fills the event detail body row from a DetailTicket: title, HTML description, HTML terms,
 * address and a venue image. Each bind first resets text, line limits and visibility, then posts a
 * delayed check that collapses long text to four lines and shows a read-more label. Click
 * listeners set during the bind toggle expansion, keeping their state in the label text, the
 * containsImgTag field and the more-info view's tag. The map button passes navigation to the
 * fragment.
 */
package com.belneza.kompas.official.events.eventdetail.itemview

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.eventdetail.EventDetailFragment
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel
import java.util.Locale
import com.belneza.kompas.official.databinding.EventDetailBinding
import com.bumptech.glide.load.resource.bitmap.FitCenter
import unnamed.RemoteImageGetter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.CommonUtils.equalsIgnoreLocaleCase

class EventDetailDetailViewHolder(
    private val fragment: EventDetailFragment,
    private val viewBind: EventDetailBinding
) : EventDetailViewHolder(viewBind.root) {
    /**
     * Set on every bind and read by the description read-more listener when clicked, so a click
     * follows the most recent bind.
     */
    private var containsImgTag = false
    override fun onBind(data: EventDetailItemUiModel) {
        // Any item that is not a DetailTicket makes the safe cast null, so the whole bind is
        // skipped and the views keep their old content.
        val ticket = data as? EventDetailItemUiModel.DetailTicket
        ticket?.let { t ->
            val moreInfo = viewBind.layoutMoreInfo
            val important = viewBind.tvTnc
            val desc = viewBind.tvDescription

            viewBind.tvTitle.text = t.title

            // The short description stops before the first inline image; the full one is shown on expand
            val stringDesc: String = if (!t.description.contains("<img")) {
                containsImgTag = false
                t.description
            } else {
                val posStart = 0
                // The search is case-sensitive, like the contains check above, so a match is
                // always found here. Example: "<p>Hi</p><img src=x>" gives posEnd 9 and a short
                // text of "<p>Hi</p>".
                val posEnd = t.description.indexOf("<img", posStart, false)

                containsImgTag = true
                t.description.substring(posStart, posEnd)
            }

            // One getter serves both the short and the full description and is tied to the short
            // description view.
            val imageGetter = RemoteImageGetter(viewBind.root.context, desc)
            val uiDesc = Html.fromHtml(stringDesc, Html.FROM_HTML_MODE_LEGACY, imageGetter,null)
            desc.text = SpannableStringBuilder(uiDesc.trim())

            if (containsImgTag) {
                val uiDescImg = Html.fromHtml(t.description, Html.FROM_HTML_MODE_LEGACY, imageGetter,null)
                viewBind.tvDescriptionFull.text = SpannableStringBuilder(uiDescImg.trim())
            }

            // The terms are parsed without an image getter.
            val uiImportantNote = Html.fromHtml(t.tnc, Html.FROM_HTML_MODE_LEGACY, null,null)
            important.text = SpannableStringBuilder(uiImportantNote.trim())

            // Holders are reused, so limits, labels and visibility are reset before the delayed
            // checks measure the text.
            desc.maxLines = Int.MAX_VALUE
            important.maxLines = Int.MAX_VALUE
            viewBind.tvReadMoreDescription.text = "Baca Selengkapnya"
            viewBind.tvReadMoreTnc.text = "Baca Selengkapnya"
            viewBind.tvDescriptionFull.visibility = View.GONE
            desc.visibility = View.VISIBLE

            // Line counts are only known after layout, so collapsing is deferred
            desc.postDelayed({
                // Example: a description laid out in 7 lines is cut to 4 and the read-more label
                // is shown; one of 3 lines keeps the label hidden. Only the short text is measured
                // here.
                if (desc.lineCount > 4) {
                    desc.maxLines = 4
                    viewBind.tvReadMoreDescription.visibility = View.VISIBLE
                } else {
                    viewBind.tvReadMoreDescription.visibility = View.GONE
                }
            }, 500L)

            important.postDelayed({
                if (important.lineCount > 4) {
                    important.maxLines = 4
                    viewBind.tvReadMoreTnc.visibility = View.VISIBLE
                } else {
                    viewBind.tvReadMoreTnc.visibility = View.GONE
                }
            }, 500L)

            // The expanded state is read from the label text, compared case-insensitively with
            // Locale.ROOT. With an image the short and full views are swapped; without one the
            // same view toggles between 4 lines and no limit.
            viewBind.tvReadMoreDescription.setOnClickListener {
                if (containsImgTag) {
                    if (equalsIgnoreLocaleCase(viewBind.tvReadMoreDescription.text.toString(), "baca selengkapnya", Locale.ROOT)) {
                        viewBind.tvDescriptionFull.visibility = View.VISIBLE
                        viewBind.tvDescription.visibility = View.GONE
                        viewBind.tvReadMoreDescription.text = "Lihat Lebih Sedikit"
                    } else {
                        viewBind.tvDescriptionFull.visibility = View.GONE
                        viewBind.tvDescription.visibility = View.VISIBLE
                        viewBind.tvReadMoreDescription.text = "Baca Selengkapnya"
                    }
                } else {
                    if (equalsIgnoreLocaleCase(viewBind.tvReadMoreDescription.text.toString(), "baca selengkapnya", Locale.ROOT)) {
                        desc.maxLines = Int.MAX_VALUE
                        viewBind.tvReadMoreDescription.text = "Lihat Lebih Sedikit"
                    } else {
                        desc.maxLines = 4
                        viewBind.tvReadMoreDescription.text = "Baca Selengkapnya"
                    }
                }
            }

            viewBind.tvReadMoreTnc.setOnClickListener {
                if (equalsIgnoreLocaleCase(viewBind.tvReadMoreTnc.text.toString(), "baca selengkapnya", Locale.ROOT)) {
                    viewBind.tvTnc.maxLines = Int.MAX_VALUE
                    viewBind.tvReadMoreTnc.text = "Lihat Lebih Sedikit"
                } else {
                    viewBind.tvTnc.maxLines = 4
                    viewBind.tvReadMoreTnc.text = "Baca Selengkapnya"
                }
            }

            viewBind.tvAddress.text = t.address

            // Navigation goes through the fragment with an empty bundle.
            viewBind.btnMap.setOnClickListener {
                fragment.navigateTo("map", Bundle())
            }

            // The more-info row is shown only when a venue image URL is present, but the image
            // below is loaded either way.
            if (!t.venue.isNullOrEmpty()) {
                moreInfo.visibility = View.VISIBLE
            } else {
                moreInfo.visibility = View.GONE
            }

            Glide.with(fragment.requireContext())
                .load(t.venue)
                .transform(FitCenter(), RoundedCorners(10))
                .into(viewBind.ivVenue)

            moreInfo.setOnClickListener {
                // The tag holds the toggle state and is not reset on bind. Any tag other than
                // "hide" hides the venue image and sets the tag to "hide".
                if (moreInfo.tag == "hide") {
                    moreInfo.tag = "show"
                    viewBind.ivVenue.visibility = View.VISIBLE
                    viewBind.tvMoreInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_arrow_up, 0)
                } else {
                    moreInfo.tag = "hide"
                    viewBind.ivVenue.visibility = View.GONE
                    viewBind.tvMoreInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_arrow_down, 0)
                }
            }
        }
    }
}
