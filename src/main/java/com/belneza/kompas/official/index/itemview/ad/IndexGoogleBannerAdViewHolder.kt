/*
 * Shows a banner ad by moving the item's prebuilt ad view into this holder's LinearLayout,
 * clearing whatever the recycled holder showed before.
 */
package com.belneza.kompas.official.index.itemview.ad

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import o1.IndexItem

class IndexGoogleBannerAdViewHolder(view: View) : IndexViewHolder(view) {

    override fun onBind(data: IndexItem) {
        (data as? IndexItem.BannerAd)?.let { item ->
            (itemView as LinearLayout).apply {
                if (this.childCount > 0) this.removeAllViews()
                // A View can have only one parent, and addView throws if the ad view is still
                // attached to a previous holder, so it is detached first.
                if (item.content().parent != null) (item.content().parent as ViewGroup).removeView(
                    item.content()
                )
                addView(item.content())
            }
        }
    }
}
