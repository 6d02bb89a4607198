/*
 * Handles a tap on one living-assistance entry and routes it through the adapter's fragment. Each
 * read of the item at the stored position casts it to LivingAssistanceItem, so the adapter list
 * must hold that type at that index or the cast throws. Modes 0 to 3 always open the webview
 * destination with the item's title and url. Any other mode first checks the item id and sends two
 * known ids to their own destinations.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.livingassistanceindex.LivingAssistanceIndexFragment

/**
 * Position and mode are fixed when the listener is built. The item itself is looked up in
 * screen.items at click time, so the listener acts on whatever sits at that index when the tap
 * happens.
 */
class LivingAssistanceClickListener(
    val screen: AssistanceIndexAdapter,
    val position: Int,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val items = screen.items
        // Only modes 0 to 3 run the pin check and the preference update; every other mode value
        // goes to the id-based routing below.
        when (mode) {
            0, 1, 2, 3 -> {
                // Only unpinned items have their id passed to moveLivingAssistanceIdToEnd.
                if (!(items[position] as IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem).pin) {
                    AppPreferences.moveLivingAssistanceIdToEnd((items[position] as IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem).id)
                }
                val fragment: LivingAssistanceIndexFragment = screen.fragment
                fragment.navigateTo(
                    "webview",
                    Bundle().apply {
                        putString(
                            "channel",
                            (items[position] as IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem).title
                        )
                        putString(
                            "url",
                            (items[position] as IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem).url
                        )
                        // Both webview bundles carry the same three keys: channel from the title,
                        // url from the url, and living_assistance set to true.
                        putBoolean("living_assistance", true)
                    },
                )
            }
            else -> {
                val navController: LivingAssistanceIndexFragment = screen.fragment
                // An id of minat goes to interest and an id of plus goes to subscription, each
                // with an empty bundle. Any other id falls back to the same webview bundle as the
                // first branch. Unlike that branch, this one never passes the id to
                // moveLivingAssistanceIdToEnd, even for unpinned items.
                when ((items[position] as IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem).id) {
                    "minat" -> navController.navigateTo("interest", Bundle())
                    "plus" -> navController.navigateTo("subscription", Bundle())
                    else -> navController.navigateTo(
                        "webview",
                        Bundle().apply {
                            putString(
                                "channel",
                                (items[position] as IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem).title
                            )
                            putString(
                                "url",
                                (items[position] as IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem).url
                            )
                            putBoolean("living_assistance", true)
                        },
                    )
                }
            }
        }
    }
}
