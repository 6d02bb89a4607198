package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ResultUtils {
    /** Parses an article's date ("yyyy-MM-dd HH:mm:ss"); an unreadable one gives the current time. */
    fun parseDate(date: String): Date =
        try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(date) ?: Date()
        } catch (e: Exception) {
            Date()
        }
}
