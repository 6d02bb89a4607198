package com.belneza.kompas.official.menu.pages.article.itemview

import android.view.View
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import unnamed.IndexHeaderItemBinding
import unnamed.formatSubtitle

class ArticleListHeaderViewHolder(
    private val indexHeaderItemBinding: IndexHeaderItemBinding
) : ArticleListViewHolder(indexHeaderItemBinding.root) {

    var onButtonClick: (() -> Unit)? = null

    override fun onBind(data: ArticleListItemUiModel) {
        when (data) {
            is ArticleListItemUiModel.Header -> {
                with(indexHeaderItemBinding) {
                    titleView.text = data.title
                    // A blank subtitle hides both the subtitle and the button, so the button
                    // appears only alongside a subtitle. Both branches set visibility because
                    // holders are recycled.
                    if (data.subtitle.isNotBlank()) {
                        subtitleView.visibility = View.VISIBLE
                        subtitleView.text = data.subtitle.formatSubtitle()
                        buttonView.visibility = View.VISIBLE
                        buttonView.setOnClickListener {
                            onButtonClick?.invoke()
                        }
                    } else {
                        subtitleView.visibility = View.GONE
                        buttonView.visibility = View.GONE
                    }

                    // The divider is hidden for every header bound here.
                    dividerView.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }
}
