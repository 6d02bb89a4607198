package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.belneza.kompas.official.index.data.IndexItemUiModel
import java.util.Locale

/**
 * A ticker tap: the url's checks run in a fixed order and the first match wins — an article guid
 * (code 1), a tag (2), a video path (ignored), a Topik Pilihan (4), a watch link (opened outside),
 * otherwise the raw url (0).
 */
object TickerClick {
    @JvmStatic
    fun onClick(data: IndexItemUiModel.Ticker, holder: IndexTickerViewHolder, view: View) {
        val bundle = Bundle()
        val guid = guidFromUrl(data.url)
        // A guid is dispatched only when it is non-empty.
        if (guid != "") {
            bundle.putString("guid", guid)
            bundle.putString("origin", "ticker")
            holder.clickHandler?.invoke(1, bundle)
            return
        }
        if (data.url.lowercase(Locale.ROOT).contains("tag/")) {
            bundle.putString("tag", data.url.substringAfter("tag/").replace("-", " "))
            bundle.putString("origin", "ticker")
            holder.clickHandler?.invoke(2, bundle)
            return
        }
        if (data.url.lowercase(Locale.ROOT).contains("video/")) {
            return
        }
        if (data.url.lowercase(Locale.ROOT).contains("topik-pilihan/")) {
            // Every purely numeric path segment is dispatched as an id.
            data.url.split("/").forEach { segment ->
                if (Regex("[0-9]+").matches(segment) && segment.isNotEmpty()) {
                    bundle.putString("id", segment)
                    bundle.putString("url", data.url)
                    bundle.putString("origin", "ticker")
                    holder.clickHandler?.invoke(4, bundle)
                }
            }
            return
        }
        if (data.url.contains("https://www.youtube.com/watch")) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
            return
        }
        bundle.putString("url", data.url)
        holder.clickHandler?.invoke(0, bundle)
    }

    /** The article id in a read link: the segment after read/yyyy/mm/dd/, or "" when there is none. */
    fun guidFromUrl(url: String): String {
        val segments = Uri.parse(url).pathSegments
        val read = segments.indexOf("read")
        return if (read >= 0) segments.getOrNull(read + 4).orEmpty() else ""
    }
}
