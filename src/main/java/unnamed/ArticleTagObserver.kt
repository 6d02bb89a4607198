/*
 * Routes one observed value into an ArticleTagFragment: kind 0 shows or hides the loading view
 * from a Boolean, and any other kind submits the value as the adapter's article list; a null or
 * mismatched value makes the cast throw.
 */
package unnamed

import androidx.core.view.isVisible
import com.belneza.kompas.official.articletag.ArticleTagFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel

class ArticleTagObserver(
  private val fragment: ArticleTagFragment,
  private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(providerData: Any?) {
    when (kind) {
      0 -> {
        fragment.binding.loadingView.isVisible = providerData as Boolean
      }

      else -> {
        fragment.adapter.submitList(providerData as List<ArticleListItemUiModel>)
      }
    }
  }
}
