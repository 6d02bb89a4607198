package unnamed

import android.util.Log

/**
 * Writes the app's error messages to the log.
 */
object Logger2 {
    /** A navigation or request that failed where the screen carries on. */
    fun logError() {
        Log.e("Logger2", "action failed")
    }

    fun logException() {
        Log.e("Logger2", "exception caught")
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e("Logger2", message)
    }

    @JvmStatic
    fun fail(message: String) {
        Log.e("Logger2", message)
    }
}
