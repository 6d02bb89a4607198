/*
 * Binds the no-connection item by attaching a retry click listener to its button. The item itself
 * carries no fields that are used here.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import android.view.View
import unnamed.ActionClickListener2

class SubscriptionErrorViewHolder(
    val fragment: SubscriptionFragment,
    private val errorViewBind: ErrorLayoutBinding
) : SubscriptionItemViewHolder(errorViewBind.root) {

    override fun onBind(data: SubscriptionItemUiModel) {
        (data as SubscriptionItemUiModel.NoConnectionItem).let {
            // The click is consumed without any further action.
            errorViewBind.retryButton.setOnClickListener(ActionClickListener2(3))
        }
    }

    companion object {
        /** The retry button's click (ActionClickListener2 kind 3). */
        @JvmStatic
        fun onRetryClicked(view: View) {}
    }
}
