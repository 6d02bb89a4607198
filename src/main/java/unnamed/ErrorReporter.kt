package unnamed

import android.util.Log

/**
 * Records a problem found while building a screen (such as a layout missing a required view)
 * before the caller fails on it; [fail] and [throwNullPointer] fail with it the way generated view
 * bindings do.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    fun report(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
