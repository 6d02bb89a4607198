package unnamed

import android.util.Log
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Reports a layout that lacks a view a binding requires, the way generated bindings do: with a
 * NullPointerException naming the view.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)

    /** Requests a banner with no extra targeting (the top slot, which skips header bidding). */
    @JvmStatic
    fun loadAd(bannerAd: AdManagerAdView) {
        bannerAd.loadAd(AdManagerAdRequest.Builder().build())
    }
}
