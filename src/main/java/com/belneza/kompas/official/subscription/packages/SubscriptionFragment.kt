/*
 * Shows the subscription packages and runs a Google Play Billing purchase from them, hosted either
 * by MainActivity or by the onboarding ObActivity. onCreate connects the billing client, and only
 * after setup reports OK does it ask the view model to load packages. The view model's loading and
 * data LiveData then feed the swipe-refresh spinner and the adapter. The host's bottom purchase
 * button calls onPurchaseClicked, which routes through navigateTo to login or to
 * launchPurchaseFlow. The billing result comes back to onPurchasesUpdated, which reads the price
 * saved by launchPurchaseFlow, records analytics and moves to the success screen.
 */
package com.belneza.kompas.official.subscription.packages

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.appsflyer.AppsFlyerLib
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.databinding.FragmentSubscriptionPackageBinding
import com.belneza.kompas.official.onboarding.ObActivity
import com.useinsider.insider.Insider
import java.util.Locale
import java.util.Objects
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.AppHelper
import unnamed.AppsFlyerLogEvent
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.CommonHelper
import unnamed.ErrorReporter
import unnamed.ViewFinder
import unnamed.setLoading

/**
 * Acts as its own PurchasesUpdatedListener, so the billing client built below reports every
 * purchase result to onPurchasesUpdated in this class.
 */
class SubscriptionFragment : Fragment(), PurchasesUpdatedListener {

    /**
     * Created in onCreate because it needs the fragment's context; onResume reads its context when
     * logging the list view, so it relies on onCreate having run.
     */
    private lateinit var appsFlyerLogEvent: AppsFlyerLogEvent
    /**
     * Not assigned anywhere in this class, so it must be set through its public setter before the
     * purchase branch of navigateTo can start a flow; while it is null, that branch only logs an
     * error.
     */
    var productDetails: ProductDetails? = null
    /**
     * Assigned in onCreateView only when both required views are found; reading it after a failed
     * inflate throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionPackageViewBind: FragmentSubscriptionPackageBinding

    /**
     * Lazy, so the adapter is first built when onViewCreated attaches it, and it receives this
     * fragment.
     */
    private val subscriptionAdapter: SubscriptionAdapter by lazy { SubscriptionAdapter(this) }

    /**
     * Built lazily on first use, which happens in onCreate through the viewModel parameters, so
     * requireContext is valid by then. Pending purchases are enabled for one-time products, and
     * this fragment is set as the purchase listener.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(requireContext().applicationContext)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .build()
    }

    /**
     * Koin passes this fragment's billing client to the view model, so both share one client; the
     * first access in onCreate is what builds billingClient.
     */
    val viewModel: SubscriptionViewModel by viewModel { parametersOf(billingClient) }

    /**
     * Read once from the arguments; later code calls toString on it, so a missing value is sent as
     * the text "null".
     */
    val fromPage by lazy { arguments?.getString("fromPage") }

    private val actionUrl by lazy { arguments?.getString("actionUrl") }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val activePackage by lazy { arguments?.getInt("groupID") }

    /**
     * Alias of AppUtils, used here for the snackbars in the cancel and launch-error paths.
     */
    val utils = AppUtils

    /**
     * Address opened by navigateTo("webview"); it starts empty and this class never assigns it.
     */
    var tncUrl = ""

    /**
     * Chooses the support channel in reportIssue: empty means email, and any other value is used
     * as the phone number in a messaging link.
     */
    var csNumber = ""

