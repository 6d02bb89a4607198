/*
 * Common base for the article list row holders. onBind takes the general item model and leaves the
 * type check to each subclass.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel

abstract class ArticleListViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun onBind(data: ArticleListItemUiModel)
}
