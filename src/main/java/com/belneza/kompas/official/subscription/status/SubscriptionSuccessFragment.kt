/*
 * Shows a subscription-success screen, then marks the user as subscribed and leaves it either
 * after a five-second delay or when the next button is tapped. If the host is ObActivity, the exit
 * goes to MainActivity; otherwise it navigates to the index destination. The delayed exit sits on
 * a main-thread handler, and that handler is cleared on pause and after a button tap. onCreateView
 * must build the binding before onViewCreated reads it. Each onResume sends the same success event
 * to AppsFlyer, Insider and Analytics.
 */
package com.belneza.kompas.official.subscription.status

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.useinsider.insider.Insider
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.ObActivity
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.Analytics
import unnamed.AppsFlyerLogEvent
import unnamed.ErrorReporter
import unnamed.NavigationHelper
import unnamed.SubscriptionSuccessBinding
import unnamed.ViewFinder
import java.util.Objects

class SubscriptionSuccessFragment : Fragment() {

    /**
     * Holds the delayed exit posted in onViewCreated, so that onPause and the button can cancel it
     * with removeCallbacksAndMessages(null).
     */
    private val navHandler = Handler(Looper.getMainLooper())
    private lateinit var subscriptionSuccessViewBind: SubscriptionSuccessBinding
    private val utils = AppUtils
    private val logEvent = Analytics
    /**
     * Set in onCreate, which runs before onResume reads its context for the AppsFlyer event.
     */
    private lateinit var appsFlyerLogEvent: AppsFlyerLogEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appsFlyerLogEvent =
            AppsFlyerLogEvent(Objects.requireNonNull(this.requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required child is looked up in turn, and the first one missing stops view creation.
        val rootView =
            inflater.inflate(R.layout.fragment_subscription_success, container, false)
        val kompascomPlusLogo =
            ViewFinder.findChildViewById(R.id.kompascomPlusLogo, rootView) as ImageView?
        if (kompascomPlusLogo == null) {
            ErrorReporter.report(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.kompascomPlusLogo)
            )
            // A null view means the framework skips onViewCreated, so the binding is never touched
            // while uninitialized.
            return null
        }
        val subscriptionSuccessImage =
            ViewFinder.findChildViewById(R.id.subscriptionSuccessImage, rootView) as ImageView?
        if (subscriptionSuccessImage == null) {
            ErrorReporter.report(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.subscriptionSuccessImage)
            )
            return null
        }
        val subscriptionSuccessMessage =
            ViewFinder.findChildViewById(R.id.subscriptionSuccessMessage, rootView) as TextView?
        if (subscriptionSuccessMessage == null) {
            ErrorReporter.report(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.subscriptionSuccessMessage)
            )
            return null
        }
        val subscriptionSuccessNext =
            ViewFinder.findChildViewById(R.id.subscriptionSuccessNext, rootView) as Button?
        if (subscriptionSuccessNext == null) {
            ErrorReporter.report(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.subscriptionSuccessNext)
            )
            return null
        }
        // set up binding
        subscriptionSuccessViewBind =  SubscriptionSuccessBinding(
            rootView as LinearLayoutCompat,
            kompascomPlusLogo,
            subscriptionSuccessNext
        )
        // The binding keeps only the root, the logo and the next button, because those are all
        // that the later callbacks read.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs 5000 ms after the view is created unless the handler is cleared first; it is posted
        // only here, so resuming after a pause does not re-arm it.
        navHandler.postDelayed({
            AppPreferences.isSubscribed = true
            if (activity is ObActivity) {
                val intent = Intent(
                    requireContext(),
                    MainActivity::class.java
                )
                startActivity(intent)
            } else {
                NavigationHelper.findNavController(this)
                    .navigate(SubscriptionSuccessFragmentDirections.navigateToIndex())
            }
        }, 5000)

        // Tapping the button takes the same exit as the timer, but inside ObActivity it calls
        // openMain() instead of starting MainActivity directly.
        subscriptionSuccessViewBind.subscriptionSuccessNext.setOnClickListener {
            AppPreferences.isSubscribed = true
            if (activity is ObActivity) {
                (activity as ObActivity).openMain()
            } else {
                NavigationHelper.findNavController(this)
                    .navigate(SubscriptionSuccessFragmentDirections.navigateToIndex())
            }
            // Clears the pending timer so the exit cannot run a second time.
            navHandler.removeCallbacksAndMessages(null)
        }

        // The logo is replaced with the light-mode drawable only when hosted by ObActivity.
        if (activity is ObActivity) {
            Glide.with(requireContext())
                .load(utils.getLightModeDrawable(R.drawable.ic_kompascomplus_3x, requireContext()))
                .into(subscriptionSuccessViewBind.kompascomPlusLogo)
        }

        // Resets the stored refreshDataAfterLogin value each time this view is created.
        AppPreferences.refreshDataAfterLogin = ""
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending exit while the fragment is not in the foreground.
        navHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        // The !! on supportActionBar throws if MainActivity has no action bar set.
        if (activity is MainActivity) {
            (activity as MainActivity).supportActionBar!!.setHomeButtonEnabled(false)
        }

        // add logEvent
        AppsFlyerLib.getInstance().logEvent(
            appsFlyerLogEvent.context,
            "subscriptionSuccess", hashMapOf<String, Any>(
                "kmp_uid" to AppPreferences.user?.userId.toString(),
                "package" to AppPreferences.activeSubscription.toString(),
            )
        )

        // The AppsFlyer map above uses toString, so a missing user is sent as the text "null";
        // these parameters instead receive the nullable values directly.
        val appInitializer = Insider.Instance
        val internalEvent = appInitializer.tagEvent("view_subscriptionsuccess")
        internalEvent.addParameter("kmp_uid", AppPreferences.user?.userId)
        internalEvent.addParameter("kmp_lgn", AppPreferences.user?.loginVendor)
        internalEvent.build()

        logEvent.logEvent2(
            "kompascom_plus",
            "success",
            "subscription_list",
            "Kompas.com Plus"
        )

        // isSubscribed is sent as "true" or "false"; after the timer or the button has run, it
        // reads true.
        logEvent.logScreenView(
            "subscriptionlist",
            "Kompas.com Plus",
            AppPreferences.isSubscribed.toString(),
            "Kompas.com Plus - Akses Berita Terpercaya Tanpa Iklan"
        )
    }

}
