package unnamed

import android.util.Log
import org.json.JSONObject

/**
 * Page-view analytics of the article screen: an event name and its JSON data. Tracking only logs
 * it; nothing is shown.
 */
class NeoAnalytics private constructor() {

    fun track(event: String, data: JSONObject) {
        Log.d("NeoAnalytics", "$event $data")
    }

    companion object {
        val instance = NeoAnalytics()
    }
}
