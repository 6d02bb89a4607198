/*
 * Shows a loading row. onBind sets nothing, so the row looks the same for any item it receives.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.databinding.LoadingBinding

class ArticleListLoadingViewHolder(
    private val indexItemLoadingBinding: LoadingBinding
) : ArticleListViewHolder(indexItemLoadingBinding.root) {

    override fun onBind(data: ArticleListItemUiModel) {}
}
