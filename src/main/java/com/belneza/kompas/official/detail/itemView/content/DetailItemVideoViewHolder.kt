/*
 * Shows a video inside a WebView list row by wrapping the item's URL in a generated HTML page with
 * a responsive iframe. Each bind registers the holder as an observer on the hosting fragment's
 * lifecycle, sets up the WebView and loads the page. onRecycled removes that observer, so bind and
 * recycle are expected to alternate for each row.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import androidx.lifecycle.LifecycleObserver
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.DetailItemWebviewBinding
import unnamed.FullscreenChromeClient

class DetailItemVideoViewHolder(
    val fragment: DetailFragment,
    private val viewBinding: DetailItemWebviewBinding
) : DetailViewHolder(viewBinding.root), LifecycleObserver {

    override fun onBind(data: DetailItemUiModel) {
        if (data !is DetailItemUiModel.Video) return
        fragment.run {
            lifecycle.addObserver(this@DetailItemVideoViewHolder)

            // The video URL is HTML-escaped because it is placed inside an attribute value.
            @Suppress("SpellCheckingInspection") val html =
                "<html><head><style>" +
                    ".container {  position: relative;  width: 100%;  overflow: hidden;  padding-top: 56.25%;}" +
                    ".responsive-iframe {  position: absolute;  top: 0;  left: 0;  bottom: 0;  right: 0;  width: 100%;  height: 100%;  border: none;}" +
                    "</style></head><body>" +
                    "<div class=\"container\">" +
                    "<iframe class=\"responsive-iframe\" referrerpolicy=\"strict-origin-when-cross-origin\" Referer=\"https://\"+${context?.packageName} src=\"${data.url?.let { TextUtils.htmlEncode(it) }}\" frameborder=\"0\" allowfullscreen></iframe>" +
                    "</div>" +
                    "</body></html>"

            viewBinding.root.run {
                // Only the dark theme sets a background here; otherwise the view keeps whatever
                // background it already has.
                if (AppPreferences.darkTheme) {
                    setBackgroundColor(
                        requireContext().getColor(
                            R.color.colorBackgroundDark
                        )
                    )
                }

                webViewClient = WebViewClient()

                webChromeClient = FullscreenChromeClient(requireActivity())
                // Clearing the cache and switching to LOAD_NO_CACHE makes every bind fetch the
                // embedded content again instead of reusing stored responses.
                clearCache(true)
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                settings.domStorageEnabled = true

                @Suppress("SpellCheckingInspection") val referer =
                    "https://${fragment.context?.packageName}"

                // The https base URL built from the package name becomes the page's origin, which
                // is what the iframe's strict-origin-when-cross-origin policy can pass on as the
                // referrer.
                loadDataWithBaseURL(
                    referer, html, "text/html", "charset=utf-8",
                    null
                )
            }
        }
    }

    override fun onRecycled() {
        fragment.lifecycle.removeObserver(this)
    }
}
