package unnamed

import android.util.Log

/**
 * Debug log for parsing and loading steps. Details are optional; an empty call marks that the
 * step failed.
 */
object Logger {
    private const val TAG = "Logger"

    fun log(vararg details: Any?) {
        Log.d(TAG, details.joinToString())
    }

    fun logError(vararg details: Any?) {
        Log.e(TAG, details.joinToString())
    }

    fun logFailure(vararg details: Any?) {
        Log.w(TAG, details.joinToString())
    }
}
