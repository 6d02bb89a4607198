package f3

import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Text shown in list rows: titles come from the server with HTML markup and entities.
 */
object TextFormatter {

    /** The text without its HTML markup, entities decoded; "" for null. */
    fun stripHtml(text: String?): String =
        HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /** Each word starting with a capital letter, e.g. "budi santoso" gives "Budi Santoso". */
    fun capitalize(text: String): String =
        text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
}
