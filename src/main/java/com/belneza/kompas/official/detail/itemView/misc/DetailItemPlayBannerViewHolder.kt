/*
 * Binds a play-campaign banner row in the detail list. It picks a background colour and icon for
 * the current theme, loads the campaign thumbnail and renders the HTML description as the title.
 * It also shows the end date in Indonesian form, and a tap on the row is passed to onClick, which
 * the owner sets.
 */
package com.belneza.kompas.official.detail.itemView.misc

import android.graphics.Color
import android.text.Html
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AppPreferences
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belneza.kompas.official.databinding.DetailItemPlayBannerBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class DetailItemPlayBannerViewHolder(private val viewBinding: DetailItemPlayBannerBinding) :
    DetailViewHolder(viewBinding.root) {

    /**
     * The click listener reads this when the row is tapped, not when it is bound, so it can be
     * assigned or replaced after onBind without rebinding.
     */
    var onClick: (() -> Unit)? = null

    override fun onBind(data: DetailItemUiModel) {
        // Any other model type leaves the views exactly as the previous bind left them.
        if (data is DetailItemUiModel.PlayBanner) {
            if (AppPreferences.darkTheme) {
                viewBinding.playBannerLayout.setBackgroundColor(Color.parseColor("#212121"))
                Glide.with(viewBinding.root.context)
                  .load(R.drawable.ic_kompas_play_dark)
                  .into(viewBinding.playBannerIcon)
            } else {
                viewBinding.playBannerLayout.setBackgroundColor(Color.parseColor("#1a007aff"))
                Glide.with(viewBinding.root.context)
                  .load(R.drawable.ic_kompas_play_light)
                  .into(viewBinding.playBannerIcon)
            }
            Glide.with(viewBinding.root.context)
                .load(data.campaign.image1)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(viewBinding.playBannerThumbnail)

            // Flag 0 is the legacy mode, where block tags such as paragraphs add trailing
            // newlines; trimEnd removes them so the title has no blank lines below it.
            val htmlSpanned = Html.fromHtml(data.campaign.description, 0)
            viewBinding.playBannerTitle.text = htmlSpanned.trimEnd('\n')

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // The end string must be year-month-day with dashes; the output pattern drops the
            // day's leading zero and spells out the month name in Indonesian.
            val date = simpleDateFormat.parse(data.campaign.end)
            val formatDate = SimpleDateFormat("d MMMM yyyy", Locale("id", "ID")).format(date)
            viewBinding.playBannerTime.text = "Berakhir pada $formatDate"

            viewBinding.root.setOnClickListener {
                onClick?.invoke()
            }
        }
    }

    override fun onRecycled() {
    }
}
