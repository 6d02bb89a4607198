package com.belneza.kompas.official.util

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Publication dates as the lists show them: "yyyy-MM-dd HH:mm:ss" from the server becomes
 * "dd MMM yyyy, HH:mm WIB". A date in another form is shown as it came; null gives "".
 */
class DateFormatter {
    fun format(resources: Resources, date: String?): String {
        if (date == null) return ""
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)!!
            SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(parsed) + " WIB"
        } catch (e: Exception) {
            date
        }
    }
}
