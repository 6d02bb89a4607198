package unnamed

import com.belneza.kompas.official.foryou.InterestArticleListFragment

/**
 * Called when the interest article list's loading row comes on screen (kind 0): the next page is
 * asked for.
 */
class InterestArticleProvider(val fragment: InterestArticleListFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.load()
    }
}
