/*
 * Holds one reaction record. The shorter constructor stamps createdAt with the current time.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class Reaction(
    val guid: String,
    val date: String,
    val channel: String,
    val title: String,
    val thumb: String?,
    val status: Boolean,
    val createdAt: String
) {
    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss with an English locale in the default time
     * zone, building a new formatter on each call.
     */
    constructor(
        guid: String,
        date: String,
        channel: String,
        title: String,
        thumb: String?,
        status: Boolean
    ) : this(
        guid,
        date,
        channel,
        title,
        thumb,
        status,
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().time)
    )
}
