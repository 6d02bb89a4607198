package unnamed

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Ad listener that names the screen and slot of [adView] in its log lines. Screens override
 * onAdLoaded and onAdFailedToLoad to lay out the slot and to load the next ad.
 */
open class NamedAdListener(
    private val screenName: String,
    private val adView: AdManagerAdView,
    private val adPosition: String
) : AdListener() {

    override fun onAdLoaded() {
        Log.d(TAG, "$screenName $adPosition loaded: ${adView.adUnitId}")
    }

    /** The served SDK reports a failure by its code; the screens take it as a [LoadAdError]. */
    override fun onAdFailedToLoad(errorCode: Int) {
        onAdFailedToLoad(LoadAdError(errorCode, "No fill"))
    }

    open fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(TAG, "$screenName $adPosition failed: ${adView.adUnitId} ${adError.message}")
    }

    private companion object {
        const val TAG = "Ads"
    }
}
