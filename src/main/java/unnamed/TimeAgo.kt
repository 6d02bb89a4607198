package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.belneza.kompas.official.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A time difference in milliseconds as "x menit/jam yang lalu". From one day on it gives the
 * "changeFormat" marker, and the caller shows an absolute date instead.
 */
fun Long.toTimeAgo(resources: Resources): String {
    val minute = 60 * 1000L
    val hour = 60 * minute
    val day = 24 * hour
    return when {
        this < minute -> resources.getString(R.string.time_ago_now)
        this < hour -> resources.getString(R.string.time_ago_minutes, this / minute)
        this < day -> resources.getString(R.string.time_ago_hours, this / hour)
        else -> "changeFormat"
    }
}

/** Formats epoch milliseconds with [pattern] in the default locale, in [timeZone]. */
fun Long.formatDate(pattern: String, timeZone: TimeZone = TimeZone.getDefault()): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(this))

/** Parses the text with [pattern]; text that does not match gives null. */
fun String.toTimestamp(pattern: String, locale: Locale = Locale.getDefault()): Long? =
    runCatching { SimpleDateFormat(pattern, locale).parse(this)?.time }.getOrNull()

/** The drawable resource resolved with [context]'s configuration. */
fun Int.toDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/** A time difference in milliseconds as "x detik/menit/jam/hari lalu". */
fun Long.timeAgo(resources: Resources): String {
    val seconds = this / 1000
    return when {
        seconds < 60 -> "$seconds ${resources.getString(R.string.seconds_ago)}"
        seconds < 3600 -> "${seconds / 60} ${resources.getString(R.string.minutes_ago)}"
        seconds < 86400 -> "${seconds / 3600} ${resources.getString(R.string.hours_ago)}"
        else -> "${seconds / 86400} ${resources.getString(R.string.days_ago)}"
    }
}
