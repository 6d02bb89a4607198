package com.belneza.kompas.official.detail.itemView.content

import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppPreferences
import androidx.webkit.WebViewFeature as Delay
import com.belneza.kompas.official.databinding.DetailItemTableBinding as DetailTableArticleBinding
import androidx.webkit.WebSettingsCompat as ForceDarkHelper

class DetailTableArticleViewHolder(
    val fragment: DetailFragment,
    private val viewBinding: DetailTableArticleBinding
) : DetailViewHolder(viewBinding.root) {

    override fun onBind(data: DetailItemUiModel) {
        if (data !is DetailItemUiModel.Table) return
        viewBinding.root.run webView@{
            // Replaces the two-character sequence backslash-n, not real newlines, with a space.
            val text = data.tabletag?.replace("\\n", " ")
            // Force dark is applied only when the app theme is dark and the FORCE_DARK flag is on.
            if (AppPreferences.darkTheme && Delay.isFeatureSupported("FORCE_DARK")) {
                // 2: force dark on
                ForceDarkHelper.setForceDark(settings, 2)
            }

            // A null tabletag loads nothing and leaves the WebView as it was.
            text?.let {
                this@webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        }
    }

    override fun onRecycled() {
    }
}
