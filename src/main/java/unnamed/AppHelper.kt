package unnamed

import android.util.Log

/**
 * Product-usage events of the subscription screens (subscription_package_viewed,
 * subscription_confirmation_viewed...). Tracking only logs the event; nothing is shown.
 */
class AppHelper private constructor() {

    fun track(event: String) {
        Log.d("AppHelper", event)
    }

    companion object {
        val instance = AppHelper()
    }
}
