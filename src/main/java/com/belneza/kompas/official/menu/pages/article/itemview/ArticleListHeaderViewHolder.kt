/*
 * Binds the section header. The title is always set. A subtitle that is not blank shows both the
 * formatted subtitle and the date button, and a tap on that button is forwarded to onButtonClick.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import android.view.View
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.databinding.IndexHeaderItemBinding
import unnamed.formatSubtitle

class ArticleListHeaderViewHolder(
    private val indexHeaderItemBinding: IndexHeaderItemBinding
) : ArticleListViewHolder(indexHeaderItemBinding.root) {

    /**
     * Assigned by the owner of the holder. While it is null, tapping the date button does nothing.
     */
    var onButtonClick: (() -> Unit)? = null

    override fun onBind(data: ArticleListItemUiModel) {
        when (data) {
            is ArticleListItemUiModel.Header -> {
                with(indexHeaderItemBinding) {
                    indexHeaderTitle.text = data.title
                    // A subtitle that holds only whitespace counts as missing, which hides both
                    // the subtitle and the date button. Both branches set visibility so a recycled
                    // header never shows a stale subtitle or button.
                    if (data.subtitle.isNotBlank()) {
                        indexHeaderSubtitle.visibility = View.VISIBLE
                        indexHeaderSubtitle.text = data.subtitle.formatSubtitle()
                        indexHeaderDateButton.visibility = View.VISIBLE
                        indexHeaderDateButton.setOnClickListener {
                            onButtonClick?.invoke()
                        }
                    } else {
                        indexHeaderSubtitle.visibility = View.GONE
                        indexHeaderDateButton.visibility = View.GONE
                    }

                    // The splitter is hidden for every header item, whatever the subtitle is.
                    splitter.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }
}
