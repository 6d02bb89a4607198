/*
 * Renders a third-party embed in the holder's root view, which is cast to a WebView. onBind
 * chooses a path by data.type. An instagram embed is first turned into HTML by an API call, while
 * twitter, tiktok and any other type are wrapped straight into an HTML page. A
 * recommendation_video loads a player URL instead. Both loaders turn caching off, enable
 * JavaScript and DOM storage, block file and content access, and attach a fullscreen chrome client
 * built from the fragment's activity.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonElement
import androidx.lifecycle.LifecycleObserver
import unnamed.AppPreferences
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.FullscreenChromeClient
import com.belneza.kompas.official.databinding.DetailItemWebviewBinding
import unnamed.RestClient
import unnamed.AppLogger
import androidx.webkit.WebSettingsCompat
import unnamed.concatStrings
import unnamed.CommonUtils.equalsIgnoreLocaleCase
import androidx.webkit.WebViewFeature.isFeatureSupported
import java.util.Locale

/**
 * This holder also implements LifecycleObserver, and onBind adds it as an observer of the
 * fragment lifecycle on every bind.
 */
class DetailItemEmbedViewHolder(val fragment: DetailFragment, private val viewBinding: DetailItemWebviewBinding) : DetailViewHolder(viewBinding.root), LifecycleObserver {
    /**
     * Used only to fetch the instagram embed HTML.
     */
    private var restClient = RestClient()
    private var logEvent = Analytics
    private val utils = AppUtils

    /**
     * The base URL sets the origin that relative links and scripts in the HTML resolve against. It
     * is null for unknown embed types.
     */
    private fun initializeWebView(webView: View, baseUrl: String?, dataTotLoad: String) {
        (webView as WebView).let { webViews ->
            if (AppPreferences.darkTheme) {
                // In dark theme only the WebView background changes. The embed's own HTML keeps
                // its colours.
                webViews.setBackgroundColor(fragment.requireContext().getColor(R.color.colorBackgroundDark))
            }
            val webSettings = webViews.settings
            webViews.webViewClient = WebViewClient()
            webViews.webChromeClient = fragment.requireActivity().let { FullscreenChromeClient(it) }
            // Clearing the cache and using LOAD_NO_CACHE makes every bind fetch the embed's
            // resources again.
            webViews.clearCache(true)
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptEnabled = true
            webSettings.allowFileAccess = false
            webSettings.allowContentAccess = false
            webSettings.domStorageEnabled = true

            webViews.loadDataWithBaseURL(baseUrl, dataTotLoad, "text/html", "utf-8", "")
        }
    }

