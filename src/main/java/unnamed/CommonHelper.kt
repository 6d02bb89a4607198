package unnamed

import android.os.Bundle

/**
 * Small helpers for analytics bundles.
 */
object CommonHelper {
    /** Puts the billing response code under codeKey and areaValue under areaKey. */
    fun putEventParams(responseCode: Int, codeKey: String, areaKey: String, areaValue: String, bundle: Bundle) {
        bundle.putString(codeKey, responseCode.toString())
        bundle.putString(areaKey, areaValue)
    }
}
