package unnamed

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale

/**
 * Links tapped inside the home widget's page: app-scheme links go to the screen's link handling,
 * widget pages load in place, intent links open their app, article links open the article (code
 * 1), tag links the tag (2), event links the events page (3), and any other link the web view (0).
 */
object WidgetLinks {
    @JvmStatic
    fun client(holder: WebviewWidgetViewHolder, webData: Bundle): WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url ?: return true
            val url = uri.toString()
            if (uri.scheme == "dailynewsapp") {
                holder.interactionListener?.invoke(url)
                return true
            }
            when {
                url.contains("https://widget.dailynews.example") -> return super.shouldOverrideUrlLoading(view, request)
                url.contains("intent://") -> {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // a link may pick what to open, but not an explicit component
                    intent.component = null
                    intent.selector = null
                    holder.fragment.startActivity(intent)
                }
                TickerClick.guidFromUrl(url) != "" && TickerClick.guidFromUrl(url).contains("xml") -> {
                    webData.putString("guid", TickerClick.guidFromUrl(url))
                    webData.putString("origin", "home widget")
                    holder.navigationListener?.invoke(1, webData)
                }
                url.contains("tag/") -> {
                    webData.putString(
                        "tag", url.substringAfter("tag/").substringBefore("?").replace("-", " ")
                            .split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } }
                    )
                    holder.navigationListener?.invoke(2, webData)
                }
                url.contains("eventandticket/event") -> {
                    val id = url.split("/").lastOrNull()
                    val currentBundle = Bundle()
                    if (id != "" && id?.matches(Regex("[0-9]+")) == true) {
                        currentBundle.putString("id", id)
                        currentBundle.putString("clickedFrom", "widget")
                        currentBundle.putString("nav_page_route", "eventDetailFragment")
                    } else {
                        currentBundle.putString("nav_page_route", "eventFragment")
                    }
                    holder.navigationListener?.invoke(3, currentBundle)
                }
                else -> {
                    webData.putString("url", url)
                    holder.navigationListener?.invoke(0, webData)
                }
            }
            return true
        }
    }
}
