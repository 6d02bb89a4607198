/*
 * Shows one web page in a WebView, reading its address, a channel label and a living-assistance
 * flag from the fragment arguments. When the view is created it sets the toolbar through a menu
 * provider, watches for a reload flag on its navigation back-stack entry, turns on JavaScript and
 * DOM storage, writes login cookies for the portal domain and loads the page with a Referer
 * header. A WebViewClient sorts each clicked link: some load in the WebView, some open app screens
 * through the navigation controller, and the rest go to other apps through intents. The back key
 * walks the WebView history before handing off to the activity. Tearing down the view clears the
 * cache, the history and all cookies before destroying the WebView.
 */
package com.belneza.kompas.official.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import java.nio.charset.Charset
import unnamed.AnimationOptions
import unnamed.Analytics
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.FullScreenWebviewBinding
import unnamed.extractArticleId

/**
 * Anything that reads the binding, including the public canGoBack, works only after onCreateView
 * has run, because the lateinit binding is first assigned there.
 */
class WebviewFragment : Fragment() {

    /**
     * Reassigned on every onCreateView, so a fragment coming back from the back stack gets a new
     * WebView and starts without history.
     */
    private lateinit var webViewBinding: FullScreenWebviewBinding
    /**
     * Read only at the end of onViewCreated, to log one event chosen by the channel.
     */
    private var logEvent = Analytics

    /**
     * Each lazy argument is read from the arguments bundle once, on first access, and then cached.
     * This one is null when there are no arguments or no "url" key, and onViewCreated loads
     * nothing when it is null or blank.
     */
    val url: String? by lazy { arguments?.getString("url") }
    /**
     * A missing channel becomes an empty string, so later comparisons need no null checks, and an
     * empty channel falls through to the default branches.
     */
    val channel: String by lazy { arguments?.getString("channel") ?: "" }
    /**
     * Null only when the fragment has no arguments bundle at all, since Bundle.getBoolean gives
     * false for a missing key.
     */
    val livingAssistance: Boolean? by lazy {
        arguments?.getBoolean("livingAssistance")
    }

    /**
     * The provider is tied to viewLifecycleOwner with RESUMED, so its toolbar setup applies only
     * while the view is resumed and is removed when the view is destroyed. onViewCreated calls
     * this only when the host is MainActivity.
     */
    private fun addMenuProvider() {
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    if (requireActivity() !is MainActivity) return
                    // The first matching branch wins. For example, channel "short" with a url
                    // containing "play" gets the title "Short", not "Play", and living assistance
                    // with a blank channel gets "Living Assistance".
                    when {
                        channel.equals("jeo", ignoreCase = true) -> {
                            (requireActivity() as MainActivity).updateToolbar(
                                "JEO",
                                false,
                                false,
                            )
                        }

                        channel.equals("short", ignoreCase = true) -> {
                            (requireActivity() as MainActivity).updateToolbar(
                                "Short",
                                false,
                                false,
                            )
                        }

                        channel.equals("bacacepat", ignoreCase = true) -> {
                            (requireActivity() as MainActivity).updateToolbar(
                                "Baca Cepat",
                                false,
                                false,
                            )
                        }

                        // This is a plain substring test on the whole url, so "play" anywhere in
                        // the path or host matches as well.
                        url?.contains("play") == true -> {
                            (requireActivity() as MainActivity).updateToolbar("Play", false, false)
                        }

                        livingAssistance == true -> {
                            (requireActivity() as MainActivity).updateToolbar(
                                channel.ifBlank { "Living Assistance" },
                                false,
                                false,
                            )
                        }

                        else -> {
                            (requireActivity() as MainActivity).updateToolbar("", true, false)
                        }
                    }
                }

                override fun onPrepareMenu(menu: Menu) {
                }

                // Returning false leaves every menu item selection to other handlers.
                override fun onMenuItemSelected(menuItem: MenuItem) = false

                override fun onMenuClosed(menu: Menu) {
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * Installed as the WebView's key listener in onViewCreated. Only the back key on ACTION_UP is
     * acted on, and a true result consumes the event.
     */
    private fun handleBackKeyPress(
        view: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // With history available, the back press moves the WebView one page back instead of
        // leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (webViewBinding.webView.canGoBack()) {
                webViewBinding.webView.goBack()
                return true // Handled by WebView
            }
        }

