/*
 * Binds a banner row: for a BannerEvent model it tints the root white, fills the pager with an
 * EventImageAdapter built from the fragment and the model's event list, and links the indicator to
 * that pager.
 */
package com.belneza.kompas.official.events.index.itemview

import android.graphics.Color

import com.belneza.kompas.official.events.index.EventFragment
import com.belneza.kompas.official.events.index.EventImageAdapter
import com.belneza.kompas.official.events.index.data.EventItemUiModel

import com.belneza.kompas.official.databinding.EventBannerBinding

class EventBannerViewHolder(
    val fragment: EventFragment,
    private val viewBind: EventBannerBinding
) :
    EventViewHolder(viewBind.root) {
    override fun onBind(data: EventItemUiModel) {
        if (data is EventItemUiModel.BannerEvent) {
            viewBind.root.background.setTint(Color.parseColor("#FFFFFF"))
            viewBind.pager.adapter = EventImageAdapter(
                fragment,
                itemView.context,
                data.listEvent
            )
            viewBind.indicator.setupWithViewPager(viewBind.pager, false)
            // Every bind sets a new adapter, so this puts a reused row back on the first image.
            viewBind.pager.setCurrentItem(0)
        }
    }
}
