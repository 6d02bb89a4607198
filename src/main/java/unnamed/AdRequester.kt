package unnamed

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Sends the ad request of a banner slot.
 */
object AdRequester {
    fun request(adView: AdManagerAdView) {
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }
}
