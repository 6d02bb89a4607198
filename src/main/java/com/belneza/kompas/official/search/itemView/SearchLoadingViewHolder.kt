/*
 * A loading indicator row; the bound item is ignored because nothing in this layout depends on the
 * data.
 */
package com.belneza.kompas.official.search.itemView

import com.belneza.kompas.official.search.data.SearchItemUiModel
import com.belneza.kompas.official.databinding.LoadingBinding

class SearchLoadingViewHolder(
    private val indexLoadingViewBind: LoadingBinding
) : SearchItemViewHolder(indexLoadingViewBind.root) {
    override fun onBind(data: SearchItemUiModel) {

    }
}
