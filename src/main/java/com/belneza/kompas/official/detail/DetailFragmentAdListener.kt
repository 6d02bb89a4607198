/*
 * Handles banner results for the "Read" screen and hands that label, the ad view and the slot name
 * to NamedAdListener. When a load fails, it shows a placeholder image if the slot is still empty.
 * When a load succeeds, it hides that placeholder. In both cases it then asks the fragment to load
 * the next slot, so the slots fill one after another. The "TOP" slot skips all placeholder
 * handling.
 */
package com.belneza.kompas.official.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import unnamed.NamedAdListener

internal class DetailFragmentAdListener(
    private val adView: AdManagerAdView, private val adPosition: String, private val parent: ViewGroup,
    private val fragment: DetailFragment,
    private val position: Int,
    private val link: String
) : NamedAdListener("Read", adView, adPosition) {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        if (adPosition != "TOP") {
            // The !! throws if the parent has no placeholder view, so every slot other than "TOP"
            // needs that view in its layout.
            val placeholderIv = parent.findViewById<ImageView>(R.id.adsPlaceholderImage)!!
            // A zero height means the slot shows nothing, so the placeholder fills it. Otherwise
            // the ad view already takes up space and the placeholder is hidden.
            if (adView.height == 0) {
                // Only the current value is read. If the placeholder config has not arrived yet,
                // or its URL is blank, the placeholder shows without an image.
                val response = fragment.sharedViewModel.adsPlaceholder.value
                val adsPlaceholderUrl = response?.adsPlaceholder
                placeholderIv.visibility = View.VISIBLE
                if (!adsPlaceholderUrl.isNullOrBlank()) {
                    Glide.with(placeholderIv).load(adsPlaceholderUrl).into(placeholderIv)
                }
            } else {
                placeholderIv.visibility = View.GONE
            }
        }

        // This runs after failure as well, so the chain keeps going. For example, slot 2 failing
        // still starts slot 3.
        fragment.loadRecyclerViewAds(position + 1, link)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The placeholder is hidden only when the parent has exactly four children. Any other
        // count leaves it as it is.
        if (adPosition != "TOP" && parent.childCount == 4) {
            val customAdIv = parent.findViewById<ImageView>(R.id.adsPlaceholderImage)!!
            customAdIv.visibility = View.GONE
        }
        adView.requestLayout()
        fragment.loadRecyclerViewAds(position + 1, link)
    }
}
