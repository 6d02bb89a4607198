/*
 * Binds the no-connection error row so that its retry button asks the owning fragment's viewModel
 * to update.
 */
package com.belneza.kompas.official.trending.itemView

import com.belneza.kompas.official.trending.TrendingFragment
import com.belneza.kompas.official.trending.data.TrendingItemUiModel
import com.belneza.kompas.official.databinding.ErrorLayoutBinding

class TrendingNoConnectionViewHolder(
    private val trendingFragment: TrendingFragment,
    private val errorViewBind: ErrorLayoutBinding
) : TrendingItemViewHolder(errorViewBind.root) {

    override fun onBind(data: TrendingItemUiModel) {
        // Other item types are ignored; each bind sets a new click listener, which replaces the
        // previous one.
        if (data is TrendingItemUiModel.NoConnectionItem) {
            errorViewBind.retryButton.setOnClickListener {
                trendingFragment.viewModel.update()
            }
        }
    }
}
