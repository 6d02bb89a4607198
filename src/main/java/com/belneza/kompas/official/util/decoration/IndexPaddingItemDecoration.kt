/*
 * Gives each headline-medium row an 8 dp inset on one side, chosen by the row just above it: the
 * inset lands on the left when that row's position sits at an even index in the supplied position
 * list, and on the right at an odd index. Other rows keep the default offsets.
 */
package com.belneza.kompas.official.util.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.util.DimenUtils
import o1.ItemTypes

class IndexPaddingItemDecoration constructor(val context: Context, val position: List<Int>) :
    RecyclerView.ItemDecoration() {

    private val utils = DimenUtils()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildViewHolder(view).itemViewType == ItemTypes.Style.HEADLINE_MEDIUM.value) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Looks up the row one position above in the list. For example, with position [3, 7]
            // and a headline at adapter position 8, index is 1, so the right inset applies. A row
            // above that is not listed gives -1 and no inset.
            val index = position.indexOf(itemPosition - 1)
            if (index >= 0) {
                if (index % 2 == 0) {
                    outRect.left = utils.dpToPx(8f, context)
                } else {
                    outRect.right = utils.dpToPx(8f, context)
                }
            }
        }
    }
}
