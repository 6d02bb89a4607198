/*
 * A fixed heading row for search history; onBind is empty because nothing in it depends on the
 * data.
 */
package com.belneza.kompas.official.search.itemView

import com.belneza.kompas.official.search.data.SearchItemUiModel
import unnamed.LinearLayoutHolder

class SearchHistoryTitleViewHolder(
    binding: LinearLayoutHolder
) : SearchItemViewHolder(binding.layout) {
    override fun onBind(data: SearchItemUiModel) {
    }
}