    /**
     * Price and currency code of the offer last launched. launchPurchaseFlow writes it and
     * onPurchasesUpdated reads it for the purchase record. It stays (0.0, "") if this instance
     * never launched a flow.
     */
    var subscriptionPrice: Pair<Double, String> = Pair(0.0, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appsFlyerLogEvent = AppsFlyerLogEvent(Objects.requireNonNull(requireContext()))

        // The advertising id is only available from MainActivity, so in onboarding a fixed label
        // is sent in its place.
        if (activity is MainActivity) {
            AnalyticsTracker.trackScreen(
                "Subscription Page",
                AppPreferences.user?.userId.toString(),
                (activity as MainActivity).advertisingId,
                fromPage.toString()
            )
        } else {
            AnalyticsTracker.trackScreen(
                "Subscription Page",
                AppPreferences.user?.userId.toString(),
                "Onboarding - no advertising id",
                fromPage.toString()
            )
        }

        // A missing groupID argument selects package 0.
        viewModel.selectedPackage = activePackage ?: 0

        // Establish connection with the billing client.
        billingClient.startConnection(
            object : BillingClientStateListener {
                // Only logged; this listener makes no attempt to reconnect.
                override fun onBillingServiceDisconnected() {
                    AppLogger.log()
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Packages are loaded only after a successful setup, because the view model
                    // queries through the same client; any other response code skips the load.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        viewModel.update(fromPage.toString())
                    }
                }
            }
        )

