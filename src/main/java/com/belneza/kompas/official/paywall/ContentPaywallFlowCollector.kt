package com.belneza.kompas.official.paywall

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PaywallClickListener
import unnamed.PaywallConfig

/**
 * Fills the paywall dialog from the content paywalls once they arrive: the entry whose id is the
 * dialog's paywall_id gives the texts, and ui_paywall_type picks the style.
 */
internal class ContentPaywallFlowCollector(private val fragment: ContentPaywallDialogFragment) : FlowCollector<List<PaywallConfig>?> {
    override suspend fun emit(value: List<PaywallConfig>?) {
        // A null list, an unset paywall id, or no paywall with that id leaves the views as they are.
        if (value == null) return
        val paywallId = fragment.benefitsLazy.value ?: return
        val paywall = value.firstOrNull { it.paywallId == paywallId } ?: return
        fragment.adapter = paywall

        val binding = fragment.viewBind
        // ui_paywall_type selects the index into features and benefits and defaults to 0.
        val uiType = fragment.pricingLazy.value ?: 0
        binding.tvPrice.text = paywall.features?.getOrNull(uiType)
        binding.tvTitle.text = paywall.benefits?.getOrNull(uiType)
        paywall.buttonText?.let { binding.btnJoin.text = it }
        binding.tvDescription.text = paywall.subtitle

        // Only style 1 shows the benefit list and the header image; any other shows the badge.
        if (uiType == 1) {
            binding.benefitsRV.visibility = View.VISIBLE
            binding.logoKompasCom.visibility = View.VISIBLE
            binding.tvBadgeMember.visibility = View.GONE

            binding.benefitsRV.layoutManager = LinearLayoutManager(binding.benefitsRV.context, LinearLayoutManager.VERTICAL, false)
            binding.benefitsRV.adapter = fragment.listAdapter
            fragment.listAdapter.submitList(paywall.items)

            val nightMode = binding.root.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val imageUrl = if (nightMode == Configuration.UI_MODE_NIGHT_YES) paywall.imageUrlDark else paywall.imageUrl
            Glide.with(binding.root.context).load(imageUrl).into(binding.logoKompasCom)
        } else {
            binding.benefitsRV.visibility = View.GONE
            binding.logoKompasCom.visibility = View.GONE
            binding.tvBadgeMember.visibility = View.VISIBLE
        }

        binding.btnJoin.setOnClickListener(PaywallClickListener(fragment, 1))
    }
}
