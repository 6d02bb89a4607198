/*
 * Callback that updates the feed view model of a FeedSection: type 0 selects an index, and any
 * other type applies a filter option and refreshes the summary entry.
 */
package unnamed

import java.util.Locale

class FeedUpdater(val section: FeedSection, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val index = value as Int
                section.fragment.feedViewModel().select(index)
            }
            else -> {
                val option = value as FilterOption
                val viewModel = section.fragment.feedViewModel()
                val entries = viewModel.entries
                viewModel.selectionState.update(option)
                viewModel.currentKey = option.key
                viewModel.currentName = option.name
                val category = viewModel.categoryState.current()
                // Lowercasing with Locale.ROOT keeps the comparison independent of the device
                // locale; a null category never matches "apresiasi", so its summary is still
                // updated.
                val categoryName = if (category != null) category.name.lowercase(Locale.ROOT) else null
                if (categoryName != "apresiasi") {
                    // Replace the existing summary entry, or append one if none exists yet
                    val index = entries.indexOfFirst { it is SummaryItem }
                    val item = SummaryItem(option.summary)
                    if (index != -1) {
                        entries.set(index, item)
                    } else {
                        entries.add(item)
                    }
                    // Posts a copy of entries, not the mutable list itself.
                    viewModel.itemsState.post(entries.toList())
                }
            }
        }
    }
}
