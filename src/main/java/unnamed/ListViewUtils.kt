package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Shows or hides the pull-to-refresh spinner for a loading state; null counts as not loading.
 */
fun Boolean?.setSwipeRefreshing(layout: SwipeRefreshLayout) {
    layout.isRefreshing = this == true
}

/**
 * Inflates [layout] with [parent]'s layout parameters, without attaching it.
 */
fun inflateLayout(context: Context, layout: Int, parent: ViewGroup?): View =
    LayoutInflater.from(context).inflate(layout, parent, false)
