package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Shows the pull-to-refresh spinner while a screen's load runs ([loading] true) and hides it after. */
fun updateRefreshState(loading: Boolean?, swipeRefresh: SwipeRefreshLayout) {
    swipeRefresh.isRefreshing = loading == true
}
