/*
 * Binds one saved search entry. Tapping the row passes just the keyword text to onItemClick, while
 * tapping delete passes the whole entry to onButtonClick. Both listeners capture this bind's data
 * and are replaced when the holder is rebound.
 */
package com.belneza.kompas.official.search.itemView

import com.belneza.kompas.official.databinding.SearchHistoryItemBinding
import com.belneza.kompas.official.search.data.SearchItemUiModel
import unnamed.SearchHistoryEntry

class SearchHistoryItemViewHolder (
    private val binding: SearchHistoryItemBinding
) : SearchItemViewHolder(binding.root) {
    var onItemClick : ((String) -> Unit)? = null
    var onButtonClick : ((keyword : SearchHistoryEntry) -> Unit)? = null
    override fun onBind(data: SearchItemUiModel) {
        if (data is SearchItemUiModel.SearchHistoryItem){
            binding.root.setOnClickListener {
                onItemClick?.invoke(data.searchData.keyWord)
            }
            binding.historyText.text = data.searchData.keyWord
            binding.deleteButton.setOnClickListener {
                onButtonClick?.invoke(data.searchData)
            }
        }
    }
}
