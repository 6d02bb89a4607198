/*
 * Binds a highlight row that shows its page in an embedded WebView with JavaScript on.
 */
package unnamed

import com.belneza.kompas.official.databinding.IndexItemWebviewBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * The highlight shown as a web page inside the list.
 */
class HighlightWebViewHolder(val binding: IndexItemWebviewBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var listener: ItemClickHandler? = null

    override fun bind(model: IndexItemUiModel) {
        val highlight = model as? IndexItemUiModel.HighlightWebview ?: return
        binding.webView.settings.javaScriptEnabled = true
        // Each bind loads the page again, even when the URL is unchanged.
        binding.webView.loadUrl(highlight.url)
    }
}
