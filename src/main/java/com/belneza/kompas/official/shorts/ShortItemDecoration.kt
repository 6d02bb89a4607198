package com.belneza.kompas.official.shorts

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around the video tiles of the short grid; full-width rows get none. videoPositions lists
 * the adapter positions the view model recorded for videos.
 */
class ShortItemDecoration(context: Context, private val videoPositions: List<Int>) : RecyclerView.ItemDecoration() {

    private val space = (2 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && videoPositions.isNotEmpty() && position >= videoPositions.first() - 1) {
            outRect.set(space, space, space, space)
        }
    }
}
