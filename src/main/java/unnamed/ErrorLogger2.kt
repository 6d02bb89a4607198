package unnamed

import android.util.Log

/**
 * Writes the message of a failed API call to the log.
 */
object ErrorLogger2 {
    /** The logger the screens' catch blocks report through. */
    val logger: ErrorLogger2
        get() = this

    /** Logs that a screen's action (a navigation, mostly) failed. */
    fun log() {
        Log.e("ErrorLogger2", "Action failed")
    }

    fun log(message: String) {
        Log.e("ErrorLogger2", message)
    }
}
