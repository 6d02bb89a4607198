/*
 * Shows a Facebook Audience Network native ad inside a detail list row and reports its lifecycle
 * events to the Google Tag Manager data layer. onBind keeps one NativeAd per placement id in a map
 * owned by the holder. An ad that is already loaded is drawn at once through updateUi, while a
 * placement seen for the first time hides the ad row, attaches a listener and starts loading. When
 * loading finishes, the listener shows and fills the row only if the holder is still bound to that
 * placement, because the holder may have been rebound in the meantime.
 */
package com.belneza.kompas.official.detail.itemView.ad

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.core.util.log.Logger
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailItemViewHolder
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager

class DetailItemFanAdNativeViewHolder(view: NativeAdLayout) : DetailItemViewHolder(view) {

    /**
     * Cache keyed by placement id; an entry is added before loadAd, so its presence means a load
     * was started, not that it has finished.
     */
    private val nativeAds = HashMap<String, NativeAd>()
    /**
     * Set only on the path that starts a load, and before the listener that reads it is attached.
     */
    private lateinit var dataLayer: DataLayer
    /**
     * The listener reads this when an event fires, so an event reports the value set by the most
     * recent load started on this holder.
     */
    private var adPosition = "IN-FEED List 1"
    /**
     * Placement of the latest bind, compared in onAdLoaded so that an ad no longer belonging to
     * the row is not drawn.
     */
    private var boundPlacementId: String? = null

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.FanAdNative) {
            boundPlacementId = data.placementId
            // Reuses the cached ad, or builds a fresh one that is stored further down only if it
            // has to be loaded.
            val nativeAd = nativeAds[data.placementId] ?: NativeAd(itemView.context, data.placementId)

            if (nativeAd.isAdLoaded) {
                itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout).visibility = View.VISIBLE
                updateUi(nativeAd)
            } else {
                // A placement already in the map but not yet loaded is waiting on its listener, so
                // nothing is started again and the row keeps its current visibility.
                if (!nativeAds.containsKey(data.placementId)) {
                    val tagManager = TagManager.getInstance(itemView.context)
                    dataLayer = tagManager.dataLayer

                    // Any placement other than the first in-feed one is reported as the second list slot
                    if (!data.placementId.equals("YOUR_FAN_PLACEMENT_ID", ignoreCase = true)) {
                        adPosition = "IN-FEED List 2"
                    } else {
                        adPosition = "IN-FEED List 1"
                    }

                    nativeAds[data.placementId] = nativeAd

                    // Hidden until onAdLoaded so that an empty ad frame is not shown while the ad
                    // loads.
                    itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout).visibility = View.GONE

                    nativeAd.setAdListener(object : NativeAdListener {
                        override fun onAdClicked(ad: Ad?) {

                            dataLayer.push(
                                "loadAds",
                                DataLayer.mapOf(
                                    "ads_vendor", "Facebook Audience Network",
                                    "ads_size", "Native in-feed size",
                                    "ads_position", adPosition,
                                    "ads_screen_name", "Read",
                                    "ads_status", "onAdClicked"
                                ))
                        }

                        override fun onLoggingImpression(ad: Ad?) {

                            dataLayer.push(
                                "loadAds",
                                DataLayer.mapOf(
                                    "ads_vendor", "Facebook Audience Network",
                                    "ads_size", "Native in-feed size",
                                    "ads_position", adPosition,
                                    "ads_screen_name", "Read",
                                    "ads_status", "onLoggingImpression"
                                ))
                        }

                        override fun onMediaDownloaded(ad: Ad?) {

                            dataLayer.push(
                                "loadAds",
                                DataLayer.mapOf(
                                    "ads_vendor", "Facebook Audience Network",
                                    "ads_size", "Native in-feed size",
                                    "ads_position", adPosition,
                                    "ads_screen_name", "Read",
                                    "ads_status", "onMediaDownloaded"
                                ))
                            Logger.log(this@DetailItemFanAdNativeViewHolder::class, "onMediaDownloaded")
                        }

                        override fun onError(ad: Ad?, error: AdError?) {

                            dataLayer.push(
                                "loadAds",
                                DataLayer.mapOf(
                                    "ads_vendor", "Facebook Audience Network",
                                    "ads_size", "Native in-feed size",
                                    "ads_position", adPosition,
                                    "ads_screen_name", "Read",
                                    "ads_status", "onError"
                                ))
                            Logger.log(this@DetailItemFanAdNativeViewHolder::class, "onError: ${error?.errorMessage}")
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            // Example: a bind to placement A starts a load, the row is rebound to
                            // B, then A finishes; boundPlacementId is B, so A is neither shown nor
                            // drawn here, but the event is still reported and A stays cached for a
                            // later bind.
                            val isCurrent = boundPlacementId == data.placementId
                            if (isCurrent) itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout).visibility =
                                View.VISIBLE
                            dataLayer.push(
                                "loadAds",
                                DataLayer.mapOf(
                                    "ads_vendor", "Facebook Audience Network",
                                    "ads_size", "Native in-feed size",
                                    "ads_position", adPosition,
                                    "ads_screen_name", "Read",
                                    "ads_status", "onAdLoaded"
                                )
                            )
                            // Uses the captured nativeAd, which is the same object stored under
                            // this placement in the map.
                            if (isCurrent) updateUi(nativeAd)
                            Logger.log(this@DetailItemFanAdNativeViewHolder::class, "onAdLoaded")
                        }
                    })

                    nativeAd.loadAd()
                }
            }
        }
    }

    /**
     * Rebinds a loaded ad to this row's views. It can run on every bind because it first undoes
     * the previous registration and clears the choices container.
     */
    private fun updateUi(nativeAd: NativeAd) {
        // Drops the ad's tie to views from an earlier bind before it is registered again below.
        nativeAd.unregisterView()

        // Clearing first stops repeated calls from stacking several AdOptionsView badges in the
        // container.
        itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer).removeAllViews()
        val container = itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer)
        // The cast holds because the constructor only accepts a NativeAdLayout.
        val adChoiceView = AdOptionsView(itemView.context, nativeAd, itemView as NativeAdLayout)
        container.addView(adChoiceView, 0)

        itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName).text = nativeAd.advertiserName

        itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle).text = nativeAd.adBodyText

        // A null call to action hides the button; the button stays in the click list below either
        // way.
        nativeAd.adCallToAction?.let {
            itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction).visibility = View.VISIBLE
            itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction).text = it
        } ?: let {
            itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction).visibility = View.GONE
        }

        val clickableViews: List<View> = listOf(
            itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName),
            itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle),
            itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
        )

        // The sponsor name, body text and button become click targets, and the AdIconView serves
        // as the ad's icon.
        nativeAd.registerViewForInteraction(
            itemView,
            itemView.findViewById<AdIconView>(ViewIds.indexItemFanAdThumbnail),
            clickableViews
        )
    }

    /**
     * Cached ads and their listeners stay in the map across recycling, so rebinding the same
     * placement reuses them.
     */
    override fun onRecycled() {

    }
}
