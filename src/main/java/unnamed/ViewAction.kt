package unnamed

import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel

/**
 * Hands a screen's rows to its list (kind 25: the interest article list): the adapter gets them,
 * the refresh spinner stops, and the postponed enter transition starts once [view] is drawn.
 */
class ViewAction(val kind: Int, val fragment: InterestArticleListFragment, val view: View) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val rows = value as List<ArticleListItemUiModel>?
        (view.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as ArticleListAdapter2).submitList(rows)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing = false
        view.doOnPreDraw { fragment.startPostponedEnterTransition() }
    }
}
