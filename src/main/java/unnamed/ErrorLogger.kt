package unnamed

import android.util.Log

/**
 * Log of failed requests and parsing steps; nothing is shown to the user.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    fun logError() {
        Log.e(TAG, "request failed", Throwable())
    }

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }
}
