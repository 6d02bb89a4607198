/*
 * Binds a Benefits item by showing its benefit strings in a vertical nested list. One adapter is
 * created lazily and reused across binds. The cast throws ClassCastException for any other item
 * type.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.belneza.kompas.official.databinding.SubscriptionBenefitsBinding

class SubscriptionBenefitsViewHolder(
    private val viewBind: SubscriptionBenefitsBinding
) : SubscriptionItemViewHolder(viewBind.root) {

    var onClick: ((SubscriptionItemUiModel.Benefits) -> Unit)? = null

    private val subsBenefitsAdapter: SubscriptionBenefitsAdapter by lazy { SubscriptionBenefitsAdapter() }

    override fun onBind(data: SubscriptionItemUiModel) {
        (data as SubscriptionItemUiModel.Benefits).let { item ->
            viewBind.benefitsList.apply {
                // The same adapter instance is attached again on every bind, while a new
                // LinearLayoutManager is created each time.
                adapter = subsBenefitsAdapter
                layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                subsBenefitsAdapter.submitList(item.benefits)
            }
        }
    }
}
