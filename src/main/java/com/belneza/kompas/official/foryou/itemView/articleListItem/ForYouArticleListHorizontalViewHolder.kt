/*
 * Shows a d_2.b_2 item as a nested horizontal grid. It works out the span count from the item's
 * list. It then gives the inner RecyclerView a new adapter over that list and the shared pool
 * passed in. Other item types are ignored.
 */
package com.belneza.kompas.official.foryou.itemView.articleListItem

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.itemView.ForYouViewHolder

import j1.ForYouItem
import j1.d_2

class ForYouArticleListHorizontalViewHolder(
    private val fragment: Fragment,
    private val viewPool: RecyclerView.RecycledViewPool,
    view: View
) : ForYouViewHolder(view) {

    var onArticleClick: ((articleId: String) -> Unit)? = null

    override fun onBind(data: ForYouItem) {

        if (data !is d_2.b_2) return

        // At most three rows in the horizontal grid
        val spanCount = if (data.b().size < 3) maxOf(1, data.b().size) else 3

        val root = this.itemView

        val rvView = root.findViewById<RecyclerView>(R.id.g1).apply {
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
        }

        // onArticleClick is read here at bind time, so it must be set before onBind.
        rvView.adapter = ForYouArticleListHorizontalAdapter(fragment, onArticleClick, data.b())
        rvView.setRecycledViewPool(viewPool)
    }
}
