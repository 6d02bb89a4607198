package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {

    /** Formats epoch milliseconds with [pattern] in Indonesian. */
    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale("id", "ID")).format(Date(millis))

    /** Inflates [layout] with [root]'s layout params, not attached; the caller adds it. */
    @JvmStatic
    fun inflate(context: Context, layout: Int, root: ViewGroup?): View =
        LayoutInflater.from(context).inflate(layout, root, false)
}
