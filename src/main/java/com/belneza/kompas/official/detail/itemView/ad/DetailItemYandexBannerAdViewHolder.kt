/*
 * Shows an inline Yandex banner ad in a detail list row. On each bind the holder checks the model
 * is the Yandex variant, treats its root view as a BannerAdView, sizes it from view and screen
 * metrics, attaches a listener that only logs, and starts a new load. Size and unit id are set
 * before loadAd is called.
 */
package com.belneza.kompas.official.detail.itemView.ad

import L1.AdBannerBinding

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import gb.AppLogger

import kotlin.math.roundToInt

class DetailItemYandexBannerAdViewHolder(private val viewBinding: AdBannerBinding) :
  DetailViewHolder(viewBinding.root) {

  private val adUnitId = "YOUR_AD_UNIT_ID"

  override fun onBind(data: DetailItemUiModel) {
    // Throws ClassCastException if any other model variant reaches this holder.
    data as DetailItemUiModel.Yandex

    (itemView as BannerAdView).run {
      setAdSize(getTargetAdSize())
      setAdUnitId(adUnitId)

      setBannerAdEventListener(object : BannerAdEventListener {

        override fun onAdLoaded() {
          AppLogger.log("Yandex Ad Loaded")
        }

        override fun onAdFailedToLoad(adError: AdRequestError) {
          AppLogger.log("Yandex Ad Failed to Load")
        }

        override fun onAdClicked() {
          AppLogger.log("Yandex Ad Clicked")
        }

        override fun onLeftApplication() {
          AppLogger.log("Yandex Ad Left App")
        }

        override fun onReturnedToApplication() {
          AppLogger.log("Yandex Ad Returned to App")
        }

        override fun onImpression(data: ImpressionData?) {
          AppLogger.log("Yandex Ad Impression")
        }

      })

      val adRequest = AdRequest.Builder().build()
      loadAd(adRequest)
    }

  }

  override fun onRecycled() {
  }

  // Inline banner as wide as the view (or the screen before layout), at most half the screen tall, in dp
  private fun getTargetAdSize(): BannerAdSize {
    val displayMetrics = itemView.resources.displayMetrics

    // Before layout the view width is 0, so the screen width is used instead.
    val width = itemView.width.takeIf { view -> view != 0 } ?: run {
      itemView.resources.displayMetrics.widthPixels
    }

    // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, which rounds to 393.
    val adWidth = (width / itemView.resources.displayMetrics.density).roundToInt()

    // Height always comes from the screen, never from the view.
    val heightPx = displayMetrics.heightPixels.toFloat()
    val adHeight = displayMetrics.run {
      (heightPx / this.density).roundToInt()
    }

    // Integer division halves the dp height: 2400 px at density 2.75 gives 873, so the maximum
    // height is 436.
    val adSize = BannerAdSize
      .inlineSize(itemView.context, adWidth, adHeight / 2)

    return adSize
  }

}
