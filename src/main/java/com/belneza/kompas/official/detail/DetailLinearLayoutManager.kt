package com.belneza.kompas.official.detail

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Ignores child requests to be scrolled into view, so focus changes don't move the list.
internal class DetailLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    /**
     * Both overloads are overridden so neither path scrolls to the child; false reports that
     * nothing moved.
     */
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean) = false
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean) = false
}
