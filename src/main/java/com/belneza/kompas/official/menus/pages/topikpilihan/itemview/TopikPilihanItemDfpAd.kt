/*
 * Wraps a Publisher banner in a sublist row. The constructor creates the ad view, sets its unit id
 * and size, and adds it to the inflated layout. The banner stays invisible with a height of 1
 * until its AdListener reports a load; then it switches to wrap-content height and becomes
 * visible. invoke() returns the row's view.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.f_2
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menus.pages.topikpilihan.sublist.ToPilSubListFragment
import com.belneza.kompas.official.menus.pages.topikpilihan.sublist.ToPilSubListItemView
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView

/**
 * The fragment is cast to ToPilSubListFragment, so passing any other Fragment throws during
 * construction.
 */
class TopikPilihanItemDfpAd(
    adUnitId: String,
    adSize: AdSize,
    fragment: Fragment,
    parent: ViewGroup
)
    : ToPilSubListItemView(
    fragment as ToPilSubListFragment,
    R.layout.detail_item_dfp_ad,
    parent
)
{

    operator fun invoke(): View {
        return itemView
    }

    /**
     * requireActivity throws unless the fragment is attached when this row is built.
     */
    private val adView: PublisherAdView = PublisherAdView(fragment.requireActivity())

    init {
        with(adView) {
            this.adUnitId = adUnitId
            setAdSizes(adSize)
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Runs only on a successful load, so a failed load leaves the banner invisible
                    // at height 1.
                    adView.layoutParams = f_2.a_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    adView.visibility = View.VISIBLE
                }
            }

            // hide until load ad completed
            layoutParams = f_2.a_2(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            visibility = View.INVISIBLE

            AdViewHelper.configure(this)
            (itemView as ConstraintLayout).addView(this)
        }
    }
}
