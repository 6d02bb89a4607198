package unnamed

import android.util.Log

/**
 * The app's own event tracker (read_article, add_bookmark...): an event is named, given its
 * key/value pairs and sent. Sending only logs it; nothing is shown.
 */
class EventTracker private constructor() {

    fun newEvent(name: String): Event = Event(name)

    /** Sends the event [name] with no values, for the coroutine [completion] that reports it. */
    fun track(completion: Any?, name: String): Any? = newEvent(name).send()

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
