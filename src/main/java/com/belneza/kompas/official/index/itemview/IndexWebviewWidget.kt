/*
 * Shows a web-type index entry as an embedded WebView and keeps its link taps inside the app.
 * onBind passes the entry's content as a URL to initializeWebView. That method sets the view's
 * look and settings and installs a WebViewClient. It then copies the signed-in session into
 * cookies and only after that loads the page. The client lets pages from the widget host load
 * normally and turns every other link into an onArticleClick call or an external intent, so the
 * WebView does not navigate to them itself.
 */
package com.belneza.kompas.official.index.itemview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.UserSession
import f3.UrlUtils
import java.net.URISyntaxException
import java.nio.charset.Charset
import o1.IndexItem

class IndexWebviewWidget(val fragment: Fragment, view: View) : IndexViewHolder(view) {

    /**
     * Both shouldOverrideUrlLoading variants call this with the target plus the labels "detail"
     * and "home widget" when the extracted path is non-empty and contains "xml". Otherwise they
     * pass the full URL with "webview" and an empty tab_ga. While it is null, such taps are
     * consumed and nothing happens.
     */
    var onArticleClick: ((url: String, ga: String, tab_ga: String?) -> Unit)? = null
    var onPageClick: ((url: String) -> Unit)? = null

    private fun initializeWebView(webview: View, url: String) {
        (webview as WebView).apply {
            // A fully transparent background lets the list's own background show through while the
            // page is still blank or loading.
            setBackgroundColor(Color.parseColor("#00000000"))

            if (UserSession.isDarkModeEnabled()) {
                // Forced dark is only requested when the app is in dark mode and the installed
                // WebView supports it; otherwise the page keeps its own colours.
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    WebSettingsCompat.setForceDark(
                        settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                }
            }

            // Returning true only for ACTION_MOVE consumes drags, so the WebView does not scroll
            // its page inside the list. Taps and other events still reach it, and performClick
            // runs for every event.
            setOnTouchListener { v, event ->
                v?.performClick()
                event?.action == MotionEvent.ACTION_MOVE
            }

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The cache is bypassed, so each bind fetches the widget page fresh from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.loadsImagesAutomatically = true
            settings.setGeolocationEnabled(false)
            settings.needInitialFocus = false
            settings.saveFormData = false

            webChromeClient = WebChromeClient()

            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.let { urlString ->
                        if (urlString.contains("intent://")) {
                            try {
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                // Clearing the component and selector leaves the intent resolved
                                // only by its action, data and the BROWSABLE category.
                                intent.component = null
                                intent.selector = null
                                fragment.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            } catch (e: URISyntaxException) {
                            }
                        } else if (urlString.contains("kompascom://")) {
                            return true
                        } else if (urlString.contains("https://widget.kompas.com")) {
                            // Only pages on the widget host are handed back to the default
                            // handling so they load inside this WebView.
                            return super.shouldOverrideUrlLoading(view, url)
                        } else {
                            val path = UrlUtils.extractPath(urlString)
                            if (path != "" && UrlUtils.extractPath(
                                    urlString
                                ).contains("xml")
                            ) {
                                val articleUrl = UrlUtils.extractPath(urlString)
                                onArticleClick?.invoke(
                                    articleUrl,
                                    "detail",
                                    "home widget"
                                )
                            } else {
                                // Parsing and re-serialising leaves the string in Uri form before
                                // it goes to the callback.
                                val uri = Uri.parse(urlString)
                                onArticleClick?.invoke(uri.toString(), "webview", "")
                            }
                            return true
                        }
                    }
                    // A null URL also ends here, so it is blocked rather than loaded.
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    request?.url?.let { url ->
                        if (url.scheme != "kompascom") {
                            if (url.toString()
                                    .contains("https://widget.kompas.com")
                            ) {
                                return super.shouldOverrideUrlLoading(view, request)
                            } else {
                                if (url.toString().contains("intent://")) {
                                    try {
                                        val intent =
                                            Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        intent.component = null
                                        intent.selector = null
                                        fragment.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                    } catch (e: URISyntaxException) {
                                    }
                                } else {
                                    if (UrlUtils.extractPath(url.toString()) != "" && UrlUtils.extractPath(
                                            url.toString()
                                        ).contains("xml")
                                    ) {
                                        val articleUrl = UrlUtils.extractPath(url.toString())
                                        onArticleClick?.invoke(
                                            articleUrl,
                                            "detail",
                                            "home widget"
                                        )
                                    } else {
                                        onArticleClick?.invoke(url.toString(), "webview", "")
                                    }
                                }
                            }
                        }
                        // Every URL except widget-host pages is consumed here, whether or not a
                        // callback ran.
                        return true
                    }
                    return true
                }
            }

            // Share the signed-in session with the widget pages
            if (UserSession.isLoggedIn && UserSession.token!!.isNotBlank()) {
                // The name and email are joined with a space and Base64-encoded with NO_WRAP so
                // the cookie value has no line breaks. A missing profile makes both parts the text
                // "null".
                val encodedUserName =
                    Base64.encodeToString(
                        "${UserSession.profile?.name} ${UserSession.profile?.email}".toByteArray(Charset.forName("UTF-8")),
                        Base64.NO_WRAP
                    )

                val cm = CookieManager.getInstance()
                cm.setAcceptCookie(true)
                // Each cookie carries Domain=.kompas.com, so it also applies to the widget host's
                // subdomain. All cookies are set before loadUrl, so the first request already
                // sends them.
                cm.setCookie("www.kompas.com", "XKMPSS=${UserSession.token}; Domain=.kompas.com")
                cm.setCookie("www.kompas.com", "kmp_lgn=kompas; Domain=.kompas.com")
                cm.setCookie("www.kompas.com", "kmp_nm=$encodedUserName; Domain=.kompas.com")
                cm.setCookie("www.kompas.com", "kmp_uid=${UserSession.userId}; Domain=.kompas.com")
                cm.setCookie("www.kompas.com", "kmps_usrid=${UserSession.profile?.id}; Domain=.kompas.com")
                cm.setCookie("www.kompas.com", "lgn_w=${UserSession.profile?.loginMethod}; Domain=.kompas.com")
                cm.setCookie("www.kompas.com", "ukid=${UserSession.profile?.id}; Domain=.kompas.com")
                // Third-party cookies are enabled only for this WebView, letting embedded frames
                // from other hosts keep their own cookies.
                cm.setAcceptThirdPartyCookies(this, true)
            }
            loadUrl(url)
        }
    }

    /**
     * Items that are not a WebItem are ignored and leave the view as it was.
     */
    override fun onBind(data: IndexItem) {
        (data as? IndexItem.WebItem)?.let { item ->
            itemView.apply {
                this.isVerticalScrollBarEnabled = false
                this.isNestedScrollingEnabled = false
                // The item's content string is used directly as the URL to load.
                initializeWebView(this.findViewById(R.id.web_view), item.content())
            }
        }
    }
}
