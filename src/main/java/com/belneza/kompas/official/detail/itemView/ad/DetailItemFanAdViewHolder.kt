/*
 * Shows a Facebook Audience Network rectangle banner in a detail list row and reports each banner
 * event to the Tag Manager data layer with fixed size and position labels. Every bind builds a new
 * AdView, puts it into the container in place of any earlier one, attaches the listener and starts
 * loading. onRecycled removes and destroys the current banner. bannerAdView is the only state
 * shared by the two, so each banner is destroyed once, either at the next bind or at recycling.
 */
package com.belneza.kompas.official.detail.itemView.ad

import androidx.constraintlayout.widget.ConstraintLayout
import app.core.util.log.Logger
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailItemViewHolder
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdListener
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager

class DetailItemFanAdViewHolder(view: ConstraintLayout) : DetailItemViewHolder(view) {

    /**
     * Fetched again on every bind, before the listener that reads it is attached.
     */
    private lateinit var dataLayer: DataLayer

    /**
     * The banner currently in the container; null before the first bind and after recycling.
     */
    private var bannerAdView: AdView? = null

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.FanAdView) {
            val tagManager = TagManager.getInstance(itemView.context)
            dataLayer = tagManager.dataLayer

            // A new banner is created on each bind, so the same placement is loaded again rather
            // than reused.
            val adView = AdView(itemView.context, data.placementId, AdSize.RECTANGLE_HEIGHT_250)

            val container = itemView.findViewById<ConstraintLayout>(ViewIds.detailItemFanAdBannerContainer)
            // Removing and destroying the old banner first keeps only one banner in the container
            // and releases the old one; after onRecycled the field is null and this step is
            // skipped.
            bannerAdView?.let {
                container.removeView(it)
                it.destroy()
            }
            bannerAdView = adView
            container.addView(adView)

            // The listener only reports and logs events and does not change visibility, so the
            // container shows whatever the banner draws.
            adView.setAdListener(object : NativeAdListener {
                override fun onAdClicked(ad: Ad?) {

                    dataLayer.push(
                        "loadAds",
                        DataLayer.mapOf(
                            "ads_vendor", "Facebook Audience Network",
                            "ads_size", "320x250",
                            "ads_position", "MIDDLE",
                            "ads_screen_name", "Read",
                            "ads_status", "onAdClicked"
                        ))
                }

                override fun onLoggingImpression(p0: Ad?) {
                    dataLayer.push(
                        "loadAds",
                        DataLayer.mapOf(
                            "ads_vendor", "Facebook Audience Network",
                            "ads_size", "320x250",
                            "ads_position", "MIDDLE",
                            "ads_screen_name", "Read",
                            "ads_status", "onLoggingImpression"
                        ))
                }

                override fun onMediaDownloaded(p0: Ad?) {

                    dataLayer.push(
                        "loadAds",
                        DataLayer.mapOf(
                            "ads_vendor", "Facebook Audience Network",
                            "ads_size", "320x250",
                            "ads_position", "MIDDLE",
                            "ads_screen_name", "Read",
                            "ads_status", "onMediaDownloaded"
                        ))

                    Logger.log(this@DetailItemFanAdViewHolder::class, "onMediaDownloaded")
                }

                override fun onError(p0: Ad?, p1: AdError?) {

                    dataLayer.push(
                        "loadAds",
                        DataLayer.mapOf(
                            "ads_vendor", "Facebook Audience Network",
                            "ads_size", "320x250",
                            "ads_position", "MIDDLE",
                            "ads_screen_name", "Read",
                            "ads_status", "onError"
                        ))

                    Logger.log(this@DetailItemFanAdViewHolder::class, "onError: ${p1?.errorMessage}")
                }

                override fun onAdLoaded(p0: Ad?) {

                    dataLayer.push(
                        "loadAds",
                        DataLayer.mapOf(
                            "ads_vendor", "Facebook Audience Network",
                            "ads_size", "320x250",
                            "ads_position", "MIDDLE",
                            "ads_screen_name", "Read",
                            "ads_status", "onAdLoaded"
                        ))

                    Logger.log(this@DetailItemFanAdViewHolder::class, "onAdLoaded")
                }

            })

            // Clears any test devices registered with the SDK before the request, so this load is
            // not made as a test-device request.
            AdSettings.clearTestDevices()
            adView.loadAd()

        }
    }

    /**
     * Mirrors the swap in onBind; setting the field to null stops the next bind from destroying a
     * banner that is already destroyed.
     */
    override fun onRecycled() {
        bannerAdView?.let {
            itemView.findViewById<ConstraintLayout>(ViewIds.detailItemFanAdBannerContainer).removeView(it)
            it.destroy()
        }
        bannerAdView = null
    }

}
