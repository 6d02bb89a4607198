/*
 * Base holder that lets the adapter bind any article-tag row through a single onBind(data) call.
 */
package com.belneza.kompas.official.articletag.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel

abstract class ArticleTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun onBind(data: ArticleTagItemUiModel)
}
