/*
 * Hosts a nested horizontal grid of articles inside the detail list. On a bind with
 * ArticleListHorizontal it picks a row count from the number of items, builds a GridLayoutManager
 * and a DetailArticleListHorizontalAdapter, and attaches a RecycledViewPool supplied by the owner,
 * so card views can be reused across grids.
 */
package com.belneza.kompas.official.detail.itemView.articleList

import androidx.recyclerview.widget.GridLayoutManager
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.ForYouItemBinding
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

class DetailArticleListHorizontalViewHolder(
    private val viewPool: RecycledViewPool,
    private val viewBinding: ForYouItemBinding
) :
    DetailViewHolder(viewBinding.root) {
    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.ArticleListHorizontal) {
            viewBinding.apply {
                // One or two items span that many rows, three or more span three, otherwise the list stays empty
                val spannedCount = when {
                    data.items.size in 1 until 3 -> data.items.size
                    data.items.size >= 3 -> 3
                    else -> 0
                }
                // With no items nothing is assigned, so the grid keeps whatever layout manager and
                // adapter it already had.
                if (spannedCount > 0) {
                    foryouRecyclerView.layoutManager =
                        GridLayoutManager(
                            foryouRecyclerView.context,
                            spannedCount,
                            GridLayoutManager.HORIZONTAL,
                            false
                        )
                    // The current value of onArticleClick is captured at this point, so a listener
                    // assigned after onBind is not seen by this grid.
                    foryouRecyclerView.adapter =
                        DetailArticleListHorizontalAdapter(onArticleClick, data.items)
                    foryouRecyclerView.setRecycledViewPool(viewPool)
                }
            }
        }
    }

    override fun onRecycled() {

    }

    /**
     * Must be set before onBind, because the adapter copies it at bind time.
     */
    var onArticleClick: ((String, String, String) -> Unit)? = null
}
