package unnamed

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode

/**
 * Sends a banner's request once its header-bidding demand fetch has finished, whatever the
 * result. slot numbers the home screen's middle/zone slots (6 to 9).
 */
class AdRequestCallback(
    private val bannerAd: AdManagerAdView,
    private val adRequest: AdManagerAdRequest,
    val slot: Int
) : OnCompleteListener {
    override fun onComplete(resultCode: ResultCode) {
        bannerAd.loadAd(adRequest)
    }
}
