package com.belneza.kompas.official.onboarding.pages.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton
import unnamed.ActionClickListener
import unnamed.Analytics
import unnamed.BillingConnection
import unnamed.BillingOutcome
import unnamed.ConnectionStateListener
import unnamed.CoroutineLauncher
import unnamed.DispatchFunction1
import unnamed.ErrorReporter
import unnamed.ImageLoadListener
import unnamed.ImageRequestBuilder
import unnamed.ImageRequestOptions
import unnamed.ImageTransformation
import unnamed.LifecycleScopes
import unnamed.ObSubscriptionCollector
import unnamed.ObSubscriptionViewModel
import unnamed.OnboardingObserverFunction
import unnamed.PurchaseUpdateCallback
import unnamed.ReportCommentBinding
import unnamed.StateHolderViewModel
import unnamed.SubscriptionFragmentFunction
import unnamed.SubscriptionFragmentProducer
import unnamed.ViewLookup
import unnamed.ViewModelProviderLazy
import unnamed.ViewModelResolver

/**
 * Receives purchase updates from the billing connection, which is created lazily and started in
 * onCreate.
 */
class ObSubscriptionFragment : Fragment(), PurchaseUpdateCallback {

    private lateinit var binding: ReportCommentBinding
    private val nextPageKey = "nextPage"
    private val analytics = Analytics
    private val billingClient by lazy(SubscriptionFragmentFunction(this, 0))

    private val viewModel: Lazy<Any?>
    private val onboardingViewModel: ViewModelProviderLazy

    init {
        val parameters = SubscriptionFragmentFunction(this, 1)
        val ownerProducer = SubscriptionFragmentProducer(this, 3)
        // LazyThreadSafetyMode.NONE does no locking, so read this only from the main thread, as
        // onViewCreated does.
        viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this, ownerProducer, parameters, 4))
        val storeProducer = SubscriptionFragmentProducer(this, 0)
        val extrasProducer = SubscriptionFragmentProducer(this, 1)
        val factoryProducer = SubscriptionFragmentProducer(this, 2)
        onboardingViewModel = ViewModelProviderLazy(
            StateHolderViewModel::class,
            storeProducer,
            factoryProducer,
            extrasProducer
        )
    }

    fun loadImage(
        model: Int,
        target: String
    ): ImageRequestBuilder {
        // The placeholder is the drawable already in the binding's first child, so the image does
        // not go blank while loading. Call this only after onCreateView has set binding, or the
        // lateinit read throws.
        val options: ImageRequestOptions = Glide.with(requireContext()).c().load(model)
            .transform(ImageTransformation(), true) as ImageRequestBuilder
        return (options.placeholder((binding.firstChild as ImageView).drawable) as ImageRequestBuilder)
            .listener(ImageLoadListener(1, this, target))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (billingClient as BillingConnection).startConnection(ConnectionStateListener(this, 12))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_onboarding_subscription, container, false)
        // missingId always holds the ID being looked up, so the error names the first view not
        // found. For example, if image is found but introductoryPrice is not, the message names
        // introductoryPrice.
        var missingId = R.id.image
        val image = ViewLookup.findChild(R.id.image, rootView) as ImageView?
        if (image != null) {
            missingId = R.id.introductoryPrice
            val introductoryPrice = ViewLookup.findChild(R.id.introductoryPrice, rootView) as TextView?
            if (introductoryPrice != null) {
                missingId = R.id.introductoryPriceTerms
                val introductoryPriceTerms = ViewLookup.findChild(R.id.introductoryPriceTerms, rootView) as TextView?
                if (introductoryPriceTerms != null) {
                    missingId = R.id.joinSubs
                    val joinSubs = ViewLookup.findChild(R.id.joinSubs, rootView) as MaterialButton?
                    if (joinSubs != null) {
                        val layout = rootView as ConstraintLayout
                        binding = ReportCommentBinding(layout, image, introductoryPrice, introductoryPriceTerms, joinSubs, 11)
                        return layout
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
    }

    override fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<Any?>?) {

    }

    override fun onResume() {
        super.onResume()

        // This starts on every resume, not once per view. The viewLifecycleOwner scope ties it to
        // the view's lifetime.
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner),
            null,
            ObSubscriptionCollector(this, null, 1),
            3
        )

        // Logged on every resume, so coming back to this page counts again.
        analytics.logScreenView(
            "view_onboarding_subs",
            "onboarding",
            "onboarding",
            "Selamat datang di NewsPortal.example"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel.value as ObSubscriptionViewModel).state
            .observe(viewLifecycleOwner, DispatchFunction1(OnboardingObserverFunction(this, 0), 2))
        (binding.fourthChild as MaterialButton).setOnClickListener(ActionClickListener(this, 12))
    }
}
