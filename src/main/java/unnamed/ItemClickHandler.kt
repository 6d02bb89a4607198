package unnamed

import android.os.Bundle
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.Type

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

    /**
     * A living assistance card: the shortcut opens the full list, any other card its page in the
     * web view.
     */
    operator fun invoke(item: LivingAssistanceItem, position: Int) {
        if (item.type == Type.SHORTCUT) {
            adapter.fragment.navigateTo("assistance_index", Bundle())
        } else if (!item.url.isNullOrEmpty()) {
            adapter.fragment.navigateTo("webview", Bundle().apply {
                putString("url", item.url)
                putBoolean("living_assistance", true)
            })
        }
    }
}
