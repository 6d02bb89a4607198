/*
 * WebViewClient shared by several screens: pageType chooses the behaviour, and page is cast to
 * that screen's host. Type 0 intercepts widget links, type 1 sends outside links to an external
 * viewer, and type 2 turns account links into login navigation and hides its loading view when a
 * page finishes. Types 3 and 4 handle a crashed renderer for two bridge kinds. Any other value
 * falls back to the default WebViewClient behaviour.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.pages.webview.ObWebviewFragment
import com.google.ads.interactivemedia.v3.internal.zzcy
import com.google.ads.interactivemedia.v3.internal.zzdc
import com.google.ads.interactivemedia.v3.internal.zzea
import org.prebid.mobile.rendering.utils.helpers.ExternalViewerUtils

class WebViewNavigationClient(
    val page: Any,
    val pageType: Int
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        when (pageType) {
            0 -> {
                val fragment = page as HomeWidgetHost
                // Returning true consumes a request that has no URL, so the WebView loads nothing.
                val url = request?.url ?: return true

                // Links using the app's own scheme are swallowed without navigation.
                if (url.scheme == "kompascom") return true

                // The default handling returns false for links on the widget host itself, so the
                // WebView loads them in place.
                if (url.toString().contains("https://widget.kompas.com")) {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // A guid containing "xml", such as one ending in ".xml", routes with code 1 under
                // key "guid". Every other link routes with code 0 under key "url", both tagged
                // with the origin "home widget".
                if (extractGuid(url.toString()) != "" && extractGuid(url.toString()).contains("xml")) {
                    val guid = extractGuid(url.toString())
                    val bundle = Bundle().apply {
                        putString("guid", guid)
                        putString("origin", "home widget")
                    }
                    (fragment as HomeWidgetHost).onNavigate?.invoke(1, bundle)
                } else {
                    val bundle = Bundle().apply {
                        putString("url", url.toString())
                        putString("origin", "home widget")
                    }
                    (fragment as HomeWidgetHost).onNavigate?.invoke(0, bundle)
                }

                // This branch never lets the WebView follow a link itself.
                return true
            }

            1 -> {
                val adapter = page as VideoListViewHolder
                // Links on the news domain are swallowed. Other links open externally, and a link
                // containing "kgnow" first logs a play event.
                if (!request?.url.toString().contains("kompas.com")) {
                    if (request?.url.toString().contains("kgnow")) {
                        adapter.analytics.logEvent2("kgnow", "play", "latest", "video")
                    }

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
                    ExternalViewerUtils.c(adapter.fragment.requireContext(), intent)
                }
                // The WebView never loads any link in this mode.
                return true
            }

            2 -> {
                val fragment = page as ObWebviewFragment
                request ?: return true

                // The account host triggers navigation instead of loading in the WebView.
                val requestUrl = request.url ?: return true
                if (requestUrl.toString().contains("https://account.kompas.com/")) {
                    try {
                        // If this first navigation call throws, the link is consumed and the
                        // second call below is skipped.
                        NavigationHelper.getNavController(fragment).b.e(R.id.obLoginMainFragment)
                    } catch (e: Exception) {
                        return true
                    }
                    NavigationHelper.getNavController(fragment).f()
                } else {
                    // Any other URL loads in the WebView as usual.
                    return super.shouldOverrideUrlLoading(view, request)
                }
                return true
            }

            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * String overload used by older WebView versions. For type 0 it mirrors the request version,
     * except that a null URL returns false here and so lets the WebView proceed.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: String?): Boolean {
        when (pageType) {
            0 -> {
                request ?: return false
                val fragment = page as HomeWidgetHost
                // The scheme is matched as a substring of the whole URL here, not through a parsed
                // scheme.
                if (request?.contains("kompascom://") == true) return true
                if (request?.contains("https://widget.kompas.com") == true) {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                if (extractGuid(request.toString()) != "" && extractGuid(request.toString()).contains("xml")) {
                    val guid = extractGuid(request.toString())
                    val bundle = Bundle().apply {
                        putString("guid", guid)
                        putString("origin", "home widget")
                    }
                    (fragment as HomeWidgetHost).onNavigate?.invoke(1, bundle)
                } else {
                    val bundle = Bundle().apply {
                        putString("url", request.toString())
                        putString("origin", "home widget")
                    }
                    (fragment as HomeWidgetHost).onNavigate?.invoke(0, bundle)
                }

                return true
            }

            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Type 2 hides the onboarding loading view and skips the superclass call.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        when (pageType) {
            2 -> {
                val page = page as ObWebviewFragment
                page.fragmentWebViewBinding.loadingView.visibility = View.GONE
            }

            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Returning true tells the system the loss was handled, so the app is not terminated. The dead
     * WebView is destroyed in both bridge cases.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
        when (pageType) {
            3 -> {
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: " +
                            detail.toString() +
                            "for WebView: " +
                            view
                )
                val webViewBridge = page as NativeBridgeImpl
                // The target is replaced with an empty ViewReference only when the bridge still
                // holds this exact WebView; a bridge bound to another view keeps its reference.
                if (webViewBridge.getWebView() === view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is " +
                                "unusable. No further events will be generated " +
                                "for this session."
                    )
                    webViewBridge.target = ViewReference(null)
                }
                view.destroy()
                return true
            }

            // Same handling as type 3 for a zzdc bridge, compared through zzd and cleared through
            // its b field.
            4 -> {
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: " +
                            detail.toString() +
                            "for WebView: " +
                            view
                )
                val webViewBridge: zzcy = page as zzdc
                if (webViewBridge.zzd() === view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is " +
                                "unusable. No further events will be generated " +
                                "for this session."
                    )
                    webViewBridge.b = zzea(null)
                }
                view.destroy()
                return true
            }

            else -> return super.onRenderProcessGone(view, detail)
        }
    }
}
