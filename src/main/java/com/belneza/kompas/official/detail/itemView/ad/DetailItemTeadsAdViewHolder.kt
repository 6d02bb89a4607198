/*
 * Shows a Teads in-read ad as one row of the article detail list, with a line of text under it.
 * The placement is built once per holder, and each bind of a TeadsAd row asks it for an ad for
 * that row's URL. When the ad arrives, the listener rebuilds the row: a header inflated at the top
 * of adRoot, the ad inside adView, and a text line whose linked part runs onClick. bindGeneration
 * rises on every bind and recycle, so a reply that arrives after the holder moved on is dropped.
 */
package com.belneza.kompas.official.detail.itemView.ad

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import tv.teads.sdk.AdOpportunityTrackerView
import tv.teads.sdk.AdPlacementSettings
import tv.teads.sdk.AdRatio
import tv.teads.sdk.AdRequestSettings
import tv.teads.sdk.InReadAdPlacement
import tv.teads.sdk.InReadAdViewListener
import tv.teads.sdk.TeadsSDK
import tv.teads.sdk.renderer.InReadAdView
import unnamed.AppLogger
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.DetailItemTeadsAdRectangleBinding
import unnamed.inflateView

class DetailItemTeadsAdViewHolder(
    private val fragment: DetailFragment,
    private val viewBinding: DetailItemTeadsAdRectangleBinding) : DetailViewHolder(viewBinding.root) {

    /**
     * adRoot holds the header, adView and the text line in that order; adView holds the ad itself.
     */
    val adRoot = viewBinding.teadsAdRoot
    val adView = viewBinding.teadsAdContainer

    val utils = AppUtils

    /**
     * Runs when the linked part of the text under the ad is tapped; while null, the tap does
     * nothing.
     */
    var onClick: (() -> Unit)? = null

    private var bindGeneration = 0

    val placementSettings: AdPlacementSettings =
        AdPlacementSettings.Builder()
            .enableDebug()
            .build()

    /**
     * Reads placementSettings in its initializer, so that property must stay declared above this
     * one or it would still be null here.
     */
    val placement: InReadAdPlacement =
        TeadsSDK.createInReadPlacement(
            itemView.context.applicationContext,
            pId,
            placementSettings
        )

    override fun onBind(data: DetailItemUiModel) {
        // The listener keeps this number and compares it when the ad arrives. Data that is not a
        // TeadsAd sends no request but still raises the count, so any earlier pending reply is
        // dropped.
        val generation = ++bindGeneration
        (data as? DetailItemUiModel.TeadsAd)?.let { ta ->
            placement.requestAd(
                AdRequestSettings.Builder().pageSlotUrl(ta.url).build(),
                object : InReadAdViewListener {
                    override fun adOpportunityTrackerView(adOpportunityTrackerView: AdOpportunityTrackerView) {

                    }

                    override fun onAdClicked() {
                        AppLogger.log()
                    }

                    override fun onAdClosed() {
                        AppLogger.log()
                    }

                    override fun onAdError(code: Int, description: String) {
                        AppLogger.log()
                    }

                    override fun onAdImpression() {
                        AppLogger.log()
                    }

                    override fun onAdRatioUpdate(adRatio: AdRatio) {
                        AppLogger.log()
                    }

                    override fun onAdReceived(inReadAdView: InReadAdView, adRatio: AdRatio) {
                        // A reply for an older bind would fill a row that now shows another item,
                        // so it is ignored.
                        if (generation != bindGeneration) return
                        // After an earlier ad, adRoot holds the header, adView and the text line
                        // (3 children). Everything is cleared and adView is put back alone, so the
                        // new header and text are not stacked on the old ones.
                        if (adRoot.childCount > 1) {
                            adRoot.removeAllViews()
                            adView.removeAllViews()
                            adRoot.addView(adView)
                        }

                        val topView = inflateView(viewBinding.root.context,
                            R.layout.ad_gate_top, adView)

                        // Index 0 puts the header above adView.
                        adRoot.addView(topView, 0)

                        adView.addView(inReadAdView)

                        val bottomView = inflateView(viewBinding.root.context, R.layout.ad_gate_bottom, adView)

                        // The layout's root is used as the TextView; any other root type would
                        // throw ClassCastException here.
                        val textView = bottomView as TextView

                        val clickSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onClick?.invoke()
                            }

                            override fun updateDrawState(paint: TextPaint) {
                                // Drops the default link underline; the color comes from the span
                                // below.
                                paint.isUnderlineText = false
                            }
                        }

                        val ss = SpannableStringBuilder()
                        val text = "Baca berita tanpa iklan. Gabung Beritaku+"
                        ss.append(text)

                        // The clickable, colored part starts after the first sentence
                        ss.setSpan(
                            clickSpan,
                            25,
                            ss.length,
                            0
                        )

                        // Same range as the click span: the text has 41 characters and "Gabung
                        // Beritaku+" starts at index 25, so both spans cover those 16 characters.
                        // Editing the text means moving both offsets.
                        ss.setSpan(
                            ForegroundColorSpan(
                                viewBinding.root.context.getColor(
                                    R.color.com_facebook_blue)
                            ),
                            25,
                            ss.length,
                            0
                        )

                        textView.apply {
                            // A ClickableSpan only receives taps when the TextView has this
                            // movement method.
                            movementMethod = LinkMovementMethod.getInstance()
                            setText(ss, TextView.BufferType.SPANNABLE)
                            gravity = Gravity.CENTER
                        }

                        adRoot.addView(textView)

                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        // Sets 16dp above and 20dp below the whole ad row.
                        layoutParams.setMargins(
                            0,
                            utils.dpToPx(viewBinding.root.context, 16f),
                            0,
                            utils.dpToPx(viewBinding.root.context, 20f)
                        )

                        adRoot.layoutParams = layoutParams

                        AppLogger.log()
                    }

                    override fun onFailToReceiveAd(failReason: String) {
                        AppLogger.log()
                    }
                })
        }
    }

    /**
     * The placement and any pending request stay with the holder; ads arriving for an earlier
     * bind are ignored.
     */
    override fun onRecycled() {
        bindGeneration++
    }

    private companion object {
        const val pId = 165953
    }
}
