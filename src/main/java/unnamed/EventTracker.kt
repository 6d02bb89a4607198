package unnamed

import android.util.Log

/**
 * The app's own event tracker (read_article, add_bookmark...): an event is named, given its
 * key/value pairs and sent. Sending only logs it; nothing is shown.
 */
class EventTracker private constructor() {

    fun newEvent(name: String): Event = Event(name)

    class Event(val name: String) {
        val values = LinkedHashMap<String, String?>()

        fun put(key: String, value: String?) {
            values[key] = value
        }

        fun send() {
            Log.d("EventTracker", "$name $values")
        }
    }

    companion object {
        val instance = EventTracker()
    }
}
