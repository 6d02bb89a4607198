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

    /** A step that failed or was skipped, with its exception where there is one. */
    fun log(error: Throwable? = null) {
        Log.w(TAG, "step failed", error)
    }

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    /**
     * A failure a screen caught and carries on from: an exception or just its message.
     */
    fun e(error: Any?) {
        Log.e(TAG, error.toString(), error as? Throwable)
    }
}
