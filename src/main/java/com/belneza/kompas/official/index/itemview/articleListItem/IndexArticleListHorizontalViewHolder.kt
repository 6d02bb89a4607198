/*
 * Puts a nested horizontal RecyclerView inside an index row for IndexItem.HorizontalArticles data.
 * Each bind builds a new horizontal layout manager and adapter from data.articles and attaches the
 * shared view pool, so card holders can be reused across rows.
 */
package com.belneza.kompas.official.index.itemview.articleListItem

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder

import o1.IndexItem

class IndexArticleListHorizontalViewHolder(
        private val fragment: Fragment,
        private val viewPool: RecyclerView.RecycledViewPool,
        itemView: View
) : IndexViewHolder(itemView) {

    var onArticleClick: ((articleId: String) -> Unit)? = null
    var onOverflowClick: ((articleId: String, channel: String, title: String, date: Long, imgeUrl: String, articleUrl: String) -> Unit)? = null

    override fun onBind(data: IndexItem) {
        if (data is IndexItem.HorizontalArticles) {
            itemView.apply {
                with(findViewById<RecyclerView>(R.id.g1)) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The callbacks are read at this moment, so they must be set before onBind,
                    // and later changes miss an adapter already bound.
                    adapter = IndexArticleListHorizontalAdapter(fragment, onArticleClick, onOverflowClick, data.articles)
                    setRecycledViewPool(viewPool)
                }
            }
        }
    }
}
