package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {

    /** Formats epoch milliseconds with [pattern] in Indonesian. */
    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale("id", "ID")).format(Date(millis))
}
