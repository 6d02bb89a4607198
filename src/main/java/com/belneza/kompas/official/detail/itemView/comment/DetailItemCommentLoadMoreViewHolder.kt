/*
 * Binds the row that opens the full comment list: when the bound item is a CommentLoadMore, a tap
 * asks the owning DetailFragment to navigate to "comment_list". It always passes the newest-first
 * sort key and whether the view model allows user comments.
 */
package com.belneza.kompas.official.detail.itemView.comment

import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.DetailItemCommentLoadmoreBinding

class DetailItemCommentLoadMoreViewHolder(val fragment: DetailFragment, private val viewBinding: DetailItemCommentLoadmoreBinding) : DetailViewHolder(viewBinding.root){

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.CommentLoadMore) {
            viewBinding.loadmoreComment.setOnClickListener {
                val navigationData = hashMapOf<String, String>()
                navigationData["sortBy"] = "terbaru"
                // The map holds only strings, so the flag travels as its toString form, "true" or
                // "false".
                navigationData["allowComment"] = (fragment.viewModel.allowUserComment).toString()
                fragment.navigateTo("comment_list", navigationData)
            }
        }
    }

    /**
     * Nothing is bound beyond the click listener, so there is nothing to release.
     */
    override fun onRecycled() {

    }
}
