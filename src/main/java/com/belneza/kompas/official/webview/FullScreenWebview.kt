/*
 * Hosts a full-screen web view that opens the URL from the "url" extra, keeps browsing inside the
 * portal's own sites and sends other links out of the activity. Before the first load, the
 * signed-in session is copied into the web view's cookie store so portal pages see the user as
 * logged in. shouldOverrideUrlLoading checks each followed link against ordered rules: load here,
 * close, hand over to MainActivity, share, or open externally. Back steps through web history
 * before closing, and onDestroy clears cookies, cache and history.
 */
package com.belneza.kompas.official.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import unnamed.AppPreferences
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belneza.kompas.official.databinding.FullScreenWebviewBinding
import unnamed.ThemeHelper
import java.nio.charset.Charset

class FullScreenWebview : AppCompatActivity() {

    private lateinit var webViewBinding: FullScreenWebviewBinding

    /**
     * True only for an http or https URI whose host equals the given one, ignoring case; a null
     * URI, another scheme or a null host gives false, and subdomains do not match.
     */
    private fun hostIs(uri: Uri?, host: String): Boolean {
        val scheme = uri?.scheme ?: return false
        if (!scheme.equals("https", true) && !scheme.equals("http", true)) return false
        return uri.host.equals(host, ignoreCase = true)
    }

