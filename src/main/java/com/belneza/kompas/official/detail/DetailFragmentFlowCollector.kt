/*
 * Recomputes the fragment's isUserLegitimate flag on every paywall-list emission. The flag is
 * reset to false first. It becomes true only when the first config whose paywallId equals the
 * fragment's paywallID lists the active subscription, compared as a string. A null list or no
 * matching config leaves it false.
 */
package com.belneza.kompas.official.detail

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppPreferences
import unnamed.PaywallConfig

internal class DetailFragmentFlowCollector(private val fragment: DetailFragment) : FlowCollector<List<PaywallConfig>?> {
    override suspend fun emit(value: List<PaywallConfig>?) {
        fragment.isUserLegitimate = false

        if (value != null) {
            val paywall = value.firstOrNull { it.paywallId == fragment.paywallID }

            if (paywall != null) {
                val isUserLegitimate = paywall.subscriptions.contains("${AppPreferences.activeSubscription}")
                if (isUserLegitimate) {
                    fragment.isUserLegitimate = true
                }
            }
        }
    }
}
