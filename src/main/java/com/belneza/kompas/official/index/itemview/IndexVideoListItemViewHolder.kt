/*
 * Shows a video list item in an embedded WebView and reports touches to analytics. onBind first
 * sets the tag manager data layer and the event logger. It then configures the WebView (forced
 * dark where supported, no cache, JavaScript and DOM storage), installs a client that intercepts
 * every link, and loads the item URL with extra query parameters. A touch listener calls
 * sendAnalytics each time a touch ends, which relies on dataLayer having been assigned earlier in
 * the same bind.
 */
package com.belneza.kompas.official.index.itemview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.util.AppSettings
import com.belneza.kompas.official.util.KompasWebChromeClient
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager

import i1.EventLogger

import o1.IndexItem

import org.prebid.mobile.rendering.utils.helpers.ExternalViewerUtils

@SuppressLint("SetJavaScriptEnabled")
class IndexVideoListItemViewHolder(
    val fragment: IndexFragment,
    view: View
) : IndexViewHolder(view) {
    /**
     * Reassigned on every bind; sendAnalytics reads it, so it has no value before the first
     * VideoListItem bind.
     */
    private lateinit var dataLayer: DataLayer
    private lateinit var logEvent: EventLogger

    /**
     * Pushes an openScreen event for the item. Fields the item does not carry are sent as a single
     * space, and the user id and login are null when there is no current user.
     */
    private fun sendAnalytics(indexItem: IndexItem.VideoListItem) {
        dataLayer.pushEvent(
            "openScreen", DataLayer.mapOf(
                "screen_name", "Video Details",
                "screen_category", "Home Video",
                "content_title", indexItem.title,
                "content_author", " ",
                "content_category", " ",
                "content_subcategory", " ",
                "content_tag", " ",
                "content_editor", " ",
                "content_lipsus", " ",
                "content_source", " ",

                "article_length", " ",
                "content_type", " ",
                "content_publishedDate", " ",
                "image_url", " ",
                "source_referrer", " ",
                "url_page", indexItem.url,

                "kmp_uid", AppSettings.currentUser()?.uid,
                "kmp_lgn", AppSettings.currentUser()?.login,
                "Subscription", AppSettings.isAdsOff()
            )
        )
    }

    override fun onBind(data: IndexItem) {
        if (data is IndexItem.VideoListItem) {
            with(itemView) {
                dataLayer = TagManager.getInstance(context).dataLayer
                logEvent = EventLogger(context)

                val webViewX = findViewById<WebView>(R.id.a6)
                // Forced dark is set only when the app is in dark mode and the feature exists. It
                // is never switched off here, so a reused WebView keeps it after the app leaves
                // dark mode.
                if (AppSettings.isDarkMode() && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(
                        webViewX.settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                }
                webViewX.webViewClient = WebViewClient()
                webViewX.webChromeClient = KompasWebChromeClient(fragment.requireActivity())

                // The cache is cleared and then disabled, so each bind fetches the page again.
                webViewX.clearCache(true)
                webViewX.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webViewX.settings.javaScriptEnabled = true
                webViewX.settings.allowFileAccess = true
                webViewX.settings.domStorageEnabled = true
                webViewX.settings.loadsImagesAutomatically = true
                webViewX.settings.isGeolocationEnabled = false
                webViewX.settings.needInitialFocus = false
                // Links outside kompas.com are handed to an external viewer instead of loading in place
                webViewX.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A null request gives the string "null", which fails the kompas.com test
                        // below.
                        val urlstr = request?.url.toString()

                        // This is a substring test anywhere in the URL, so a query parameter
                        // containing "kompas.com" also counts as internal.
                        if (!urlstr.contains("kompas.com")) {
                            if (urlstr.contains("kgnow")) {
                                logEvent.track("kgnow", "play", "latest", "video")
                            }

                            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlstr))

                            ExternalViewerUtils.e(
                                fragment.requireContext(),
                                webIntent
                            )
                        }

                        // Returning true for every URL stops the WebView from navigating by
                        // itself, so kompas.com links are neither loaded nor forwarded.
                        return true
                    }
                }

                // Parameters are joined with "&", which assumes the item URL already has a query.
                // For example, "…?v=1" becomes "…?v=1&type=android&ads=off" when ads are off, or
                // "…?v=1&type=android" otherwise.
                var atsType = ""
                if (AppSettings.isAdsOff()) {
                    atsType = "&ads=off"
                }

                webViewX.loadUrl("${data.url}&type=android$atsType")

                // The listener runs for every touch event, including down and move, so
                // performClick also runs on each of them. Only ACTION_UP sends analytics, giving
                // one event per tap.
                webViewX.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        sendAnalytics(data)
                    }
                    webViewX.performClick()
                    // Returning false lets the WebView still handle the touch itself.
                    false
                }
            }
        }
    }
}
