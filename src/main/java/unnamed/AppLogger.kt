package unnamed

import android.util.Log

/**
 * The app's log of failed steps. Callers report that something went wrong, usually from a catch
 * block, with or without details; nothing is shown to the user.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    fun log(vararg details: Any?) {
        Log.d(TAG, details.joinToString())
    }

    fun logError(vararg details: Any?) {
        Log.e(TAG, details.joinToString())
    }
}
