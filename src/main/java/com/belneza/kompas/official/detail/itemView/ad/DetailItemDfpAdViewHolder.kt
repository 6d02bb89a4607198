/*
 * Shows a Google Mobile Ads PublisherAdView inside a detail list row and reports its lifecycle to
 * analytics. onBind clears the RelativeLayout row and derives a position label from the unit id.
 * It then reuses or builds an ad view for that unit id, kept in a per-holder map. A new view
 * starts one pixel high and invisible. Its AdListener expands and shows it on load, hides it on
 * failure, and sends each event through Utils.trackEvent with the position label. Row margins are
 * then set from the label, and the ad view is added as the row's only child.
 */
package com.belneza.kompas.official.detail.itemView.ad

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailItemViewHolder
import com.belneza.kompas.official.util.Utils
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import logging.core.util.log.Logger

class DetailItemDfpAdViewHolder(view: View) : DetailItemViewHolder(view) {

    /**
     * Ad views keyed by unit id, so rebinding this holder to the same unit reuses the existing
     * view and listener instead of building a new one; nothing in this class removes entries.
     */
    private val adViews = HashMap<String, PublisherAdView>()
    private lateinit var dataLayer: DataLayer

    /**
     * Analytics helper used by every listener callback below.
     */
    private var utils = Utils()

    /**
     * Only DfpAd models are handled; any other model leaves the row exactly as it was.
     */
    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.DfpAd) {
            (itemView as RelativeLayout).removeAllViews()
            dataLayer = TagManager.getInstance(itemView.context).dataLayer
            // Matching is by substring, in order. A unit id containing "Zone_1" gives "TOP", one
            // containing "Zone_2" gives "MIDDLE 2", and anything else gives "MIDDLE". An id
            // containing "Zone_10" also matches "Zone_1" and becomes "TOP".
            val pos =
                when {
                    data.unitId.contains("Zone_1") -> "TOP"
                    data.unitId.contains("Zone_2") -> "MIDDLE 2"
                    else -> "MIDDLE"
                }
            // The view is built only on a cache miss; the apply block stores the new view in the
            // map before configuring it.
            val adView = adViews[data.unitId] ?: PublisherAdView(itemView.context).apply {
                adUnitId = data.unitId
                adViews[data.unitId] = this
                // A height of one pixel plus INVISIBLE keeps the slot from taking space until
                // onAdLoaded switches to WRAP_CONTENT.
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                layoutParams = params
                visibility = View.INVISIBLE
                // Each position label gets its own set of allowed sizes; the general case also
                // allows a 300 by 600 size.
                when (pos) {
                    "TOP" -> {
                        setAdSizes(AdSize.g, AdSize.i)
                    }
                    "MIDDLE 2" -> {
                        setAdSizes(AdSize.k, AdSize.n)
                    }
                    else -> {
                        setAdSizes(AdSize.k, AdSize(300, 600), AdSize.n)
                    }
                }
                // Only the Zone_1 unit passes the article URL content to
                // AdViewHelper.attachContent; the other units use plain attach.
                if (data.unitId.contains("Zone_1")) {
                    AdViewHelper.attachContent(this, data.urlContent)
                } else {
                    AdViewHelper.attach(this)
                }
                // Every callback uses the pos captured when this view was built, plus the part of
                // adSize.toString() before the first underscore, as the size label.
                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Replaces the one-pixel placeholder params so the loaded creative can
                        // size itself.
                        val params = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams = params
                        visibility = View.VISIBLE

                        // Event arguments are the context, the fixed "Read" and "DFP" values, the
                        // size label, the position label and the callback name.
                        utils.trackEvent(
                            context,
                            "Read",
                            "DFP",
                            adSize.toString().split("_")[0],
                            pos,
                            "onAdLoaded"
                        )
                        Logger.log(
                            DetailItemDfpAdViewHolder::class,
                            "onAdLoaded"
                        )
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        // Codes 0 to 3 are tracked with a named label; any other code is only
                        // logged, but the view is still hidden.
                        when (errorCode) {
                            0 -> utils.trackEvent(
                                context,
                                "Read",
                                "DFP",
                                adSize.toString().split("_")[0],
                                pos,
                                "onAdFailedToLoad ERROR_CODE_INTERNAL_ERROR"
                            )
                            1 -> utils.trackEvent(
                                context,
                                "Read",
                                "DFP",
                                adSize.toString().split("_")[0],
                                pos,
                                "onAdFailedToLoad ERROR_CODE_INVALID_REQUEST"
                            )
                            2 -> utils.trackEvent(
                                context,
                                "Read",
                                "DFP",
                                adSize.toString().split("_")[0],
                                pos,
                                "onAdFailedToLoad ERROR_CODE_NETWORK_ERROR"
                            )
                            3 -> utils.trackEvent(
                                context,
                                "Read",
                                "DFP",
                                adSize.toString().split("_")[0],
                                pos,
                                "onAdFailedToLoad ERROR_CODE_NO_FILL"
                            )
                        }

                        // GONE, unlike INVISIBLE, also removes the slot's one-pixel height from
                        // layout.
                        visibility = View.GONE
                        Logger.log(
                            DetailItemDfpAdViewHolder::class,
                            "onAdFailedToLoad: Error code $errorCode"
                        )
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        utils.trackEvent(
                            context,
                            "Read",
                            "DFP",
                            adSize.toString().split("_")[0],
                            pos,
                            "onAdOpened"
                        )
                        Logger.log(
                            DetailItemDfpAdViewHolder::class,
                            "onAdOpened"
                        )
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        utils.trackEvent(
                            context,
                            "Read",
                            "DFP",
                            adSize.toString().split("_")[0],
                            pos,
                            "onAdClicked"
                        )
                        Logger.log(
                            DetailItemDfpAdViewHolder::class,
                            "onAdClicked"
                        )
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        utils.trackEvent(
                            context,
                            "Read",
                            "DFP",
                            adSize.toString().split("_")[0],
                            pos,
                            "onAdClosed"
                        )
                        Logger.log(
                            DetailItemDfpAdViewHolder::class,
                            "onAdClosed"
                        )
                    }
                }
            }

            // MIDDLE rows get a 150 px bottom margin and other rows a 50 px top margin; setMargins
            // takes pixels, and the row's params are replaced on every bind.
            if (pos == "MIDDLE") {
                val param = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.setMargins(0, 0, 0, 150)
                (itemView as RelativeLayout).layoutParams = param
            } else {
                val param = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.setMargins(0, 50, 0, 0)
                (itemView as RelativeLayout).layoutParams = param
            }
            (itemView as RelativeLayout).addView(adView)

        }
    }

    /**
     * Nothing is released here, so cached views stay in adViews after the row is recycled.
     */
    override fun onRecycled() {

    }

}
