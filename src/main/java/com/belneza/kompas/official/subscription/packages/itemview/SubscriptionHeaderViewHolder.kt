/*
 * Fills the header's title, subtitle and icon from a Header item. Any other item type returns
 * early, leaving the views unchanged instead of throwing.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.belneza.kompas.official.databinding.SubscriptionHeaderBinding

class SubscriptionHeaderViewHolder(
    private val viewBind: SubscriptionHeaderBinding
) : SubscriptionItemViewHolder(viewBind.root) {
    override fun onBind(data: SubscriptionItemUiModel) {
        if (data !is SubscriptionItemUiModel.Header) return
        data.let { item ->
            viewBind.apply {
                title.text = item.title
                subtitle.text = item.subtitle
                // Glide shows the placeholder until the icon loads. With skipMemoryCache, every
                // bind fetches the image from the disk cache or its source, never from memory.
                Glide.with(itemView.context).load(item.icon)
                    .placeholder(R.drawable.ic_kompascomplus_3x)
                    .skipMemoryCache(true)
                    .into(viewBind.icon)
            }
        }
    }
}
