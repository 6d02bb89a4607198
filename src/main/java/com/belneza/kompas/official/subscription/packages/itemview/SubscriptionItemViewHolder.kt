/*
 * Base class for the subscription screen's view holders: each subclass binds its own
 * SubscriptionItemUiModel subtype in onBind.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel

abstract class SubscriptionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: SubscriptionItemUiModel)
}
