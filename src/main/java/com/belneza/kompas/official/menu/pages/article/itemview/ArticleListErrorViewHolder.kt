/*
 * Binds the error row and wires its retry button to reload the list through the fragment's view
 * model by calling getArticleListByDate.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import com.belneza.kompas.official.menu.pages.article.ArticleListFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.databinding.ErrorLayoutBinding

class ArticleListErrorViewHolder(
    val fragment: ArticleListFragment,
    private val errorItemBinding: ErrorLayoutBinding
) : ArticleListViewHolder(errorItemBinding.root) {

    override fun onBind(data: ArticleListItemUiModel) {
        when (data) {
            is ArticleListItemUiModel.Error -> {
                with(errorItemBinding) {
                    // Each bind replaces the previous listener instead of adding another, so one
                    // tap triggers a single reload call. The reload uses the fragment passed in at
                    // construction.
                    retryButton.setOnClickListener {
                        fragment.viewModel.getArticleListByDate()
                    }
                }
            }
            else -> {
            }
        }
    }
}
