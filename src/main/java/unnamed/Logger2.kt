package unnamed

import android.util.Log

/**
 * Writes the app's error messages to the log.
 */
object Logger2 {
    fun logError(message: String) {
        Log.e("Logger2", message)
    }

    @JvmStatic
    fun fail(message: String) {
        Log.e("Logger2", message)
    }
}