        // With no WebView history left, the back press is handed to the activity, which applies
        // its own back handling to this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (!webViewBinding.webView.canGoBack()) {
                requireActivity().onBackPressed()
                return true
            }
        }
        // Other keys, and the ACTION_DOWN half of a back press, reach here and pass on unconsumed.
        return false // Not handled by WebView
    }

    /**
     * Writes the session cookies that the portal pages read. It is called in onViewCreated before
     * loadUrl so the first request already carries them.
     */
    private fun checkLoginForCookies() {
        // All three conditions must hold: logged in, a non-blank xkmpss value, and a url host that
        // contains the portal domain. A null url makes the let yield null, which is not true, so
        // the method returns without touching cookies.
        if (!AppPreferences.isLoggedIn ||
            AppPreferences.xkmpss.isNullOrBlank() ||
            url?.let {
                Uri.parse(
                    it,
                ).host?.contains(
                    "newsportal.example",
                )
            } != true
        ) {
            return
        }

        // If user or either name is null, the text "null" is concatenated in its place.
        val userFullName =
            AppPreferences.user?.firstName + " " + AppPreferences.user?.lastName

        // NO_WRAP keeps the Base64 text on one line with no trailing newline, which keeps the
        // cookie value intact. For example, "Ann Lee" becomes "QW5uIExlZQ==".
        val characterSet = Charset.forName("UTF-8")
        val bytes = userFullName.toByteArray(characterSet)
        val encodedUserFullNameString = Base64.encodeToString(bytes, Base64.NO_WRAP)

        // Each setCookie stores one name=value pair with a leading-dot Domain, so subdomains of
        // the portal receive it too. Null user fields are written as the text "null" by the string
        // templates.
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.apply {
            setAcceptCookie(true)
            setCookie("www.newsportal.example", "XKMPSS=${AppPreferences.xkmpss}; Domain=.newsportal.example")
            setCookie("www.newsportal.example", "kmp_lgn=newsportal; Domain=.newsportal.example")
            setCookie("www.newsportal.example", "kmp_nm=$encodedUserFullNameString; Domain=.newsportal.example")
            setCookie("www.newsportal.example", "kmp_uid=${AppPreferences.userAuthToken}; Domain=.newsportal.example")
            setCookie("www.newsportal.example", "kmps_usrid=${AppPreferences.user?.userId}; Domain=.newsportal.example")
            setCookie("www.newsportal.example", "lgn_w=${AppPreferences.user?.loginVendor}; Domain=.newsportal.example")
            setCookie("www.newsportal.example", "ukid=${AppPreferences.user?.userId}; Domain=.newsportal.example")
        }
        // Cookies from other sites are accepted for this WebView as well, not only those from the
        // page's own host.
        cookieManager.setAcceptThirdPartyCookies(
            webViewBinding.webView,
            true,
        )
    }

    /**
     * Inflates a new binding each time the view is created; the returned root is what the fragment
     * displays.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        webViewBinding =
            FullScreenWebviewBinding.inflate(
                inflater,
                container,
            )
        return webViewBinding.root
    }

    /**
     * The order matters: pause the WebView, clear its disk and memory cache, clear its history and
     * remove cookies, all before destroy. removeAllCookies clears the store of every site for the
     * app's WebViews, not only the cookies this fragment set.
     */
    override fun onDestroyView() {
        webViewBinding.webView.apply {
            onPause()
            clearCache(true)
            clearHistory()
            // Removal is asynchronous. The callback may run after destroy, and it touches only the
            // CookieManager singleton, flushing the now empty store to disk.
            CookieManager.getInstance().removeAllCookies(object : ValueCallback<Boolean> {
                override fun onReceiveValue(value: Boolean?) {
                    CookieManager.getInstance().flush()
                }
            })
            destroy()
        }
        // Detaches the destroyed WebView from the root before the base class finishes tearing down
        // the view.
        webViewBinding.root.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Play pages hide the action bar while this screen is resumed; onStop shows it again.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setAppBarState(webViewBinding.webView.id)

            if (url?.contains("play") == true) {
                (requireActivity() as MainActivity).supportActionBar?.hide()
            }
        }
    }

    /**
     * Restores the action bar and toolbar layout that onResume may have hidden, so the next screen
     * starts with them visible.
     */
    override fun onStop() {
        super.onStop()
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).supportActionBar?.show()
            ((requireActivity() as MainActivity).binding.toolbarLayout as ConstraintLayout).visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is MainActivity) {
            addMenuProvider()
        }

        // Another screen can set "reload_page" to true on this entry's saved state before popping
        // back, and the page then reloads. False values are ignored, and the observer ends with
        // the view lifecycle.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<Boolean>(
                "reload_page",
            ).observe(viewLifecycleOwner) {
                if (it) {
                    webViewBinding.webView.reload()
                }
            }
        }

        // Focus lets the WebView receive the key events that the back listener handles.
        webViewBinding.webView.requestFocus()
        val webSettings: WebSettings = webViewBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        // A blank url returns here, so no clients, cookies, page load or back listener are set up
        // and the analytics logging below is skipped too.
        if (url.isNullOrBlank()) {
            return
        } else {
            webViewBinding.apply {
                // The bar starts at 1 of 100, follows onProgressChanged and is hidden when a page
                // finishes.
                progressBar.max = 100
                progressBar.progress = 1

                webView.webViewClient =
                    object : WebViewClient() {
                        override fun onPageFinished(
                            view: WebView?,
                            urls: String?,
                        ) {
                            webViewBinding.progressBar.isVisible = false
                            if (livingAssistance != null) {
                                if (livingAssistance == true) {
                                    // this is on living assistance
                                }
                            }
                        }

                        // The rules are tried in order and the first match decides. Returning
                        // false lets the WebView load the link itself, and returning true means
                        // the app handled it or dropped it. A null request is dropped.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            val uri: Uri = request?.url ?: return true
                            // Only an exact host match counts here. A bare host with no path
                            // segments (the home icon) closes this screen, and any other path
                            // loads in place, so the rules below only ever see hosts outside these
                            // five.
                            when (uri.host) {
                                "www.newsportal.example",
                                "www.partnerhub.example",
                                "play.newsportal.example",
                                "laya.newsportal.example",
                                "mediopods.newsportal.example",
                                -> {
                                    // user click on home icon
                                    if (uri.pathSegments.isEmpty()) {
                                        findNavController().navigateUp()
                                        return true
                                    }
                                    return false
                                }
                            }

                            val uriString = uri.toString()

                            // The regex needs four numeric segments after "komentar/" and at least
                            // one character after them. For example, ".../komentar/1/2/3/4/x"
                            // gives guid ".xml.1.2.3.4". Groups count whole match plus four
                            // captures, hence 5. Without a match the comment list still opens,
                            // with an empty guid.
                            if (uriString.contains("/komentar")) {
                                val regex = Regex(".+komentar/(\\d+)/(\\d+)/(\\d+)/(\\d+)/.+")
                                var guid = ""
                                regex.find(uriString)?.let { matchResult ->
                                    if (matchResult.groups.size >= 5) { // Ensure there are enough groups
                                        guid =
                                            "." +
                                                "xml" +
                                                ".${matchResult.groups[1]?.value}" +
                                                ".${matchResult.groups[2]?.value}" +
                                                ".${matchResult.groups[3]?.value}" +
                                                ".${matchResult.groups[4]?.value}"
                                    }
                                }
                                val action =
                                    WebviewFragmentDirections.navigateToCommentList(
                                        guid,
                                        "webview",
                                        "terbaru",
                                        true,
                                    )
                                findNavController().navigate(action)
                                return true
                            }

                            // The forgot-password link is not followed; the WebView reloads the
                            // url this fragment was opened with.
                            if (uriString.contains("https://account.newsportal.example/forgot-password")) {
                                // Stay on the original page instead
                                webViewBinding.webView.loadUrl(url.toString())
                                return true
                            }

                            // getBackStackEntry throws when no login screen is on the back stack.
                            // In that case a logged-in user goes to the profile screen and anyone
                            // else to the login screen. When a login screen is there, this screen
                            // is simply closed.
                            if (uriString.contains("https://account.newsportal.example/")) {
                                try {
                                    findNavController().getBackStackEntry(R.id.loginFragment)
                                } catch (exception: Exception) {
                                    if (AppPreferences.isLoggedIn) {
                                        findNavController().navigate(
                                            R.id.profileFragment,
                                            Bundle(),
                                            AnimationOptions.of(3),
                                        )
                                    } else {
                                        val action =
                                            WebviewFragmentDirections.navigateToLogin("webview")
                                        findNavController().navigate(action)
                                    }
                                    return true
                                }
                                findNavController().navigateUp()
                                return true
                            }

                            // A read link's article id opens the detail screen; other links fall
                            // through to the later rules.
                            if (uriString.extractArticleId() != "") {
                                // The id is passed as "guid" with origin "webview", so the detail
                                // screen knows where it was opened from.
                                val guidDef = uriString.extractArticleId()
                                findNavController().navigate(
                                    R.id.detailFragment,
                                    Bundle().apply {
                                        putString("guid", guidDef)
                                        putString("origin", "webview")
                                    },
                                )
                                return true
                            }

                            if (uriString.contains("laya.newsportal.example")) {
                                webViewBinding.webView.loadUrl(uri.toString())
                                return true
                            }

                            // Success and failure open the same screen, passing the full URL and a
                            // status flag.
                            if (uriString.contains("/payment_success/")) {
                                val bundle =
                                    Bundle().apply {
                                        putString("url", uri.toString())
                                        putBoolean("payment_status", true)
                                    }
                                findNavController().navigate(
                                    R.id.paymentStateFragment,
                                    bundle,
                                    AnimationOptions.of(3),
                                )
                                return true
                            }

                            if (uriString.contains("/payment_failed/")) {
                                val bundle =
                                    Bundle().apply {
                                        putString("url", uri.toString())
                                        putBoolean("payment_status", false)
                                    }
                                findNavController().navigate(
                                    R.id.paymentStateFragment,
                                    bundle,
                                    AnimationOptions.of(3),
                                )
                                return true
                            }

                            // The last "/" segment becomes groupID only when it parses as an Int.
                            // For example, ".../subscription/12" gives 12, while a non-numeric
                            // segment leaves the key out of the bundle.
                            if (uriString.contains("newsportal://subscription")) {
                                val urlList = uriString.split("/")
                                val lastSegment = urlList.last().toIntOrNull()
                                val bundle =
                                    Bundle().apply {
                                        lastSegment?.let { groupID ->
                                            putInt("groupID", groupID)
                                        }
                                        putString("fromPage", "webviewFragment")
                                        putString("actionUrl", uri.toString())
                                    }
                                findNavController().navigate(
                                    R.id.subscriptionFragment,
                                    bundle,
                                    AnimationOptions.of(3),
                                )
                                return true
                            }

                            // Links under these three prefixes load inside the WebView instead of
                            // opening another app.
                            if (uriString.contains("https://vik.newsportal.example/")) {
                                return false
                            }
                            if (uriString.contains("https://vip.newsportal.example/")) {
                                return false
                            }
                            if (uriString.contains("https://play.newsportal.example/")) {
                                return false
                            }

                            if (uriString.contains("intent://share=")) {
                                val shareText = uriString.substringAfter("=")
                                try {
                                    val shareIntent =
                                        Intent(Intent.ACTION_SEND).apply {
                                            type = "text/plain"
                                            putExtra(Intent.EXTRA_TEXT, shareText)
                                            putExtra(
                                                Intent.EXTRA_SUBJECT,
                                                "NewsPortal",
                                            )
                                        }
                                    startActivity(
                                        Intent.createChooser(
                                            shareIntent,
                                            "Share with...",
                                        ),
                                    )
                                    return true
                                } catch (e: Exception) {
                                    val viewIntent =
                                        Intent(Intent.ACTION_VIEW).apply {
                                            data = uri
                                        }
                                    startActivity(Intent.createChooser(viewIntent, "Open With"))
                                    return true
                                }
                            }

                            // Any link left over is handed to another app. If the direct start
                            // throws, for example because no activity matches, an "Open With"
                            // chooser is started instead.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                                return true
                            } catch (e: Exception) {
                                val viewIntent =
                                    Intent(Intent.ACTION_VIEW, uri)
                                startActivity(Intent.createChooser(viewIntent, "Open With"))
                                return true
                            }
                        }
                    }

                // Feeds the 0 to 100 load progress straight into the bar set up above.
                webView.webChromeClient =
                    object : WebChromeClient() {
                        override fun onProgressChanged(
                            view: WebView?,
                            newProgress: Int,
                        ) {
                            webViewBinding.progressBar.progress = newProgress
                        }
                    }

                // Must run before loadUrl so the session cookies are already stored for the first
                // request.
                checkLoginForCookies()

                val referer = "https://${requireContext().packageName}"
                webView.loadUrl(url.toString(), mapOf("Referer" to referer))
                webView.setOnKeyListener { view, keyCode, event ->
                    handleBackKeyPress(view, keyCode, event)
                }
            }
        }

        // chn is lowercased for the equality tests, but the contains tests use the original
        // channel. For example, "VIK" matches through chn, while "MyVIK" matches neither test. The
        // first matching branch wins, so a channel containing both "vik" and "jeo" logs VIK.
        val chn = channel.lowercase()
        when {
            chn == "vik" || channel.contains("vik") ->
                logEvent.logEvent2("VIK", "read", "menu", "VIK")

            chn == "jeo" || channel.contains("jeo") ->
                logEvent.logEvent2("JEO", "read", "menu", "JEO")

            chn == "newregister" -> {
                logEvent.logEvent2("newregister", "register", "web_register", "Newsgroup ID")
            }

            chn == "privacypolicy" -> {
                logEvent.logEvent2("privacy_policy", "read", "tentang_aplikasi", "Newsgroup ID")
            }

            chn == "termofuse" -> {
                logEvent.logEvent2("term_of_use", "read", "tentang_aplikasi", "Newsgroup ID")
            }

            chn == "bacacepat" -> {
                logEvent.logEvent2("baca_cepat", "open", "navbar", "baca_cepat")
            }

            chn == "short" -> {
                logEvent.logEvent2("short", "open", "navbar", "short")
            }

            chn == "eventandticket" -> {
                logEvent.logEvent2("eventandticket", "payment", "Event", "Event")
            }

            else -> logEvent.logEvent2("webview", "open", "unknown", "webview")
        }
    }

    /**
     * Lets code outside the fragment ask whether the WebView has history to go back to. It fails
     * if called before onCreateView has set the binding.
     */
    fun canGoBack() = webViewBinding.webView.canGoBack()
}
