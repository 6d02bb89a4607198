/*
 * Shows the onboarding subscription offer and lets the user subscribe or skip. A Play Billing
 * client, built lazily with this fragment as its purchase listener, is handed to the Koin view
 * model. onCreate starts the client's connection and calls update on the view model once setup
 * returns OK. The view model's priceInfo triple drives the styled price text. Subscribing opens
 * the package screen, and a true "navigate_next" value in this back stack entry's saved state ends
 * onboarding the same way skipping does.
 */
package com.belneza.kompas.official.onboarding.subscription

import analytics.AnalyticsLogger

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.belneza.kompas.official.onboarding.ObActivity

import databinding.FragmentObSubscriptionBinding

import logging.Logger

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import util.AppPreferences
import util.Guard

import viewmodel.SubscriptionViewModel

class ObSubscriptionFragment : Fragment(), PurchasesUpdatedListener {
    private val logEvent by lazy {
        AnalyticsLogger(requireContext())
    }

    /**
     * The client is built from the application context, and it is first created on first access.
     * That happens in onCreate, where requireContext is already valid.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient
            .newBuilder(requireContext().applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    /**
     * Resolving the view model forces the lazy billingClient to be built, and Koin passes that
     * client as the view model's creation parameter.
     */
    private val viewModel: SubscriptionViewModel by viewModel { parametersOf(billingClient) }
    private val guard = Guard()
    private lateinit var binding: FragmentObSubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an OK setup result triggers update. Other response codes are ignored and a
        // disconnect is only logged, with no reconnect attempted here.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    viewModel.update()
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.log("Billing service disconnected")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent.logScreenView("view_onboarding_subs", "onboarding", "onboarding", "Selamat datang di BeritaKini")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.priceInfo.observe(viewLifecycleOwner, ::bindPriceText)

        // Both spans run to the end of the text. "Gabung Membership\n" is 18 characters, so bold
        // from 17 starts at the newline and covers "BERITAKINI Prima", while italic from 28 starts
        // at the space before "Prima".
        val title = SpannableStringBuilder().apply {
            append("Gabung Membership\n")
            append("BERITAKINI Prima")
            setSpan(StyleSpan(Typeface.BOLD), 17, length, 0)
            setSpan(StyleSpan(Typeface.ITALIC), 28, length, 0)
        }

        binding.tvTitle.setText(title, TextView.BufferType.SPANNABLE)

        binding.btnSubscribe.setOnClickListener(::onSubscribeClick)
        binding.btnSkip.setOnClickListener(::onSkipClick)

        // If there is no current back stack entry, the safe-call chain skips registration, so
        // nothing is observed.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("navigate_next")
            ?.observe(viewLifecycleOwner, ::onNavigateNext)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Do nothing
    }

    /**
     * For example, "Rp 49.000,00" becomes "Rp 49.000" and then "Rp49.000". A string containing
     * "Rp" but only 3 or fewer characters before the comma gives "Rp0", as does any string without
     * "Rp".
     */
    private fun bindPriceText(pair: Triple<String, String, String>) {
        // Keeps the part before the decimal comma and drops the 3-character currency prefix
        val prevPrice = if (pair.first.contains("Rp")) {
            val amount = pair.first.substringBefore(",")
            "Rp" + (if (amount.length > 3) amount.substring(3) else "0")
        } else {
            "Rp0"
        }

        val price = SpannableStringBuilder().apply {
            append("Hanya ")

            if (pair.second.isNotBlank()) {
                val strikePrice = if (pair.second.contains("Rp")) {
                    val amount = pair.second.substringBefore(",")
                    "Rp" + (if (amount.length > 3) amount.substring(3) else "0")
                } else {
                    "Rp0"
                }

                append(strikePrice)
                // "Hanya " is 6 characters, so the strikethrough covers only the appended old
                // price.
                setSpan(StrikethroughSpan(), 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The bold part starts after any struck price. For example, a third value of "/ Bulan"
            // gives " Rp49.000/bulan*".
            val boldStart = length
            append(" ${prevPrice}${pair.third.lowercase().replace(" ", "")}*")
            setSpan(StyleSpan(Typeface.BOLD), boldStart, length, 0)
        }

        binding.tvPrice.setText(price, TextView.BufferType.SPANNABLE)
        binding.tvCancelNote.setText("*dapat dibatalkan kapan saja")
    }

    /**
     * The onboarding flag is cleared before finishing. The cast throws if the hosting activity is
     * not ObActivity.
     */
    private fun onSkipClick(view: View) {
        AppPreferences.setShowOnboarding(false)
        (activity as ObActivity).finishOnboarding()
    }

    /**
     * A false value is ignored, so only a true result written by a later screen ends onboarding.
     */
    private fun onNavigateNext(navigateNext: Boolean) {
        if (navigateNext) {
            AppPreferences.setShowOnboarding(false)
            (activity as ObActivity).finishOnboarding()
        }
    }

    private fun onSubscribeClick(view: View) {
        findNavController().navigate(
            ObSubscriptionFragmentDirections.navigateToSubscriptionPackage("onboarding_subs", "")
        )
    }
}
