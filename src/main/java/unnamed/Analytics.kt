/*
 * Sends Firebase Analytics events. Each event is a Bundle of the caller's values plus three user
 * fields read from AppPreferences: the user id, the Jixie client id and the subscription flag. The
 * shared FirebaseAnalytics instance must be assigned before any log method runs.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {
    /**
     * This is lateinit, so a log call made before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseAnalytics:FirebaseAnalytics

    fun logEvent2(title: String, action: String?, contentCategory: String?, eventContentCategory: String?) {
        val bundle = Bundle()
        bundle.putString("event_action", action)
        bundle.putString("area", contentCategory)
        bundle.putString("content_category", eventContentCategory)
        // If there is no user, toString on null yields the text "null", so KGID is logged as
        // "null" rather than left out.
        bundle.putString("KGID", AppPreferences.user?.userId.toString())
        bundle.putString("JIXIEID", AppPreferences.jixieClientId.toString())
        bundle.putString("Subscription", AppPreferences.isSubscribed.toString())
        mFirebaseAnalytics.logEvent(title, bundle)
    }

    fun logScreenView(screenClass: String?, jixieId: String?, subscription:String?, screenName: String) {
        val bundle = Bundle()
        bundle.putString("event_action", screenClass)
        bundle.putString("area", jixieId)
        bundle.putString("content_category", subscription)
        bundle.putString("KGID", AppPreferences.user?.userId.toString())
        bundle.putString("JIXIEID", AppPreferences.jixieClientId.toString())
        bundle.putString("Subscription", AppPreferences.isSubscribed.toString())
        // Logged under the fixed event name screen_view, with screen_class always MainActivity.
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", "MainActivity")
        mFirebaseAnalytics.logEvent("screen_view", bundle)
    }

    fun logAction(screenClass: String, jixieId: String?, subscription:String?) {
        val bundle = Bundle()
        bundle.putString("event_action", jixieId)
        bundle.putString("area", subscription)
        bundle.putString("KGID", AppPreferences.user?.userId.toString())
        bundle.putString("JIXIEID", AppPreferences.jixieClientId.toString())
        bundle.putString("Subscription", AppPreferences.isSubscribed.toString())
        // The first parameter is the event name here, not a bundle value.
        mFirebaseAnalytics.logEvent(screenClass, bundle)
    }
}
