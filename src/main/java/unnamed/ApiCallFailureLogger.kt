/*
 * Packs an API failure's code, URL and optional message into a bundle and logs it as one analytics
 * event.
 */
package unnamed

import android.os.Bundle

class ApiCallFailureLogger(val errorCode: Int, val errorUrl: String, val errorMessage: String?) {
    fun logFailure() {
        val params = Bundle()
        params.putString("errorCode", errorCode.toString())
        params.putString("errorUrl", errorUrl)
        params.putString("errorMessage", errorMessage)
        Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", params)
    }
}
