package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date format the API serves, e.g. "2025-06-12 21:00:00", in the device's time zone. */
private const val API_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * Parses an API date. Throws java.text.ParseException when the text does not start with one.
 */
fun String.toDate(): Date = SimpleDateFormat(API_DATE_PATTERN, Locale.ROOT).parse(this)!!

/**
 * Parses an API date; text that is not one gives the current time.
 */
fun String.parseDate(): Date = runCatching { toDate() }.getOrNull() ?: Date()

/**
 * An API date in epoch milliseconds; text that is not one gives null.
 */
fun String.parseDateMillis(): Long? = runCatching { toDate().time }.getOrNull()
