package unnamed

import android.util.Log

/**
 * Records a problem found while building a screen (such as a layout missing a required view)
 * before the caller fails on it.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    fun report(message: String) {
        Log.e(TAG, message)
    }
}
