/*
 * Binds the error row of the article list so that its retry button asks the fragment's view model
 * for the data again through getData.
 */
package com.belneza.kompas.official.foryou.itemView.channelListItem

import android.view.View
import android.widget.ImageView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListViewHolder

class ChannelArticleListErrorViewHolder(
    val fragment: InterestArticleListFragment,
    view: View
) : ArticleListViewHolder(view) {

    override fun onBind(data: ArticleListItemUiModel) {
        // Any other model type leaves the row as it is, so no listener is attached.
        if (data is ArticleListItemUiModel.Error) {
            with(itemView) {
                // The listener is set again on each bind and replaces any earlier one.
                findViewById<ImageView>(R.id.btnRetry).setOnClickListener {
                    fragment.viewModel.getData()
                }
            }
        }
    }

}
