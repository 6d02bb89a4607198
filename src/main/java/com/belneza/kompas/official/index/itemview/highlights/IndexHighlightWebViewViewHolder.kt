/*
 * Shows a highlight web page inside a list row by setting up the row's WebView and loading the
 * item's URL. Every bind re-applies settings, the link handler and login cookies, then loads with
 * caching off. Links the page tries to open are intercepted: app-scheme links are dropped,
 * widget-host links load in place, and the rest go to onArticleClick instead.
 */
package com.belneza.kompas.official.index.itemview.highlights

import android.graphics.Color
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.belneza.kompas.official.util.AppSession
import f3.fileName
import o1.IndexItem
import java.nio.charset.Charset

class IndexHighlightWebViewViewHolder(itemView: View): IndexViewHolder(itemView) {

    /**
     * The arguments are the target (a fileName or a full URL), a mode string ("detail" or
     * "webview"), and a source label that is "home widget" or empty.
     */
    var onArticleClick: ((String, String, String) -> Unit)? = null

    private fun initializeWebView(view: View, url: String) {
        view.apply {
            this as WebView
            setBackgroundColor(Color.TRANSPARENT)
            // Force-dark is only requested when the app is in dark mode and the WebView build
            // supports it. Otherwise the page keeps its own colours.
            if (AppSession.isDarkMode()) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
            // Move events are consumed so the embedded page does not scroll inside the list
            setOnTouchListener { touchedView, event ->
                touchedView.performClick()
                event.action == MotionEvent.ACTION_MOVE
            }
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // LOAD_NO_CACHE makes every bind fetch the page fresh.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.loadsImagesAutomatically = true
            settings.setGeolocationEnabled(false)
            settings.setNeedInitialFocus(false)
            settings.saveFormData = false
            webChromeClient = WebChromeClient()
            webViewClient = object: WebViewClient() {
                // A null URL returns false, so the WebView handles it itself.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return url?.let {
                        if (it.contains("newsportal://")) true
                        else {
                            // Delegating to the default handler lets widget-host pages navigate
                            // inside the WebView.
                            if (it.contains("https://widget.news-portal.example")) super.shouldOverrideUrlLoading(view, url)
                            else {
                                when {
                                    it.fileName().isNotEmpty() && it.fileName().contains("xml") -> {
                                        onArticleClick?.invoke(it.fileName(), "detail", "home widget")
                                    }
                                    else -> onArticleClick?.invoke(it, "webview", "")
                                }
                                // Returning true stops the WebView from navigating after the
                                // callback has been told about the link.
                                true
                            }
                        }
                    } ?: false
                }
                // This overload differs for a null request or URL: it returns true, which blocks
                // the load. It also matches the app scheme exactly rather than by substring.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return request?.url?.let { link ->
                        if (link.scheme != "newsportal") {
                            if (link.toString().contains("https://widget.news-portal.example")) return super.shouldOverrideUrlLoading(view, request)
                            when {
                                link.toString().fileName().isNotEmpty() && link.toString().fileName().contains("xml") -> {
                                    onArticleClick?.invoke(link.toString().fileName(), "detail", "home widget")
                                }
                                else -> onArticleClick?.invoke(link.toString(), "webview", "")
                            }
                        }
                        // This is reached for "newsportal" links without any callback, and after a
                        // handled link, so neither navigates.
                        true
                    } ?: true
                }
            }
            // The cookies below are written only for a logged-in session whose token is not blank.
            if (AppSession.isLoggedIn()
                && !AppSession.sessionToken()!!.isBlank()
            ) {
                // Name and email are joined by a space, UTF-8 encoded, and Base64-encoded without
                // line breaks. The result is used as the kmp_nm cookie value.
                val email = Base64.encodeToString(
                    "${AppSession.userProfile()?.name()} ${AppSession.userProfile()?.email()}"
                        .toByteArray(Charset.forName("UTF-8")),
                    Base64.NO_WRAP
                )
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Each cookie is set for the www host with Domain=.news-portal.example, so
                // subdomains receive it as well.
                cookieManager.setCookie("www.news-portal.example", "XKMPSS=${AppSession.sessionToken()}; Domain=.news-portal.example")
                cookieManager.setCookie("www.news-portal.example", "kmp_lgn=newsportal; Domain=.news-portal.example")
                cookieManager.setCookie("www.news-portal.example", "kmp_nm=$email; Domain=.news-portal.example")
                cookieManager.setCookie("www.news-portal.example", "kmp_uid=${AppSession.kompasUid()}; Domain=.news-portal.example")
                cookieManager.setCookie("www.news-portal.example", "kmps_usrid=${AppSession.userProfile()?.userId()}; Domain=.news-portal.example")
                cookieManager.setCookie("www.news-portal.example", "lgn_w=${AppSession.userProfile()?.loginWeb()}; Domain=.news-portal.example")
                cookieManager.setCookie("www.news-portal.example", "ukid=${AppSession.userProfile()?.userId()}; Domain=.news-portal.example")
                // Third-party cookies are allowed for this WebView, so embedded frames from other
                // sites may also send cookies.
                cookieManager.setAcceptThirdPartyCookies(this, true)
            }
            // The load comes last, so the settings, client and cookies are all in place before the
            // first request.
            loadUrl(url)
        }
    }

    override fun onBind(data: IndexItem) {
        (data as IndexItem.HighlightWebView).also { item ->
            itemView.apply {
                // Disabling nested scrolling on the row, together with the move-consuming touch
                // listener, keeps scrolling with the list rather than the page.
                verticalScrollBarEnabled = false
                isNestedScrollingEnabled = false
                initializeWebView(findViewById<WebView>(R.id.Z5), item.url())
            }
        }
    }
}
