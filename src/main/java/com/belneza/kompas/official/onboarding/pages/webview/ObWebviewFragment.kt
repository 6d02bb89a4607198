/*
 * Hosts a web page inside onboarding. onCreateView inflates the layout, and onViewCreated
 * configures and loads the WebView. onDestroyView pauses, clears and destroys it. The url and
 * title are computed lazily by WebviewFragmentFunction. When the user is logged in with a
 * non-blank session cookie and the URL's host matches the site's domain, account cookies are
 * written before the page loads. A reload_page value on the previous back stack entry is observed
 * for as long as the view lives.
 */
package com.belneza.kompas.official.onboarding.pages.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.MainActivity
import java.nio.charset.Charset
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.DispatchFunction1
import unnamed.FragmentWebviewBinding
import unnamed.NavigationHelper
import unnamed.ObWebChromeClient
import unnamed.OnboardingObserverFunction
import unnamed.WebViewKeyListener
import unnamed.WebViewNavigationClient
import unnamed.WebviewFragmentFunction

class ObWebviewFragment : Fragment() {

    private lateinit var fragmentWebViewBinding: FragmentWebviewBinding

    /**
     * An empty value makes onViewCreated return before any client is set or page is loaded.
     */
    private val url by lazy(WebviewFragmentFunction(this, 0))

    private val title by lazy(WebviewFragmentFunction(this, 1))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The options menu is only enabled when the host is MainActivity.
        if (activity is MainActivity)
            setHasOptionsMenu(true)
        fragmentWebViewBinding = FragmentWebviewBinding.inflate(inflater, container)
        return fragmentWebViewBinding.root
    }

    /**
     * Clearing runs before destroy because the WebView cannot be used afterwards. CookieManager is
     * process-wide, so removeAllCookies also drops the session cookies set below, for every
     * WebView in the app.
     */
    override fun onDestroyView() {
        fragmentWebViewBinding.webView.onPause()
        fragmentWebViewBinding.webView.clearCache(true)
        fragmentWebViewBinding.webView.clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        fragmentWebViewBinding.webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If previousEntry() or its saved state yields null, no observer is registered; any
        // observer added is bound to viewLifecycleOwner.
        val backstackEntry = NavigationHelper.findNavController(this).backStack.previousEntry()
        backstackEntry?.savedState()?.getLiveData("reload_page")
            ?.observe(viewLifecycleOwner, DispatchFunction1(OnboardingObserverFunction(this, 1), 3))

        fragmentWebViewBinding.webView.requestFocus()
        val webSettings = fragmentWebViewBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        if (url == "")
            return

        // The bar uses a 0 to 100 scale and starts at 1 before the first page loads.
        fragmentWebViewBinding.progressBar.max = 100
        fragmentWebViewBinding.progressBar.progress = 1
        fragmentWebViewBinding.webView.setWebViewClient(WebViewNavigationClient(this, 2))
        fragmentWebViewBinding.webView.setWebChromeClient(ObWebChromeClient(this))

        // Hand the signed-in session over to the site through cookies
        if (AppPreferences.isLoggedIn() && AppPreferences.getSessionCookie().isNotBlank()) {
            // A URL without a host gives null, which the comparison below treats as no match.
            val host = (url as String?)?.let { Uri.parse(it) }?.host

            // Uses contains rather than equals, so any host whose name includes the domain, such
            // as a subdomain, matches.
            if (host?.contains("newsportal.example") == true) {

                val NamaNya  = AnalyticsLogger.join(AppPreferences.getUser()?.getFirstName(), " ", AppPreferences.getUser()?.getLastName())
                // The name is turned into UTF-8 bytes and then Base64 without line breaks, so
                // spaces or non-ASCII letters fit in one cookie value.
                val byteArray = NamaNya.toByteArray(Charset.forName("UTF-8"))
                val envelope = Base64.encodeToString(byteArray, Base64.NO_WRAP)

                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Each cookie is set on the www host with a Domain attribute for the parent
                // domain, so it is sent to every subdomain. If getUser() returns null, the user
                // cookies hold the text null, because string concatenation turns null into that
                // text.
                cookieManager.setCookie("www.newsportal.example", "XKMPSS=" + AppPreferences.getSessionCookie() + "; Domain=.newsportal.example");
                cookieManager.setCookie("www.newsportal.example", "kmp_lgn=newsportal; Domain=.newsportal.example");
                cookieManager.setCookie("www.newsportal.example", "kmp_nm=" + envelope + "; Domain=.newsportal.example");
                cookieManager.setCookie("www.newsportal.example", "kmp_uid=" + AppPreferences.getUserAuthToken() + "; Domain=.newsportal.example");
                cookieManager.setCookie("www.newsportal.example", "kmps_usrid=" + AppPreferences.getUser()?.getUserId() + "; Domain=.newsportal.example");
                cookieManager.setCookie("www.newsportal.example", "lgn_w=" + AppPreferences.getUser()?.getLoginVendor() + "; Domain=.newsportal.example");
                cookieManager.setCookie("www.newsportal.example", "ukid=" + AppPreferences.getUser()?.getUserId() + "; Domain=.newsportal.example");
                // Third-party cookies are allowed for this WebView only.
                cookieManager.setAcceptThirdPartyCookies(fragmentWebViewBinding.webView, true);
            }
        }

        // The empty case has already returned above, so only a non-empty url reaches this load.
        fragmentWebViewBinding.webView.loadUrl(url as String)
        fragmentWebViewBinding.webView.setOnKeyListener(WebViewKeyListener(this, 0))
    }
}
