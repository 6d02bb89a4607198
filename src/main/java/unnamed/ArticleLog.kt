package unnamed

import android.os.Bundle

/**
 * Records the article a list row's menu is opened for, with its channel, title, thumbnail and link.
 */
fun logArticle(guid: String, channel: String, title: String, thumbnail: String, link: String) {
    val bundle = Bundle()
    bundle.putString("guid", guid)
    bundle.putString("channel", channel)
    bundle.putString("title", title)
    bundle.putString("thumbnail", thumbnail)
    bundle.putString("link", link)
    Analytics.mFirebaseAnalytics.logEvent("article_option", bundle)
}
