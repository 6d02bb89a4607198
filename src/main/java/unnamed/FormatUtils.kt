package unnamed

import android.text.Html
import android.text.Spanned
import java.util.Date

/**
 * How an article row shows its channel and title, and reads its date.
 */
class FormatUtils {
    companion object {
        @JvmStatic
        fun formatLabel(channel: String): String = channel.formatChannelName()

        /** The title as the API sends it, HTML entities and all. */
        @JvmStatic
        fun formatTitle(title: String): Spanned = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)

        @JvmStatic
        fun parseDate(date: String): Date = ResultUtils.parseDate(date)
    }
}
