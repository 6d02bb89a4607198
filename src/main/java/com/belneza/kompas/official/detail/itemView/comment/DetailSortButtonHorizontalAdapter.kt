/*
 * Shows a horizontal row of sort buttons for comments and keeps exactly one of them highlighted by
 * position. The initial highlight comes from the fragment: inside a DetailCommentListFragment it
 * is the saved sort label, otherwise the first button. A tap moves the highlight, redraws the old
 * and new rows, and then asks the fragment to navigate to "comment_list" with the tapped label as
 * the sort key.
 */
package com.belneza.kompas.official.detail.itemView.comment

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.google.android.material.button.MaterialButton
import com.belneza.kompas.official.databinding.DetailItemCommentSortButtonBinding
import unnamed.ViewInflater
import unnamed.normalizeSortBy

class DetailSortButtonHorizontalAdapter(private val fragment: Fragment, private val sortButtonList: List<String>) : RecyclerView.Adapter<DetailSortButtonViewHolder>() {

    /**
     * Holds the highlighted index from before the latest tap, so that row can be redrawn back to
     * the plain style.
     */
    private var lastSelectedPosition = -1
    /**
     * Shared across taps and used only by the comment-list branch, so it keeps its last "sortBy"
     * between clicks.
     */
    private val navigationData = hashMapOf<String, String>()

    /**
     * indexOf returns -1 when the normalized saved label is not in the list, and then no button
     * starts highlighted.
     */
    private var selectedPosition = if (fragment is DetailCommentListFragment) {
        sortButtonList.indexOf(normalizeSortBy(fragment.selectedPositionSortBy))
    } else 0


    override fun getItemCount(): Int {
        return sortButtonList.size
    }

    override fun onBindViewHolder(holder: DetailSortButtonViewHolder, position: Int) {
        holder.sortButton.text = sortButtonList[position]

        // The highlight is decided by bindingAdapterPosition, while the text and the click payload
        // use the bind-time position.
        if (selectedPosition == holder.bindingAdapterPosition) {
            holder.sortButton.setTextColor(Color.parseColor("#007AFF"))
            holder.sortButton.setBackgroundColor(Color.parseColor("#E5F7FE"))
            holder.sortButton.strokeColor = ColorStateList.valueOf(Color.parseColor("#007AFF"))
        } else {
            holder.sortButton.setTextColor(Color.parseColor("#666666"))
            holder.sortButton.setBackgroundColor(Color.parseColor("#EFEFEF"))
            holder.sortButton.strokeColor =  ColorStateList.valueOf(Color.parseColor("#EFEFEF"))
        }

        holder.sortButton.setOnClickListener {
            // Both rows are notified so onBindViewHolder restyles the old one as plain and the new
            // one as selected.
            lastSelectedPosition = selectedPosition
            selectedPosition = holder.bindingAdapterPosition

            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)

            when (fragment) {
                is DetailFragment -> {
                    val navigationData = hashMapOf<String, String>()
                    // The label is lowercased, so a button reading "Terbaru" sends "terbaru", the
                    // same key the load-more row uses.
                    navigationData["sortBy"] = sortButtonList[position].lowercase()
                    navigationData["allowComment"] = (fragment.viewModel.allowUserComment).toString()
                    fragment.navigateTo("comment_list", navigationData)
                }

                is DetailCommentListFragment -> {
                    // Navigation happens only when the comment list already holds more than two
                    // items. Otherwise the tap just moves the highlight.
                    if (fragment.commentAdapter.currentList.size > 2) {
                        navigationData["sortBy"] = sortButtonList[position].lowercase()
                        // The tapped label is saved on the fragment with its original casing,
                        // which is what the initializer above reads back to restore the highlight.
                        fragment.selectedPositionSortBy = if (fragment is DetailCommentListFragment) {
                            sortButtonList[selectedPosition]
                        } else "Terbaru"
                        fragment.navigateTo("comment_list", navigationData)
                    }
                }
            }

        }
    }

    /**
     * The sort-button layout is inflated through ViewInflater without attaching it to the parent.
     * The RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailSortButtonViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.detail_item_comment_sort_button, parent, false)
        val viewBinding = DetailItemCommentSortButtonBinding.bind(view)
        return DetailSortButtonViewHolder(viewBinding)
    }
}
