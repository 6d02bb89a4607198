package unnamed

import android.util.Log

/**
 * Screen views with who saw them: the screen's name, the user id, the advertising id (or a note
 * when there is none) and the page the user came from. Tracking only logs it; nothing is shown.
 */
object AnalyticsTracker {
    fun trackScreen(screenName: String, userId: String, advertisingId: String, fromPage: String) {
        Log.d("AnalyticsTracker", "$screenName user=$userId ad=$advertisingId from=$fromPage")
    }
}
