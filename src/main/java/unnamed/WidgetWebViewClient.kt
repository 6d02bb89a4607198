package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

import unnamed.TickerClick.guidFromUrl

class WidgetWebViewClient : WebViewClient {

    // 0 handles widget links (kind 1, the IMA SDK's consent check of its own web view, is the
    // served SDK's internals)
    val mode: Int
    val owner: Any
    /**
     * owner and payload are typed Any and cast back in each override; the payload Bundle is reused
     * for every click, so keys one link writes, such as guid or url, stay when a later link adds
     * its own.
     */
    val payload: Any

    constructor(widgetViewHolder: WebviewWidgetViewHolder, webData: Bundle) {
        this.mode = 0
        this.owner = widgetViewHolder
        this.payload = webData
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (mode != 0) return super.shouldOverrideUrlLoading(view, request)
        // A request with no URL is consumed without loading anything.
        if (request?.url == null) return true
        val webData = payload as Bundle
        return (owner as WebviewWidgetViewHolder).run {
            val uri = request.url
            if (uri.scheme == "dailynewsapp") {
                if (uri.scheme == "dailynewsapp") {
                    interactionListener?.invoke(request.url.toString())
                } else interactionListener?.invoke(request.url.toString())
            } else {
                // Branches are tried in order and the first match wins; for example a widget-host
                // URL containing tag/ still loads in the WebView because the host check comes
                // first.
                when {
                    // The base WebViewClient returns false here, leaving the WebView to load the
                    // page itself.
                    request.url.toString().contains("https://widget.dailynews.example") -> return@run super@WidgetWebViewClient.shouldOverrideUrlLoading(
                        view,
                        request
                    )

                    request.url.toString().contains("intent://") -> {
                        try {
                            val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                            // a link may pick what to open, but not an explicit component
                            intent.component = null
                            intent.selector = null
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        } catch (e: URISyntaxException) {
                        }
                        return@run true
                    }

                    // A non-empty guid sends the link as kind 1, with the guid and an origin label
                    // added to the shared Bundle.
                    guidFromUrl(request.url.toString()) != "" -> {
                        webData.putString("guid", guidFromUrl(request.url.toString()))
                        webData.putString("origin", "home widget")
                        navigationListener?.invoke(1, webData)
                        return@run true
                    }

                    request.url.toString().contains("tag/") -> {
                        // For .../tag/big-city?ref=x the tag text becomes big-city, then big city,
                        // before formatChannelName; after the kind 2 call the branch falls through
                        // to return true.
                        webData.putString(
                            "tag", request.url.toString().substringAfter("tag/")
                                .substringBefore("?")
                                .replace("-"," ")
                                .formatChannelName()
                        )
                        navigationListener?.invoke(2, webData)
                    }

                    request.url.toString().contains("eventandticket/event") -> {
                        // The id is the last slash segment: .../event/123 gives 123 and the detail
                        // route, while .../event/ gives an empty id and .../event/123?x=1 fails
                        // the all-digits match, both taking the event list route.
                        val id = request.url.toString().split("/").lastOrNull()
                        // Event navigation gets a fresh Bundle rather than the shared payload.
                        val currentBundle = Bundle()

                        if (id != "" && id?.matches(Regex("[0-9]+")) == true) {
                            currentBundle.putString("id", id)
                            currentBundle.putString("clickedFrom", "widget")
                            currentBundle.putString("nav_page_route", "eventDetailFragment")
                        } else {
                            currentBundle.putString("nav_page_route", "eventFragment")
                        }

                        navigationListener?.invoke(3, currentBundle)
                    }


                    else -> {
                        webData.putString("url", request.url.toString())
                        navigationListener?.invoke(0, webData)
                    }
                }
            }
            return@run true
        }

    }


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (mode) {
            0 -> {
                if (url != null) {
                    val widgetViewHolder = owner as WebviewWidgetViewHolder
                    val webData = payload as Bundle
                    if (url.contains("intent://")) {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            // a link may pick what to open, but not an explicit component
                            intent.component = null
                            intent.selector = null
                            widgetViewHolder.fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        } catch (e: URISyntaxException) {
                        }
                    } else {
                        // Links naming neither the app scheme nor an event page: the widget host
                        // loads, a non-empty guid goes as kind 1, anything else as kind 0 with its
                        // URL.
                        if (!url.contains("dailynewsapp://") && !url.contains("eventandticket/event")) {
                            if (url.contains("https://widget.dailynews.example")) {
                                return super.shouldOverrideUrlLoading(view, url)
                            }
                            if (guidFromUrl(url) != "") {
                                webData.putString("guid", guidFromUrl(url))
                                webData.putString("origin", "home widget")
                                widgetViewHolder.navigationListener?.invoke(1, webData)
                                return true
                            }
                            webData.putString("url", Uri.parse(url).toString())
                            widgetViewHolder.navigationListener?.invoke(0, webData)
                            return true
                        }
                        // Here the app scheme is matched anywhere in the URL, not as the parsed
                        // scheme as in the request overload.
                        if (url.contains("dailynewsapp://")) {
                            widgetViewHolder.interactionListener?.invoke(Uri.parse(url).toString())
                        } else {
                            if (!url.contains("eventandticket/event")) {
                                widgetViewHolder.interactionListener?.invoke(url)
                                return true
                            }
                            // Same id rule as the request overload: only an all-digits last
                            // segment takes the detail route.
                            val id = url.split("/").lastOrNull()
                            val currentBundle = Bundle()

                            if (id != "" && id?.matches(Regex("[0-9]+")) == true) {
                                currentBundle.putString("id", id)
                                currentBundle.putString("clickedFrom", "widget")
                                currentBundle.putString("nav_page_route", "eventDetailFragment")
                            } else {
                                currentBundle.putString("nav_page_route", "eventFragment")
                            }

                            widgetViewHolder.navigationListener?.invoke(3, currentBundle)
                        }
                    }
                }
                // Every path except the widget host returns true, including a null URL.
                true
            }

            else -> true
        }
    }

}
