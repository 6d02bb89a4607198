/*
 * Shows a not-found message containing the searched keyword and forwards retry taps to
 * onButtonClick, which is read at tap time.
 */
package com.belneza.kompas.official.search.itemView

import com.belneza.kompas.official.databinding.SearchItemErrorBinding
import com.belneza.kompas.official.search.data.SearchItemUiModel

class SearchErrorViewHolder(
    private val binding: SearchItemErrorBinding
) : SearchItemViewHolder(binding.root) {
    var onButtonClick : (()-> Unit)? = null
    override fun onBind(data: SearchItemUiModel) {
        if (data is SearchItemUiModel.ErrorItem){
            binding.messageView.text = "Pencarian dengan kata kunci “${data.keyword}” tidak ditemukan"
            binding.retryButton.setOnClickListener {
                onButtonClick?.invoke()
            }
        }
    }
}
