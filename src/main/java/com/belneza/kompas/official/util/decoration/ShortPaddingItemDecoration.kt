/*
 * Widens every header-section row by 8 dp on both sides using negative horizontal offsets, so the
 * row reaches past the slot that RecyclerView would otherwise give it. All other view types keep
 * the default offsets.
 */
package com.belneza.kompas.official.util.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.util.DimenUtils
import x2.HeaderTypes

class ShortPaddingItemDecoration constructor(val context: Context, val position: List<Int>) :
    RecyclerView.ItemDecoration() {

    private val utils = DimenUtils()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildViewHolder(view).itemViewType == HeaderTypes.Section.HEADER.value) {
            // Negative offsets make RecyclerView lay the row out wider than its slot.
            outRect.right = utils.dpToPx(-8f, context)
            outRect.left = utils.dpToPx(-8f, context)
        }
    }
}
