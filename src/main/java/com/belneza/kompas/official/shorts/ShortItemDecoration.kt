package com.belneza.kompas.official.shorts

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around the video tiles of the short grid; full-width rows get none. videoPositions lists
 * the positions the view model recorded for videos.
 */
class ShortItemDecoration(context: Context, private val videoPositions: List<Int>) : RecyclerView.ItemDecoration() {

    private val space = (2 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The view model records each video one past its adapter position.
        if (position != RecyclerView.NO_POSITION && (position + 1) in videoPositions) {
            outRect.set(space, space, space, space)
        }
    }
}
