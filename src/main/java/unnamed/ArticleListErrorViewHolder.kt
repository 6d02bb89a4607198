/*
 * Shows the interest article list's error row and ties its retry button to the list fragment's
 * view model.
 */
package unnamed

import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListViewHolder

/**
 * The interest article list's error row: retry asks for the page that failed again.
 */
class ArticleListErrorViewHolder(
    val fragment: InterestArticleListFragment,
    private val binding: ErrorLayoutBinding
) : ArticleListViewHolder(binding.root) {
    override fun onBind(data: ArticleListItemUiModel) {
        if (data is ArticleListItemUiModel.Error) {
            // load() runs on each tap; the listener is set only for Error data.
            binding.retryButton.setOnClickListener { fragment.viewModel.load() }
        }
    }
}
