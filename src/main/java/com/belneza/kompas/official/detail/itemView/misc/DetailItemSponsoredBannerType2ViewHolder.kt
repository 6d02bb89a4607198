/*
 * Shows a sponsored banner of the second kind: its type text as given, and its remark parsed as
 * legacy-mode HTML so markup appears as styled text. The cast throws ClassCastException for any
 * other model.
 */
package com.belneza.kompas.official.detail.itemView.misc

import android.text.Html
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.Sponsored2Binding

class DetailItemSponsoredBannerType2ViewHolder(private val viewBinding: Sponsored2Binding) :
    DetailViewHolder(viewBinding.root) {

    override fun onBind(data: DetailItemUiModel) {
        data as DetailItemUiModel.SponsoredBannerType2
        val htmlDescription = Html.fromHtml(data.remark, 0)

        viewBinding.tvType.text = data.type
        viewBinding.tvRemark.text = htmlDescription
    }

    override fun onRecycled() {
    }
}
