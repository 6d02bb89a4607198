package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A list header's day ("2025-06-12 00:00:00") as the reader sees it ("Kamis, 12 Juni 2025"); a
 * text that is no such date is shown as it is.
 */
fun String.formatSubtitle(): String = runCatching {
    val day = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(this)!!
    SimpleDateFormat("EEEE, d MMMM yyyy", Locale("id", "ID")).format(day)
}.getOrDefault(this)
