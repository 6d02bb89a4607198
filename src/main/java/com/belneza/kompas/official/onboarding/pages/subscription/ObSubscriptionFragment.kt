/*
 * Shows the onboarding subscription page. onCreateView inflates and binds the layout, and onCreate
 * opens a Play Billing connection. onViewCreated fills the introductory price from the product
 * that ObSubscriptionViewModel publishes and wires the join button. That button reconfigures the
 * hosting ObActivity's views and navigates its nav host to the subscription destination. The
 * page's own view model is scoped to this fragment, while onboardingViewModel gets its store,
 * factory and extras from producers. loadImage reads binding, so it must not run before
 * onCreateView has assigned it.
 */
package com.belneza.kompas.official.onboarding.pages.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import android.graphics.drawable.Drawable
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.belneza.kompas.official.onboarding.ObActivity
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentOnboardingSubscriptionBinding
import com.google.android.material.button.MaterialButton
import unnamed.Analytics
import unnamed.ErrorReporter
import unnamed.ImageLoadListener
import unnamed.collectSubscriptionState
import unnamed.ObSubscriptionViewModel
import unnamed.StateHolderViewModel
import unnamed.ViewModelProducer
import unnamed.ViewFinder

class ObSubscriptionFragment : Fragment(), PurchasesUpdatedListener {

    /**
     * Assigned in onCreateView only after every required child view is found; because it is
     * lateinit, reading it earlier throws.
     */
    lateinit var binding: FragmentOnboardingSubscriptionBinding
    val nextPageKey = "nextPage"
    private val analytics = Analytics
    /**
     * Created on first access, which happens in onCreate. It uses the application context rather
     * than the activity, makes this fragment the purchase listener, and enables pending purchases
     * for one-time products.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(requireContext().applicationContext).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
    }

    private val viewModel: Lazy<ObSubscriptionViewModel>
    val onboardingViewModel: ViewModelLazy<StateHolderViewModel>

    init {
        // NONE skips locking, so value should be read from a single thread; here that is the main
        // thread, in onViewCreated. ViewModelProvider(this) uses the fragment as store owner, so
        // the model lives as long as this fragment.
        viewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[ObSubscriptionViewModel::class.java] }
        // ViewModelLazy calls these producers only when value is first read, not while the
        // fragment is being constructed.
        val storeProducer = ViewModelProducer<ViewModelStore>(this, 0)
        val extrasProducer = ViewModelProducer<CreationExtras>(this, 1)
        val factoryProducer = ViewModelProducer<ViewModelProvider.Factory>(this, 2)
        // Arguments follow ViewModelLazy's order of store, factory, then extras, which differs
        // from the order in which the producers are declared above.
        onboardingViewModel = ViewModelLazy(
            StateHolderViewModel::class,
            storeProducer,
            factoryProducer,
            extrasProducer
        )
    }

    /**
     * Builds but does not start a Glide request for the drawable resource model, scaled with
     * FitCenter; the caller still has to pass it a target.
     */
    fun loadImage(
        model: Int,
        target: String
    ): RequestBuilder<Drawable> {
        val options: RequestBuilder<Drawable> = Glide.with(requireContext()).asDrawable().load(model)
            .transform(FitCenter())
        // Using the image's current drawable as placeholder keeps the old picture on screen while
        // the new one loads; ImageLoadListener is given target for when the load ends.
        return (options.placeholder(binding.image.drawable))
            .listener(ImageLoadListener(1, this, target))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting the connection here also creates the lazy client; both callbacks return Unit
        // and act on neither the result nor a disconnect.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = Unit

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_onboarding_subscription, container, false)
        // missingId always holds the ID being checked, so the error names the first absent view.
        // For example, if image and introductoryPrice exist but introductoryPriceTerms does not,
        // the message names introductoryPriceTerms.
        var missingId = R.id.image
        val image = ViewFinder.findChildViewById(R.id.image, rootView) as ImageView?
        if (image != null) {
            missingId = R.id.introductoryPrice
            val introductoryPrice = ViewFinder.findChildViewById(R.id.introductoryPrice, rootView) as TextView?
            if (introductoryPrice != null) {
                missingId = R.id.introductoryPriceTerms
                val introductoryPriceTerms = ViewFinder.findChildViewById(R.id.introductoryPriceTerms, rootView) as TextView?
                if (introductoryPriceTerms != null) {
                    missingId = R.id.joinSubs
                    val joinSubs = ViewFinder.findChildViewById(R.id.joinSubs, rootView) as MaterialButton?
                    if (joinSubs != null) {
                        // The root of the layout must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val layout = rootView as ConstraintLayout
                        binding = FragmentOnboardingSubscriptionBinding(layout, image, introductoryPrice, introductoryPriceTerms, joinSubs, 11)
                        return layout
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId goes into the
        // message passed to ErrorReporter.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

    }

    override fun onResume() {
        super.onResume()

        // The coroutine is cancelled when the view is destroyed. Because onResume runs on every
        // return to the page, a new coroutine is launched each time.
        viewLifecycleOwner.lifecycleScope.launch { collectSubscriptionState(1) }

        // Logged on every resume, not only the first time the page is shown.
        analytics.logScreenView(
            "view_onboarding_subs",
            "onboarding",
            "onboarding",
            "Selamat datang di NewsPortal.example"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner. A product with no offers, no phases or an
        // empty phase list leaves the price text unchanged.
        super.onViewCreated(view, savedInstanceState)
        (viewModel.value as ObSubscriptionViewModel).state.observe(viewLifecycleOwner) { product ->
            // The offer's first pricing phase is the introductory price.
            val phase = product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            if (phase != null) binding.introductoryPrice.text = phase.formattedPrice
        }
        binding.joinSubs.setOnClickListener {
            // Safe cast: when the host is not an ObActivity, the tap does nothing.
            val obActivity = activity as? ObActivity
            obActivity?.let {
                // The onboarding pager and tabs are hidden and the nav host shown before
                // navigating, so the subscription page is visible.
                it.binding.viewPager.visibility = GONE
                it.binding.tabLayoutGroup.visibility = GONE
                it.binding.nextButton.visibility = GONE
                it.supportActionBar?.hide()
                it.binding.coordinatorAppBar.visibility = VISIBLE
                it.binding.appBarLayout.visibility = VISIBLE
                it.binding.toolbarLayout.visibility = VISIBLE
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                it.supportActionBar?.show()
                it.binding.navHostFragment.visibility = VISIBLE
                // Cast without a check, so nav_host_fragment_ob must hold a NavHostFragment, or
                // the tap throws.
                val navHostFragment =
                    it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_ob) as NavHostFragment
                navHostFragment.navController.navigate(R.id.subscriptionFragment, null, null)
            }
        }
    }

    /** Plays the page's closing image; next is pressed again once it has played. */
    suspend fun redirect() {
        // Suspends for as long as collectSubscriptionState(0) runs, so it must be called from a
        // coroutine.
        collectSubscriptionState(0)
    }
}
