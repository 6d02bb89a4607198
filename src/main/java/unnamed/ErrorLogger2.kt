package unnamed

import android.util.Log

/**
 * Writes the message of a failed API call to the log.
 */
object ErrorLogger2 {
    fun log(message: String) {
        Log.e("ErrorLogger2", message)
    }
}
