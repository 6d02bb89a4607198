package unnamed

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import retrofit2.Call

/**
 * The section lists' small reporting helpers: the address a failed call went to, the refresh
 * spinner's state, and the analytics event of an article's options dialog.
 */
object AnalyticsLogger {
    fun getCallUrl(call: Call<*>): String = call.request().url.toString()

    /** Shows the spinner while loading; null counts as not loading. */
    fun bindRefreshing(isRefreshing: Boolean?, layout: SwipeRefreshLayout) {
        layout.isRefreshing = isRefreshing == true
    }

    fun trackArticleDialog(guid: String, channel: String, title: String, thumbnail: String, link: String) {
        val params = Bundle()
        params.putString("item_id", guid)
        params.putString("item_category", channel)
        params.putString("item_name", title)
        params.putString("image", thumbnail)
        params.putString("link", link)
        Analytics.mFirebaseAnalytics.logEvent("open_article_dialog", params)
    }
}
