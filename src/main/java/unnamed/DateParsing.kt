package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses an API date in "yyyy-MM-dd HH:mm:ss"; other text throws ParseException.
 */
fun String.toDate(): Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)!!
