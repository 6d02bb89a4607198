package com.belneza.kompas.official.search.itemView

import com.belneza.kompas.official.search.data.SearchItemUiModel
import unnamed.SearchErrorBinding

class SearchErrorViewHolder(
    private val binding: SearchErrorBinding
) : SearchItemViewHolder(binding.root) {
    var onButtonClick : (()-> Unit)? = null
    /**
     * Other model types are ignored.
     */
    override fun onBind(data: SearchItemUiModel) {
        if (data is SearchItemUiModel.ErrorItem){
            // The searched keyword is shown inside the not-found message.
            binding.messageView.text = "Pencarian dengan kata kunci “${data.keyword}” tidak ditemukan"
            binding.retryButton.setOnClickListener {
                onButtonClick?.invoke()
            }
        }
    }
}
