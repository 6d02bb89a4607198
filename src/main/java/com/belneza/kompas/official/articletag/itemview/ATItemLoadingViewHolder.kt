/*
 * A placeholder row with no bound content; its role is that the adapter treats its attachment as
 * reaching the end.
 */
package com.belneza.kompas.official.articletag.itemview

import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel
import com.belneza.kompas.official.databinding.IndexItemLoadingBinding

class ATItemLoadingViewHolder(
    binding: IndexItemLoadingBinding
) : ArticleTagViewHolder(binding.root) {

    override fun onBind(data: ArticleTagItemUiModel) {
        // No action needed
    }
}
