/*
 * Shows a banner ad row in the search list for users who are not subscribed. It does this by
 * moving the ad view carried on the data item into this holder's container. That ad view belongs
 * to the item, not the holder, so on a rebind it may still be attached to another container.
 */
package com.belneza.kompas.official.search.itemView

import android.view.ViewGroup
import com.belneza.kompas.official.search.data.SearchItemUiModel
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.SearchAdItemBinding

class SearchAdViewHolder(
    private val adGoogleBannerViewBind : SearchAdItemBinding
) : SearchItemViewHolder(adGoogleBannerViewBind.root) {
    override fun onBind(data: SearchItemUiModel) {
        if(data is SearchItemUiModel.DfpAdItem){
            if(!AppPreferences.isSubscribed){
                val holder = adGoogleBannerViewBind.root
                if (holder.childCount > 0) {
                    // Clears any earlier ad first, so the container holds at most the one ad added
                    // below.
                    holder.removeAllViews()
                }
                // Detach the shared ad view from its previous container before re-adding it
                if (data.adView.parent != null) {
                    val parent = data.adView.parent as ViewGroup
                    parent.removeView(data.adView)
                }
                holder.addView(data.adView)
                // Called on every bind that reaches this point, so rebinding the same item records
                // another impression.
                data.adView.recordManualImpression()
            }
        }
    }
}
