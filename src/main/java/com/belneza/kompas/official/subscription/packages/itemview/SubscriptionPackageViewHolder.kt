/*
 * Binds the row that lists subscription packages by hosting a nested vertical list backed by
 * SubscriptionPackagesAdapter. Each bind gives that adapter the package list with no row selected.
 * It also passes the adapter's selection callback on to selectedPackageSubs.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.android.billingclient.api.ProductDetails
import com.belneza.kompas.official.databinding.SubscriptionPackagesBinding

class SubscriptionPackageViewHolder(
    private val viewBind: SubscriptionPackagesBinding
) : SubscriptionItemViewHolder(viewBind.root) {

    /**
     * The adapter is created on first use and kept for the holder's lifetime, so a rebind reuses
     * the same adapter.
     */
    private val subsPackagesAdapter: SubscriptionPackagesAdapter by lazy {
        SubscriptionPackagesAdapter()
    }

    var selectedPackageSubs: ((ProductDetails?) -> Unit)? = null

    override fun onBind(data: SubscriptionItemUiModel) {
        // This cast is unchecked: any other model type throws ClassCastException.
        data as SubscriptionItemUiModel.Packages

        with(viewBind) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = subsPackagesAdapter
            }
        }
        subsPackagesAdapter.update(data.packages,  -1)
        subsPackagesAdapter.selectedPackage = {
            selectedPackageSubs?.invoke(it)
        }
    }
}
