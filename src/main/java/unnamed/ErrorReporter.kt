package unnamed

import android.util.Log

/**
 * Reports a layout that lacks a view a binding requires, the way generated bindings do: with a
 * NullPointerException naming the view.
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
