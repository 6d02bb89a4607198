/*
 * Shows the page given in the fragment's "url" argument in a WebView, with a progress bar that
 * follows load progress and hides once a page finishes. Before loading, if a session is logged in
 * with a non-blank token and the URL host contains "kompas.com", session and profile values are
 * written as cookies so the page sees the login. Any navigation to an account.kompas.com address
 * is consumed, and the fragment pops itself off the back stack when the account permission is
 * held. A "reload_page" flag reloads the page, the back key walks WebView history first, and
 * destroying the view wipes cache, history and all cookies.
 */
package com.belneza.kompas.official.onboarding

import ab.SessionManager
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import b7.PermissionRequest
import cb.PermissionHelper
import com.belneza.kompas.official.MainActivity
import e4.Navigation
import r7.FragmentWebviewBinding

class ObWebviewFragment : Fragment() {
    private var binding: FragmentWebviewBinding? = null
    /**
     * Read once from the "url" argument on first access, and null when the argument is absent.
     */
    val url: String? by lazy { readUrl() }
    private val channel: String? by lazy { readChannel() }
    private fun readUrl(): String? {
        return arguments?.getString("url")
    }

    private fun readChannel(): String? {
        return arguments?.getString("channel")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The options menu is enabled only when the host activity is MainActivity.
        if (activity is MainActivity) setHasOptionsMenu(true)
        binding = FragmentWebviewBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        // All cookies are removed here, including those from syncCookies, so each new view must
        // sync them again before loading.
        with(binding!!.webView) {
            onPause()
            clearCache(true)
            clearHistory()
            CookieManager.getInstance().removeAllCookies(null)
            destroy()
        }
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // only a true value triggers a reload.
        Navigation.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean?>("reload_page")
            ?.observe(viewLifecycleOwner, FunctionObserver(::reloadPage))
        with(binding!!.webView) {
            requestFocus()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

        }
        // Clients, cookies and the load are set up only when url differs from the empty string;
        // progress starts at 1 of 100 so the bar shows at once.
        if (url != "") {
            with(binding!!.progressBar) {
                max = 100
                progress = 1
            }
            with(binding!!.webView) {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {

                        // Without a request URL the load is consumed
                        val uri: Uri = request?.url ?: return true
                        // This is a substring test on the whole URL, so the text matching
                        // anywhere, even in a query, counts.
                        val funcCall = { uri.toString().contains("https://account.kompas.com/") }
                        return when {
                            funcCall() -> {
                                if (PermissionHelper.hasPermissions(
                                        this@ObWebviewFragment,
                                        PermissionRequest.ACCOUNT
                                    )
                                ) {
                                    Navigation.findNavController(this@ObWebviewFragment).popBackStack()
                                }
                                // Returning true in both branches means the account page is never
                                // loaded here; without the permission the current page simply
                                // stays.
                                true
                            }

                            else -> super.shouldOverrideUrlLoading(view, request)
                        }
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        binding!!.progressBar.visibility = View.GONE
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // WebView progress runs from 0 to 100, matching the bar's max of 100.
                        binding!!.progressBar.progress = newProgress
                    }
                }
                // Cookies are written before loadUrl so the first request already carries them.
                syncCookies()
                loadUrl(url!!)
                setOnKeyListener(::onBackKey)
            }
        }
    }

    /**
     * Adapts a function reference to LiveData's Observer interface.
     */
    private class FunctionObserver(private val function: (Boolean?) -> Unit):
        Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            function(t)
        }
    }

    private fun reloadPage(isRefresh: Boolean?) {
        if(isRefresh == true){
            with(binding!!.webView){
                reload()
            }

        }
    }
    private fun syncCookies(){

        if(SessionManager.isLoggedIn()){

            val token = SessionManager.getToken()
            if(token!!.isNotBlank()){
                url?.let { Uri.parse(it) }?.host?.takeIf {
                    it.contains("kompas.com")
                }?.apply {
                    // First and last name are joined with a space, and a missing profile gives
                    // "null null". The text is Base64-encoded with NO_WRAP so the cookie value has
                    // no line breaks.
                    val nickname = "${SessionManager.getUserProfile()?.firstName} ${SessionManager.getUserProfile()?.lastName}"
                    val displayName = Base64.encodeToString(nickname.toByteArray(), Base64.NO_WRAP)
                    CookieManager.getInstance().run {
                        setAcceptCookie(true)
                        setCookie("www.kompas.com", "XKMPSS=${SessionManager.getToken()}; Domain=.kompas.com")
                        setCookie("www.kompas.com", "kmp_lgn=kompas; Domain=.kompas.com")
                        setCookie("www.kompas.com", "kmp_nm=$displayName; Domain=.kompas.com")
                        setCookie("www.kompas.com", "kmp_uid=${SessionManager.getUserId()}; Domain=.kompas.com")
                        setCookie("www.kompas.com", "kmps_usrid=${SessionManager.getUserProfile()?.userId}; Domain=.kompas.com")
                        setCookie("www.kompas.com", "lgn_w=${SessionManager.getUserProfile()?.loginType}; Domain=.kompas.com")
                        setCookie("www.kompas.com", "ukid=${SessionManager.getUserProfile()?.userId}; Domain=.kompas.com")
                        setAcceptThirdPartyCookies(binding!!.webView, true)
                    }
                }
            }
        }

    }

    private fun onBackKey(
        view: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the key release is handled, so the key-down event falls through and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (binding!!.webView.canGoBack()) {
                binding!!.webView.goBack()
                return true
            }
        }
        // With no history left, back handling passes to the activity and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (!binding!!.webView.canGoBack()) {
                requireActivity().onBackPressed()
                return true
            }
        }
        return false
    }
}