    // Hands the logged-in session over to the web view as cookies
    private fun checkLoginForCookies(url: String) {
        // Does nothing unless a user is logged in with a non-blank token and the URL's host is the
        // portal domain or one of its subdomains; a URL with no host is skipped.
        if (AppPreferences.isLoggedIn) {
            val sessionToken = AppPreferences.xkmpss
            if (sessionToken != null && !sessionToken.isBlank()) {
                val host = Uri.parse(url).host
                if (host != null && (host.equals("newsportal.example", true) || host.endsWith(".newsportal.example", true))) {
                    val firstName = AppPreferences.user?.firstName
                    val fullName = firstName + " " + AppPreferences.user?.lastName
                    val nameBytes = fullName.toByteArray(Charset.forName("UTF-8"))
                    // Base64 with NO_WRAP gives one line of letters, digits, +, / and =, so spaces
                    // and non-ASCII letters cannot break the cookie syntax; for example "A B"
                    // becomes "QSBC".
                    val encodedName = Base64.encodeToString(nameBytes, Base64.NO_WRAP)
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    // Each cookie is stored for the www host with a Domain attribute for the
                    // parent domain, so every subdomain receives it.
                    cookieManager.setCookie("www.newsportal.example", "XKMPSS=" + AppPreferences.xkmpss + "; Domain=.newsportal.example")
                    cookieManager.setCookie("www.newsportal.example", "kmp_lgn=newsportal; Domain=.newsportal.example")
                    cookieManager.setCookie("www.newsportal.example", "kmp_nm=" + encodedName + "; Domain=.newsportal.example")
                    cookieManager.setCookie("www.newsportal.example", "kmp_uid=" + AppPreferences.user?.userId + "; Domain=.newsportal.example")
                    cookieManager.setCookie("www.newsportal.example", "kmps_usrid=" + AppPreferences.user?.userId + "; Domain=.newsportal.example")
                    cookieManager.setCookie("www.newsportal.example", "lgn_w=" + AppPreferences.user?.loginVendor + "; Domain=.newsportal.example")
                    cookieManager.setCookie("www.newsportal.example", "ukid=" + AppPreferences.user?.userId + "; Domain=.newsportal.example")
                    cookieManager.setAcceptThirdPartyCookies(webViewBinding.webView, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.DarkTheme)
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)

        webViewBinding = FullScreenWebviewBinding.inflate(layoutInflater, null)
        setContentView(webViewBinding.root)

        // Pad the root view so its content does not overlap the system bars
        ViewCompat.setOnApplyWindowInsetsListener(webViewBinding.root) { view, insets ->
            // 519 is the mask of the system bar inset types
            val systemBarsInsets = insets.getInsets(519)
            view.setPadding(
                view.paddingLeft,
                systemBarsInsets.top,
                view.paddingRight,
                systemBarsInsets.bottom
            )
            // Returning CONSUMED keeps the insets from reaching child views, so the web view is
            // not padded a second time.
            WindowInsetsCompat.CONSUMED
        }

        val targetUrl = intent.getStringExtra("url")
        // Cookies are written before the first loadUrl so the initial request already carries the
        // session; a missing extra becomes the text "null", which has no host and sets nothing.
        checkLoginForCookies(targetUrl.toString())

        if (targetUrl != null) {
            with(webViewBinding.progressBar) {
                // The bar follows load progress from 1 to 100 and is hidden once a page finishes.
                max = 100
                progress = 1
            }

            with(webViewBinding.webView) {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        webViewBinding.progressBar.visibility = View.GONE
                    }

                    // Every branch returns true, so the web view never follows a link by itself;
                    // links meant to stay here are loaded explicitly with loadUrl. Branches are
                    // tried in order and the first match wins.
                    override fun shouldOverrideUrlLoading(view: WebView?,
                                                          request: WebResourceRequest?
                    ): Boolean {
                        val url = request?.url
                        when {
                            // A stories link stays here unless "intent" appears anywhere in it;
                            // then it falls through to the later rules.
                            hostIs(url, "stories.newsportal.example") && !url.toString()
                                .contains("intent") -> {
                                webViewBinding.webView.loadUrl(url.toString())
                                return true
                            }

                            hostIs(url, "podcasts.newsportal.example") -> {
                                webViewBinding.webView.loadUrl(url.toString())
                                return true
                            }

                            // The www host with no path segments, such as its bare home page,
                            // closes the activity.
                            hostIs(url, "www.newsportal.example") &&
                                    url?.pathSegments?.size == 0 -> {
                                finish()
                                return true
                            }

                            url.toString().startsWith("newsportalapp://subscription") -> {
                                val intent = Intent(this@FullScreenWebview, MainActivity::class.java)
                                intent.action = Intent.ACTION_VIEW
                                intent.data = url
                                // The last path segment becomes the groupID extra when it is a
                                // whole number: ".../subscription/12" sends 12, while a
                                // non-numeric tail sends no extra.
                                url.toString().split("/").last().toIntOrNull()
                                    ?.let { intent.putExtra("groupID", it) }
                                startActivity(intent)
                                finish()
                                return true
                            }
                            // Must stay above the general account rule, whose prefix also matches
                            // this URL and would send it to the app's login instead.
                            url.toString().startsWith("https://account.newsportal.example/forgot-password") -> {
                                webViewBinding.webView.loadUrl(url.toString())
                                return true
                            }

                            url.toString().startsWith("https://account.newsportal.example/") -> {
                                val intent = Intent(this@FullScreenWebview, MainActivity::class.java)
                                intent.putExtra("openPage", "login")
                                intent.putExtra("fromPage", "fullScreenWebview")
                                startActivity(intent)
                                finish()
                                return true
                            }

                            url.toString().startsWith("https://visual.newsportal.example/") ||
                                    url.toString().startsWith("https://premium.newsportal.example/") -> {
                                webViewBinding.webView.loadUrl(url.toString())
                                return true
                            }

                            url.toString().startsWith("https://play.newsportal.example/") -> {
                                webViewBinding.webView.loadUrl(url.toString())
                                return true
                            }

                            url.toString().startsWith("intent://share=") -> {
                                val message = url.toString().substringAfter("=")
                                try {
                                    val intent = Intent(Intent.ACTION_SEND)
                                    intent.type = "text/plain"
                                    intent.putExtra(Intent.EXTRA_TEXT, message)
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "NewsPortal")
                                    startActivity(Intent.createChooser(intent, "Share with..."))
                                } catch (e: Exception) {
                                    // If the share chooser cannot start, the page this activity
                                    // first opened, not the shared text, is offered to other apps.
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(targetUrl)
                                    startActivity(Intent.createChooser(intent, "Open With"))
                                }
                                return true
                            }

                            else -> {
                                // Anything not matched above leaves the activity and is offered to
                                // an installed app that handles the link.
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url.toString())
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // No installed app handles this link, so it is not opened.
                                }
                                return true
                            }
                        }
                    }
                }

                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        webViewBinding.progressBar.progress = newProgress
                    }
                }

                // targetUrl itself is loaded whatever its host; the rules above apply only to
                // links followed from it.
                loadUrl(targetUrl)
            }

        } else {
            finish()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back walks the web view's history first and closes the activity only when
                    // there is nothing left to go back to.
                    if (webViewBinding.webView.canGoBack()) {
                        webViewBinding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            })
    }

    override fun onDestroy() {
        // Removes every cookie in the web view store, not only the session ones, then flushes once
        // removal completes so the cleared state is written out.
        CookieManager.getInstance().removeAllCookies { CookieManager.getInstance().flush() }

        with(webViewBinding.webView) {
            clearHistory()
            // With true, cached files on disk are deleted as well; about:blank then replaces the
            // current page before the view is destroyed.
            clearCache(true)
            loadUrl("about:blank")
            destroy()
        }

        with(webViewBinding.root) {
            removeView(webViewBinding.webView)
        }

        super.onDestroy()
    }
}