    private fun initializeRecommendationVideo(webView: View, dataTotLoad: String) {
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Adds a 12dp margin on the left and right, converted to pixels for the current screen
        // density.
        lp.setMargins(utils.dpToPx(fragment.requireContext(), 12f), 0, utils.dpToPx(fragment.requireContext(), 12f), 0)
        (webView as WebView).let { webViews ->
            if (AppPreferences.darkTheme && isFeatureSupported("FORCE_DARK")) {
                // 2 = force dark on
                WebSettingsCompat.setForceDark(webViews.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
            webViews.layoutParams = lp
            val webSettings = webViews.settings
            webViews.webViewClient = WebViewClient()
            webViews.webChromeClient = fragment.requireActivity().let { FullscreenChromeClient(it) }
            webViews.clearCache(true)
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptEnabled = true
            webSettings.allowFileAccess = false
            webSettings.allowContentAccess = false
            webSettings.domStorageEnabled = true
            // Links leaving the own site are opened as an article instead of inside the player
            webViews.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    val urls = request?.url.toString()
                    if (!urls.contains("news.example")) {
                        if (urls.contains("kgnow")) {
                            // Before a "kgnow" link is opened, it is also reported as a video play
                            // event.
                            logEvent.logEvent2("kgnow", "play", "video_pilihan", "video")
                        }
                        fragment.openArticle(urls, "webview", "")
                    }
                    return true
                }
            }
            webViews.loadUrl(dataTotLoad)
        }
    }

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.Embed) {
            // The holder registers as an observer of the fragment lifecycle on each Embed bind.
            fragment.lifecycle.addObserver(this)
            // Only this branch compares case-insensitively with Locale.ROOT. The other branches
            // compare lowercase() against lowercase literals.
            if (equalsIgnoreLocaleCase(data.type, "instagram", Locale.ROOT)) {
                // The post permalink is read from the embed block and resolved to HTML through the API
                val permalinkMarker = "data-instgrm-permalink=\""
                // The permalink is the text between the marker's opening quote and the next quote.
                // For example, with the marker at index 10, the search for the closing quote
                // starts at 34, just past the 24-character marker.
                val markerStart = data.block.indexOf(permalinkMarker)
                val permalinkEnd = data.block.indexOf("\"", markerStart + permalinkMarker.length)
                val permalinkUrl = data.block.substring(markerStart + permalinkMarker.length, permalinkEnd)
                // The access token is the app id, a pipe character and then the client token
                // string.
                val appToken = "${viewBinding.root.resources.getString(R.string.facebook_app_id)}|YOUR_FACEBOOK_CLIENT_TOKEN"

                // If apiService is null, no request is sent and the WebView keeps whatever it
                // showed before.
                restClient.apiService?.getInstagramEmbed(permalinkUrl, appToken)?.enqueue(object :
                    Callback<JsonElement> {
                    override fun onFailure(call: Call<JsonElement>, throwable: Throwable) {
                        throwable.printStackTrace()
                        // On a failed call only the error is logged. The WebView is not loaded.
                        AppLogger.logError()
                    }

                    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                        try {
                            val adsResponse = response.body()
                            // The embed HTML is the "html" string field of the JSON body. A
                            // missing body or field makes the !! below throw, and the catch
                            // swallows it, so nothing is shown.
                            val instaKompas = adsResponse?.asJsonObject?.get("html")?.asString
                            // The protocol-relative embeds.js source is rewritten to an explicit
                            // https URL.
                            val instaReplace = instaKompas!!.replace("src=\"//platform.instagram.com/en_US/embeds.js\"", "src=\"https://platform.instagram.com/en_US/embeds.js\"")
                            val instaDatas = "<html><head></head><body>" + instaReplace + "</body></html>"
                            // Retrofit on Android delivers enqueue callbacks on the main thread by
                            // default, which is where the WebView is loaded from.
                            instaDatas.let { initializeWebView(viewBinding.root, "https://instagram.com", it) }

                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                })
            } else if (data.type.lowercase() == "twitter") {
                // The widget script goes in the head, ahead of the block. For tiktok, by contrast,
                // the script is added after the block in the body.
                val twitterDatas = "<html><head><script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script></head><body>".concatStrings(data.block, "</body></html>")
                twitterDatas.let { initializeWebView(viewBinding.root, "https://twitter.com", it) }
            } else if (data.type.lowercase() == "tiktok") {
                val tiktokDatas = "<html><head></head><body>".concatStrings(data.block, "<script async src=\"https://www.tiktok.com/embed.js\"></script></body></html>");
                tiktokDatas.let { initializeWebView(viewBinding.root,"https://tiktok.com", it) }
            } else if (data.type.lowercase() == "recommendation_video") {
                // A logged-in user's id is appended to the player URL. If no user object is
                // stored, the text "null" is sent as user_id.
                val url = if (AppPreferences.isLoggedIn) {
                    val userKompas = AppPreferences.user
                    "https://widget.news.example/kgplayer?guid=${data.block}&user_id=${userKompas?.userId}&type=android"
                } else {
                    "https://widget.news.example/kgplayer?guid=".concatStrings(data.block, "&type=android")
                }

                // The block is used as the player's guid. The WebView loads that page directly
                // instead of wrapping HTML.
                initializeRecommendationVideo(viewBinding.root, url)
            } else {
                // Unknown types get the block in a bare body with no base URL.
                val defaultDatas = "<html><head></head><body>".concatStrings(data.block, "</body></html>")
                defaultDatas.let { initializeWebView(viewBinding.root, null, it) }
            }
        }
    }

    /**
     * Nothing is released here. The WebView keeps its last page and the lifecycle observer stays
     * registered.
     */
    override fun onRecycled() {

    }

}