        // Shows the main activity's shared purchase bar and points its button at this fragment;
        // onStop hides the bar again.
        if (activity is MainActivity) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                mainActivity.binding.subscribeLayout.container.visibility = View.VISIBLE
                onCreateAction(mainActivity)
            }
        }
    }

    private fun onCreateAction(mainActivity: MainActivity) {
        // The bar belongs to the activity, so each new subscription fragment replaces the previous
        // click listener.
        mainActivity.binding.subscribeLayout.button.also { button ->
            button.setOnClickListener { onPurchaseClicked(it) }
        }
    }

    private fun onPurchaseClicked(view: View) {
        // Logged-in users go straight to the billing flow, and everyone else goes to login first.
        if(AppPreferences.isLoggedIn){
            navigateTo("purchase")
        } else {
            navigateTo("login")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bind the layout's required views by hand.
        val view = inflater.inflate(
            com.belneza.kompas.official.R.layout.fragment_subscription_package,
            container,
            false
        )
        // The id variable is reused so that, on failure, it names the first view that was not
        // found: the recycler view if it is absent, otherwise the swipe-refresh layout.
        var id = com.belneza.kompas.official.R.id.subscription_package_recyclerView
        val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
        if (recyclerView != null) {
            id = com.belneza.kompas.official.R.id.subscription_package_swipeRefreshLayout
            val swipeRefreshLayout = ViewFinder.findChildViewById(id, view) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                // The cast requires the layout root to be a RelativeLayout; any other root type
                // throws ClassCastException.
                val root = view as RelativeLayout
                subscriptionPackageViewBind = FragmentSubscriptionPackageBinding.bind(root)
                return root
            }
        }
        // Reached only when a required view is missing. The fragment then has no view, and the
        // binding stays uninitialised.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In onboarding, the bottom bar belongs to ObActivity. The fragment looks up the nav
        // host's current destination and wires the bar button to that instance.
        if (activity is ObActivity) {
            //Onboarding Section
            val obActivity = activity as ObActivity
            val activeFragment: Fragment? = obActivity.supportFragmentManager.primaryNavigationFragment

            val subscriptionFragment =
                activeFragment?.childFragmentManager?.primaryNavigationFragment as? SubscriptionFragment

            // If the current destination is not a SubscriptionFragment, the bar button keeps
            // whatever listener it had.
            if (subscriptionFragment != null) {
                obActivity.binding.subscriptionBottomBar.button.setOnClickListener { button ->
                    subscriptionFragment.onPurchaseClicked(button)
                }
            }
            //end Onboarding Section
        }

        //disable purchase button
        disablePurchaseButton(false)

        // The list is vertical, and its rows come from the adapter that dataState updates below.
        subscriptionPackageViewBind.subscriptionPackageRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = subscriptionAdapter
        }

        // Pull-to-refresh reloads the packages, keeping the same source page.
        subscriptionPackageViewBind.subscriptionPackageSwipeRefreshLayout.setOnRefreshListener {
            viewModel.update(fromPage.toString())
        }

        // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed and
        // are not added twice when the view is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner, ::onLoadingStateChanged)

        // Each list emitted by the view model replaces the adapter's data.
        viewModel.dataState.observe(viewLifecycleOwner) { list ->
            subscriptionAdapter.update(list)
        }

        // Another screen can set "update_subs" to true in this back-stack entry's saved state to
        // request a reload when the user returns; false is ignored.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Boolean>("update_subs").observe(
                viewLifecycleOwner,
                ::onUpdateSubs
            )
        }

        /* Analytics for viewing the package list */
        val bundle = Bundle()
        // Package-list view event; the label is sent empty.
        bundle.putString("event_action", "view_subscription_list")
        bundle.putString("event_label", "")
        bundle.putString("area", "subscription_list")

        bundle.putString("content_category", "Example Premium")
        // With no user, toString gives the text "null".
        bundle.putString("KGID", AppPreferences.user?.userId.toString())
        bundle.putString("JIXIEID", AppPreferences.jixieClientId.toString())
        bundle.putString("Subscription", AppPreferences.isSubscribed.toString())
        // The campaign value may be null when there is no actionUrl argument; putString stores
        // null as it is.
        bundle.putString("campaign", actionUrl)

        Analytics.mFirebaseAnalytics.logEvent("kompascom_plus", bundle)
    }

    /**
     * Each loading change toggles the spinner, redraws every row and disables the purchase button.
     * Every call in this class passes false, so nothing here enables the button again.
     */
    private fun onLoadingStateChanged(value: Boolean) {
        value.setLoading(subscriptionPackageViewBind.subscriptionPackageSwipeRefreshLayout)
        subscriptionAdapter.notifyDataSetChanged()
        disablePurchaseButton(false)
    }

    /**
     * Only true triggers a reload, using the current fromPage.
     */
    private fun onUpdateSubs(value: Boolean) {
        if (value) {
            viewModel.update(fromPage.toString())
        }
    }

    /* Callback Google Billing */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Billing can report after the fragment is detached. isAdded then skips all UI work,
        // navigation and analytics.
        if (isAdded) {
            val bundle = Bundle()
            val responseCode = billingResult.responseCode
            when {
                // OK with a non-null list counts as success even if no purchase is PURCHASED. For
                // example, with only a PENDING purchase, event_action is "success" but there is no
                // navigation and no purchase record.
                responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                    bundle.putString("event_action", "success")
                    // Only purchases in the PURCHASED state count as completed.
                    val completedPurchases = purchases.filter {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    if (completedPurchases.isNotEmpty()) {
                        // Navigation waits until the lifecycle is at least STARTED, because the
                        // result can arrive while the billing screen still covers the fragment.
                        lifecycleScope.launchWhenStarted {
                            // The subscribed flag is set inside the deferred block, so it changes
                            // just before the success screen opens.
                            AppPreferences.isSubscribed = true
                            findNavController().navigate(SubscriptionFragmentDirections.navigateToSubsSuccess())
                        }
                    }
                    //purchase confirmation section
                    if (completedPurchases.isNotEmpty()) {
                        // Only the first completed purchase is recorded. Its price comes from
                        // subscriptionPrice, set when the flow was launched.
                        val purchase = completedPurchases[0]
                        // A purchase that lists no product is recorded with an empty product id.
                        val productId = purchase.products.firstOrNull() ?: ""
                        val orderId = purchase.orderId
                        val price = subscriptionPrice.first
                        val currency = subscriptionPrice.second

                        // Record the purchase with its product.
                        val product = Insider.Instance.createNewProduct(orderId, productId, arrayOf(), "", price, currency)
                        val purchaseOrderId = purchase.orderId.toString()
                        Insider.Instance.itemPurchased(purchaseOrderId, product)

                        //send subscription confirmation event
                        AppHelper.instance.track("subscription_confirmation_viewed")

                        // Same advertising id split as in onCreate, here for the success screen.
                        if (activity is MainActivity) {
                            AnalyticsTracker.trackScreen(
                                "Subscription Success",
                                AppPreferences.user?.userId.toString(),
                                (activity as? MainActivity)?.advertisingId ?: "",
                                fromPage.toString()
                            )
                        } else {
                            AnalyticsTracker.trackScreen(
                                "Subscription Success",
                                AppPreferences.user?.userId.toString(),
                                "Onboarding - no advertising id",
                                fromPage.toString()
                            )
                        }
                    }
                    AppLogger.log()
                }
                // A cancel sets no event_action; it logs and shows a snackbar, but only when the
                // host is an AppCompatActivity.
                responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                    AppLogger.log()
                    val appCompatActivity = activity as? AppCompatActivity
                    appCompatActivity?.let { activity ->
                        utils.showSnackbar(
                            activity,
                            com.belneza.kompas.official.R.string.gpb_purchase_canceled,
                            null,
                            -1
                        )
                    }
                }
                else -> {
                    // Every other response code, and OK with a null list, counts as failed.
                    bundle.putString("event_action", "failed")
                    AppLogger.logError()
                }
            }
            // Runs for every outcome after the branch above, so the bundle carries the response
            // code with either "success", "failed" or no action.
            CommonHelper.putEventParams(
                billingResult.responseCode,
                "event_label",
                "area",
                "subscription_list",
                bundle
            )

            bundle.putString("content_category", "Example Premium")
            bundle.putString("KGID", AppPreferences.user?.userId.toString())
            bundle.putString("JIXIEID", AppPreferences.jixieClientId.toString())
            bundle.putString("Subscription", AppPreferences.isSubscribed.toString())
            bundle.putString("campaign", actionUrl)
            // Unlike the list view event, the result event also carries fromPage.
            bundle.putString("fromPage", fromPage)

            Analytics.mFirebaseAnalytics.logEvent("kompascom_plus", bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // MainActivity's app bar is tied to the recycler view, and the toolbar title is cleared.
        if (activity is MainActivity) {
            (activity as MainActivity).setAppBarState(subscriptionPackageViewBind.subscriptionPackageRecyclerView.id, 6)
            (activity as MainActivity).updateToolbar("", false, false)
        }
        // In onboarding, the action bar title is hidden and the screen title label is used
        // instead.
        if (activity is ObActivity) {
            val obActivity = activity as ObActivity
            obActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
            obActivity.supportActionBar?.title = ""
            val obBinding = obActivity.binding
            obBinding.appBarLayout.visibility = View.VISIBLE
            obBinding.screenTitle.text = "Membership"
        }
        // The let only scopes the block. The map holds the user id and device id, and a missing
        // user gives "null".
        val userKompas = appsFlyerLogEvent.context.let {
            val userId = AppPreferences.user?.userId
            HashMap<String, Any>().apply {
                put("kmp_uid", userId.toString())
                put("device_id", AppPreferences.deviceId.toString())
            }
        }
        // Logged on every resume, so returning from billing or login logs the list view again.
        AppsFlyerLib.getInstance().logEvent(appsFlyerLogEvent.context, "subscriptionList", userKompas)

        // The event is sent only when build is called, after both parameters are added.
        val event = Insider.Instance.tagEvent("view_susbcriptionlist")
        event.addParameter("kmp_uid", AppPreferences.user?.userId)
        event.addParameter("kmp_lgn", AppPreferences.user?.loginVendor)
        event.build()
        Analytics.logScreenView("view_subscriptionlist", fromPage.toString(), "Example Premium", "Example Premium - Akses Berita Terpercaya Tanpa Iklan")
        AppHelper.instance.track("subscription_package_viewed")

        // show or hide the purchase bar depending on the host screen
        if (activity is MainActivity) {
            // Logged-in subscribers see the bar only when they came from the content paywall
            // (compared case-insensitively, so "Content_Paywall" also matches). Everyone else
            // always sees it.
            if (AppPreferences.isLoggedIn && AppPreferences.isSubscribed) {
                if (fromPage?.lowercase(Locale.ROOT) == "content_paywall") {
                    (activity as MainActivity).binding.subscribeLayout.container.visibility = View.VISIBLE
                } else {
                    (activity as MainActivity).binding.subscribeLayout.container.visibility = View.GONE
                }
            } else {
                (activity as MainActivity).binding.subscribeLayout.container.visibility = View.VISIBLE
            }
        } else if (activity is ObActivity) {
            val obActivity = activity as ObActivity
            // In onboarding, logged-in subscribers never see the bar; everyone else does.
            if (AppPreferences.isLoggedIn && AppPreferences.isSubscribed) {
                obActivity.binding.subscriptionBottomBar.container.visibility = View.GONE
            } else {
                obActivity.binding.subscriptionBottomBar.container.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the shared bar when the fragment leaves the screen; onCreate and onResume show it
     * again.
     */
    override fun onStop() {
        super.onStop()
        if (activity is MainActivity) {
            (activity as? MainActivity)?.binding?.subscribeLayout?.container?.visibility = View.GONE
        }
    }

    /**
     * Unknown destination names do nothing.
     */
    fun navigateTo(destination: String){
        when (destination) {
            "purchase" -> {
                // A purchase can only start once productDetails has been set.
                if (productDetails == null){
                    AppLogger.logError()
                } else {
                    launchPurchaseFlow(productDetails)
                }
            }
            "login" -> {
                // Only a fromPage that contains lowercase "onboarding" (case-sensitive) is passed
                // on to login. Any other value, including null, sends "subscription" and logs a
                // login screen view first.
                if(fromPage != null && fromPage?.contains("onboarding", ignoreCase = false) == true){
                    val navController = findNavController()
                    navController.navigate(SubscriptionFragmentDirections.navigateToLogin(fromPage!!))
                } else {
                    Analytics.logScreenView("view_login", "Example Premium", "Example ID", "Login - Example ID")
                    val navController = findNavController()
                    navController.navigate(SubscriptionFragmentDirections.navigateToLogin("subscription"))
                }
            }
            "webview" -> {
                val navController = findNavController()
                // Opens tncUrl with an empty second argument.
                navController.navigate(SubscriptionFragmentDirections.navigateToWebView(tncUrl, ""))
            }
            "subscription_success" -> {
                // In onboarding, the bar is hidden and the onboarding status reset before the
                // success screen opens.
                if (activity is ObActivity) {
                    val obActivity = activity as ObActivity
                    obActivity.binding.subscriptionBottomBar.container.visibility = View.GONE
                    AppPreferences.resetOnboardingStatus()
                }
                val navController = findNavController()
                navController.navigate(SubscriptionFragmentDirections.navigateToSubsSuccess())
            }
            "report" -> {
                // Support contact is delegated to reportIssue, which chooses the channel from
                // csNumber.
                reportIssue()
            }
        }
    }

    /**
     * Launches the purchase flow for the given product details.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails?) {
        // A null product returns without starting anything and shows no message.
        if (productDetails != null) {
            // Retrieve the first offer details from the list of available offers.
            val offerDetails = productDetails.subscriptionOfferDetails?.firstOrNull()

            //utils for calculate subscription price
            val amountMicros = offerDetails?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
            // The last pricing phase of the first offer is taken as the price. For example,
            // 49_990_000_000 micros gives 49990.0, and a product with no offers gives 0.0.
            val priceAmount = amountMicros / 1_000_000.0 // Convert micros to actual amount
            // Without a phase, the currency is empty and the offer token below is also empty.
            val currency = offerDetails?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode ?: ""
            // Saved before launching because onPurchasesUpdated reads it when the result arrives.
            subscriptionPrice = Pair(priceAmount, currency)

            // Build the product details param with the given product.
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerDetails?.offerToken.orEmpty())
                .build()

            // Create a flow params builder and set the product details params.
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .setObfuscatedAccountId(AppPreferences.user?.userId.toString())
                .build()

            // Reset the activity's intent before launching the billing flow.
            activity?.intent = Intent()

            // Launch the billing flow.
            val responseCode = billingClient.launchBillingFlow(requireActivity(), flowParams).responseCode

            // Show an error when the billing flow could not be launched.
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                // Only the launch result is checked here; the purchase outcome itself arrives
                // later in onPurchasesUpdated.
                AppLogger.logError()
                // The cast requires an AppCompatActivity host; any other host throws
                // ClassCastException.
                val appCompatActivity = requireActivity() as AppCompatActivity
                utils.showSnackbar(appCompatActivity, com.belneza.kompas.official.R.string.gpb_purchase_screen_error, null, -1)
            }
        }
    }

    fun reportIssue() {
        // An empty csNumber sends an email through a chooser; any other value opens a messaging
        // link with that number.
        if (csNumber == "") {
            // The device maker, model, SDK level and release name go into the subject line.
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val version = Build.VERSION.SDK_INT
            val versionName = Build.VERSION.RELEASE
            val cs = Intent(Intent.ACTION_SENDTO)
            cs.data = Uri.parse("mailto:")
            cs.putExtra(Intent.EXTRA_EMAIL, arrayOf("cs@support.example"))
            cs.putExtra(Intent.EXTRA_CC, arrayOf("dev@support.example"))
            cs.putExtra(
                Intent.EXTRA_SUBJECT,
                "[Subscription] Example Android $manufacturer _ $model _ $version _ $versionName _ 9.8.4"
            )
            // This local value shadows the groupID property and holds the stored subscription
            // name.
            val activePackage = AppPreferences.activeSubscription
            // With no user, the email is null and the body shows "null".
            val email =
                AppPreferences.user?.email
            val deviceId = AppPreferences.deviceId
            cs.putExtra(
                Intent.EXTRA_TEXT,
                "Type your issue here\n\n\n\n\n----------------------------------------------------------\nActive Package : $activePackage\n\nEmail : $email\n\nDevice Id: $deviceId"
            )
            // The chooser lets the user pick any app that handles mailto.
            startActivity(Intent.createChooser(cs, "Send email"))
        }
        else {
            try {
                // Empty values are replaced by fallback labels. A missing user makes the email
                // null, which is not equal to "", so the text shows "null" instead of the
                // fallback.
                val activePackage =
                    if (AppPreferences.activeSubscription != "")
                        AppPreferences.activeSubscription
                    else
                        "No Package Active"
                val email =
                    if (AppPreferences.user?.email != "")
                        AppPreferences.user?.email
                    else
                        "User Email Null"
                val deviceId =
                    if (AppPreferences.deviceId != "")
                        AppPreferences.deviceId
                    else
                        "Can't get device id"

                val message =
                    "Type your issue here\n\n\n\n\n---------------------------------------\n" +
                            "*Active Package* : \n$activePackage" +
                            "\n\n*Email* : \n" +
                            "$email" +
                            "\n\n*Device Id* : \n" +
                            "$deviceId"

                // Uri.encode escapes the newlines and spaces so the whole message travels as a
                // single text parameter.
                val uri = Uri.parse(
                    String.format(
                        "https://api.whatsapp.com/send?phone=%s&text=%s",
                        csNumber,
                        Uri.encode(message)
                    )
                )
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (exception: PackageManager.NameNotFoundException) {
                Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
                val uri = Uri.parse("market://details?id=com.whatsapp")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    /**
     * The argument is the enabled state: false disables the host's purchase button and true
     * enables it. Hosts other than the two activities are ignored.
     */
    fun disablePurchaseButton(isEnable: Boolean) {
        if (activity is MainActivity) {
            val mainActivityFragment = (activity as MainActivity).binding.subscribeLayout
            mainActivityFragment.button.isEnabled = isEnable
        } else if (activity is ObActivity) {
            val obActivity = activity as ObActivity
            obActivity.binding.subscriptionBottomBar.button.isEnabled = isEnable
        }
    }
}
