package unnamed

import android.util.Log

/**
 * Debug trace of failed requests; each call marks one failure.
 */
class DebugLogger private constructor() {
    fun debug(vararg details: Any?) {
        Log.d("DebugLogger", details.joinToString())
    }

    companion object {
        val instance = DebugLogger()
    }
}
