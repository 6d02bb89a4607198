package unnamed

import android.os.Bundle

/**
 * A home row's click, handed to the screen's navigateTo. index tells the row types apart (0 to
 * 11, in the order the adapter creates their holders).
 *
 * Codes: 0 a link (url), 1 an article (guid, origin), 2 a tag (tag, origin), 3 a menu page
 * (nav_page_route), 4 a Topik Pilihan (id, url, origin), 5 an article's menu (guid, channel,
 * title, date, thumbnail, link), 6 a menu page behind its content paywall (paywall_id, nav_page_route).
 */
class ItemClickHandler(val adapter: IndexAdapter, val index: Int) {
    operator fun invoke(code: Int, args: Bundle) {
        val destination = when (code) {
            0 -> "webview"
            1 -> "detail"
            2 -> "tag"
            3 -> "dynamic_menu"
            4 -> "topik_pilihan"
            5 -> "dialog"
            6 -> "content_paywall"
            else -> return
        }
        adapter.fragment.navigateTo(destination, args)
    }
}
