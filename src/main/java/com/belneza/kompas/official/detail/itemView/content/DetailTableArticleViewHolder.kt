/*
 * Renders an article table, supplied as an HTML fragment, in a WebView row, and turns on forced
 * dark rendering when the app uses the dark theme and the WebView supports it.
 */
package com.belneza.kompas.official.detail.itemView.content

import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppPreferences
import androidx.webkit.WebViewFeature
import com.belneza.kompas.official.databinding.DetailItemTableBinding
import androidx.webkit.WebSettingsCompat

class DetailTableArticleViewHolder(
    val fragment: DetailFragment,
    private val viewBinding: DetailItemTableBinding
) : DetailViewHolder(viewBinding.root) {

    override fun onBind(data: DetailItemUiModel) {
        if (data !is DetailItemUiModel.Table) return
        viewBinding.root.run webView@{
            // Literal backslash-n sequences in the markup become spaces; a null tag means the view
            // is never asked to load anything.
            val text = data.tabletag?.replace("\\n", " ")
            if (AppPreferences.darkTheme && WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                // 2: force dark on
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            }

            text?.let {
                this@webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        }
    }

    override fun onRecycled() {
    }
}
