/*
 * Hosts a banner ad view that was built elsewhere inside the row's root layout, so the row only
 * places the view and does not create it.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import android.view.ViewGroup
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.databinding.SearchAdItemBinding

class ArticleListDfpAdViewHolder(
    val channel: String,
    val viewBinding: SearchAdItemBinding
) : ArticleListViewHolder(viewBinding.root) {

    override fun onBind(data: ArticleListItemUiModel) {
        if (data is ArticleListItemUiModel.GoogleBannerAd) {
            // A view can have only one parent, so the ad is detached from any earlier one. Old
            // children are cleared first, so a recycled row ends up holding exactly one ad.
            if (viewBinding.root.childCount > 0) viewBinding.root.removeAllViews()
            if (data.view.parent != null) (data.view.parent as ViewGroup).removeView(data.view)
            viewBinding.root.addView(data.view)
        }
    }
}
