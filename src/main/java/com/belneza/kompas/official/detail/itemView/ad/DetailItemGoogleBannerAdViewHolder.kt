/*
 * Shows a pre-built Ad Manager banner view in a detail row. onBind ignores any model other than
 * GoogleBannerAd. It moves the banner out of its current parent into this holder's root, records a
 * manual impression on the tagged AdManagerAdView, and sets equal top and bottom margins based on
 * the ad unit ID.
 */
package com.belneza.kompas.official.detail.itemView.ad

import android.view.ViewGroup
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.google.android.gms.ads.admanager.AdManagerAdView
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.SearchAdItemBinding

class DetailItemGoogleBannerAdViewHolder(
    val fragment: DetailFragment,
    private val viewBinding: SearchAdItemBinding) : DetailViewHolder(viewBinding.root) {

    val utils = AppUtils

    override fun onBind(data: DetailItemUiModel) {
        (data as? DetailItemUiModel.GoogleBannerAd)?.let { ampd ->

            // Detach the ad view from its previous parent before reusing it
            if (ampd.view?.parent != null) {
                (ampd.view?.parent as ViewGroup).removeView(ampd.view)
            }

            // The binding root is the container, and its children and layout params are changed in
            // place.
            val adView = viewBinding.root

            ampd.view?.let { bannerView ->
                if (adView.childCount != 0) {
                    // Clearing the container first keeps it to a single banner when the holder is
                    // rebound.
                    adView.removeAllViews()
                }
                adView.addView(bannerView)
                // If no child is tagged "gam_ad", the banner is still added, but no impression is
                // recorded and the margins stay unchanged.
                bannerView.findViewWithTag<AdManagerAdView>("gam_ad")?.let {
                    it.recordManualImpression()

                    // Zone 1 banner gets tighter vertical margins than the others
                    val marginEach = when (it.adUnitId) {
                        "/00000000/EXAMPLE_AD_UNIT/Zone_1/read/" -> 6f
                        else -> 24f
                    }

                    val lp = adView.layoutParams as ViewGroup.MarginLayoutParams

                    lp.setMargins(
                        0,
                        utils.dpToPx(fragment.requireContext(), marginEach),
                        0,
                        utils.dpToPx(fragment.requireContext(), marginEach)
                    )

                    adView.layoutParams = lp
                }
            }
        }
    }

    override fun onRecycled() {

    }
}
