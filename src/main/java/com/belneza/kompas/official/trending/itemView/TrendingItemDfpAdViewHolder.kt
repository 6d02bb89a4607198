/*
 * Puts the ad view carried by a DfpAd item into this holder's root layout, detaching it from any
 * earlier parent first.
 */
package com.belneza.kompas.official.trending.itemView

import android.view.ViewGroup
import com.belneza.kompas.official.trending.data.TrendingItemUiModel
import com.belneza.kompas.official.databinding.SearchAdItemBinding

class TrendingItemDfpAdViewHolder(private val adGoogleBannerBindView: SearchAdItemBinding) : TrendingItemViewHolder(adGoogleBannerBindView.root) {

    override fun onBind(data: TrendingItemUiModel) {
        if (data is TrendingItemUiModel.DfpAd) {          // OK, ini smartcast ke TrendingItemUiModel.DfpAd
            // Clears the ad this holder showed before, so the root holds only the current item's
            // view.
            if (adGoogleBannerBindView.root.childCount > 0) {
                adGoogleBannerBindView.root.removeAllViews()
            }

            // A view can have only one parent; addView throws if the ad is still attached
            // elsewhere, such as in another recycled holder.
            if (data.view.parent != null) {
                (data.view.parent as ViewGroup).removeView(data.view)
            }
            adGoogleBannerBindView.root.addView(data.view)
        }
    }
}
