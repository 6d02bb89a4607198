package unnamed

import android.util.Log

/**
 * Debug trace of a step that failed and was skipped.
 */
object DebugLog {
    @JvmStatic
    fun log(vararg details: Any?) {
        Log.d("DebugLog", details.joinToString())
    }
}
