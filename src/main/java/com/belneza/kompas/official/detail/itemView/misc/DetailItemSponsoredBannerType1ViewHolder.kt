/*
 * Shows a sponsored banner of the first kind by writing its remark in upper case; the cast throws
 * ClassCastException if any other model is routed to this holder.
 */
package com.belneza.kompas.official.detail.itemView.misc

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.Sponsored1Binding

class DetailItemSponsoredBannerType1ViewHolder(private val viewBinding: Sponsored1Binding) :
    DetailViewHolder(viewBinding.root) {

    override fun onBind(data: DetailItemUiModel) {
        data as DetailItemUiModel.SponsoredBannerType1
        viewBinding.tvRemark.text = data.remark.uppercase()
    }

    override fun onRecycled() {
    }
}
