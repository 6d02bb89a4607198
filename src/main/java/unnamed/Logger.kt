package unnamed

import android.util.Log

/**
 * Writes a failure the caller has already handled to the log.
 */
object Logger {
    fun log() {
        Log.w("Kompas", "handled failure", Throwable())
    }
}
