/*
 * Binds the error row shown after a failed load; its refresh control asks the fragment's view
 * model to load again.
 */
package com.belneza.kompas.official.dailytopstories.itemView

import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesItem
import com.belneza.kompas.official.dailytopstories.DailyTopStoriesFragment
import com.belneza.kompas.official.databinding.ErrorItemBinding

class DailyTopStoriesNoConnectionViewHolder(
    private val fragment: DailyTopStoriesFragment,
    private val binding: ErrorItemBinding
) : DailyTopStoriesItemViewHolder(binding.root) {
    override fun onBind(data: DailyTopStoriesItem) {
        if (data is DailyTopStoriesItem.NoConnection) {
            binding.apply {
                errorRefresh.setOnClickListener {
                    // update ignores the tap while a load is already running, so repeated taps
                    // start at most one request.
                    fragment.viewModelLazy.update()
                }
            }
        }
    }
}
