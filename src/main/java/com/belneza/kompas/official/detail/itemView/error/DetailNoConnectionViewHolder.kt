/*
 * Binds the no-connection error row, whose retry button asks the detail fragment's view model to
 * update.
 */
package com.belneza.kompas.official.detail.itemView.error

import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.ErrorLayoutBinding

class DetailNoConnectionViewHolder(
    private val fragment: DetailFragment,
    private val viewBinding: ErrorLayoutBinding
) : DetailViewHolder(viewBinding.root) {

    override fun onBind(data: DetailItemUiModel) {
        if (data !is DetailItemUiModel.NoConnectionItem) return

        // Setting the listener on every bind replaces any earlier one, so one tap triggers a
        // single update.
        viewBinding.retryButton.setOnClickListener {
            fragment.viewModel.update()
        }
    }

    override fun onRecycled() {
    }

}
