package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object RefreshViewUtils {
    /** Shows the spinner while [loading] is true; null hides it. */
    fun setRefreshing(loading: Boolean?, view: SwipeRefreshLayout) {
        view.isRefreshing = loading == true
    }
}
