/*
 * Builds a sort key for living-assistance items; mode 0 yields a rank from 1 to 5, and any other
 * mode yields the item's index in pinnedIds.
 */
package unnamed

import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem

class LivingAssistanceSortKey(
    @JvmField val pinnedIds: List<String>,
    @JvmField val mode: Int
) : (LivingAssistanceItem) -> Any {

    override fun invoke(item: LivingAssistanceItem): Any {
        return when (this.mode) {
            0 -> {
                if (item.id == "lihat_semua") 5 
                else if (item.pin) 1 
                else if (pinnedIds.contains(item.id)) 2 
                else if (item.showInIndex) 3 
                else 4
            }
            else -> {
                // An id that is not in pinnedIds gets 0, which ties it with the first pinned id.
                if (pinnedIds.contains(item.id)) pinnedIds.indexOf(item.id) else 0
            }
        }
    }
}
