/*
 * Wraps a Google Ad Manager banner as a list row. The ad view gets the given unit id and size,
 * starts invisible at one pixel high, is passed to AdRequester, and is added to the inflated
 * layout. When the ad loads, the listener sets wrap-content height and shows it, so an ad that
 * never loads leaves only a one-pixel gap.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.fragment.app.Fragment

import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListFragment
import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListItemView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

import unnamed.AdRequester

/**
 * The fragment must be a ToPilSubListFragment, or the cast throws ClassCastException during
 * construction.
 */
class TopikPilihanItemDfpAd(
    adUnitId: String,
    adSize  : AdSize,
    fragment: Fragment,
    parent  : ViewGroup
) : ToPilSubListItemView(fragment as ToPilSubListFragment, R.layout.detail_item_dfp_ad, parent) {

    private val adView = AdManagerAdView(fragment.requireActivity())

    operator fun invoke(): View = itemView

    init {
        adView.adUnitId = adUnitId

        adView.setAdSizes(adSize)

        adView.adListener = object: AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()

                adView.layoutParams = Constraints.LayoutParams(
                    Constraints.LayoutParams.MATCH_PARENT,
                    Constraints.LayoutParams.WRAP_CONTENT
                )

                adView.visibility = View.VISIBLE
            }
        }

        // Kept collapsed and hidden until the ad has loaded
        adView.layoutParams = Constraints.LayoutParams(
            Constraints.LayoutParams.MATCH_PARENT,
            1
        )

        adView.visibility = View.INVISIBLE

        AdRequester.request(adView)

        (itemView as ConstraintLayout).addView(adView)
    }
}
