package unnamed

import android.os.Handler
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Runs block on the main thread, at once when called there. */
fun runOnUi(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

/** Shows or hides the refresh spinner of swipeRefresh as this loading state says. */
fun Boolean.setLoading(swipeRefresh: SwipeRefreshLayout) {
    swipeRefresh.isRefreshing = this
}
