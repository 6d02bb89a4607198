/*
 * The most-read list's loading row, which shows its inflated layout as it is.
 */
package com.belneza.kompas.official.trending.itemView

import com.belneza.kompas.official.databinding.LoadingBinding
import com.belneza.kompas.official.trending.data.TrendingItemUiModel

class TrendingItemLoadingViewHolder(
    loadingViewBind: LoadingBinding
) : TrendingItemViewHolder(loadingViewBind.root) {
    /**
     * The row carries no data, so there is nothing to bind.
     */
    override fun onBind(data: TrendingItemUiModel) {
    }
}
