/*
 * Shows the ad view carried by a DfpAd item inside the row's container; other item types bind
 * nothing.
 */
package com.belneza.kompas.official.dailytopstories.itemView

import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesItem
import android.view.ViewGroup
import com.belneza.kompas.official.databinding.AdGoogleBannerBinding

class DailyTopStoriesDfpAdViewHolder(private val binding: AdGoogleBannerBinding) : DailyTopStoriesItemViewHolder(binding.root) {

    override fun onBind(data: DailyTopStoriesItem) {
        val adData = if (data is DailyTopStoriesItem.DfpAd) data else null

        adData?.let {
            val adBannerParentLayout = binding.adBannerParentLayout

            // Empties the container so a recycled row never holds two ads.
            if(adBannerParentLayout.childCount > 0) adBannerParentLayout.removeAllViews()

            // A view can have only one parent and addView throws if it already has one, so the ad
            // is first detached from wherever it was shown before.
            if(it.adView.parent != null) {
                (it.adView.parent as ViewGroup).removeView(it.adView)
            }

            adBannerParentLayout.addView(it.adView)
        }
    }
}
