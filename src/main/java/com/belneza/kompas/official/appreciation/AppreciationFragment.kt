/*
 * Runs the appreciation (tip) purchase screen. The screen lists the BillingViewModel's items in a
 * swipe-to-refresh RecyclerView and drives the submit button in the activity's detail bottom bar.
 * A tap on that button buys the selected product through the view model's billing manager, or
 * opens login for a reader who is not logged in. The view model's LiveData and flows feed back
 * into the screen: offer failures route to the status screen, a user offer is saved and retried,
 * and a confirmed purchase is posted to the server by reportPayment. Every screen change goes
 * through navigateTo, keyed by a destination string.
 */
package com.belneza.kompas.official.appreciation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.AppreciationBinding
import com.android.billingclient.api.Purchase
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.launch

import unnamed.AnimationOptions
import unnamed.AppPreferences
import unnamed.BillingEvent
import unnamed.BillingViewModel
import unnamed.CategoryAdapter
import unnamed.DebugLog
import unnamed.ErrorReporter
import unnamed.PaymentCallback
import unnamed.Resource
import unnamed.ViewFinder

class AppreciationFragment: Fragment(){
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated uses it with !!, so it
     * relies on onCreateView having found both views.
     */
    var binding: AppreciationBinding? = null

    private val adapter: CategoryAdapter by lazy { CategoryAdapter(this) }

    /**
     * Read from the fragment's arguments on first use and forwarded as url_page to the status
     * screen and the payment report; it is empty when the argument is absent.
     */
    internal val urlPage by lazy { requireArguments().getString("urlPage", "") }
    internal val statusLazy by lazy { requireArguments().getString("status", "failure") }
    private val iconLazy = lazy { R.drawable.ic_failed }
    private val articleLazy = lazy { messageLazy }
    private val messageLazy by lazy { requireArguments().getString("message", "") ?: "" }
    /**
     * Scoped to this fragment by ViewModelProvider. With LazyThreadSafetyMode.NONE the lazy is not
     * synchronized, so it is first touched from the main thread in onCreate.
     */
    internal val viewModel: BillingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, BillingViewModel.Factory)[BillingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plans are loaded in onCreate, which runs once per fragment instance, so recreating the
        // view after a back navigation does not reload them.
        viewModel.loadPlans(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_appreciation, container, false)
        // Binds the layout's views; the first one missing is reported below.
        var missingId = R.id.appreciationRV
        // Each lookup sets missingId before trying the next view; a null result leaves the block
        // through return@run and the last id set is the one reported.
        run {
            val appreciationRV = ViewFinder.findChildViewById(R.id.appreciationRV, view) as RecyclerView? ?: return@run
            missingId = R.id.appreciationSRL
            val appreciationSRL = ViewFinder.findChildViewById(R.id.appreciationSRL, view) as SwipeRefreshLayout? ?: return@run
            val root = view as ConstraintLayout
            binding = AppreciationBinding(root, appreciationRV, appreciationSRL)
            return root
        }
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retries are cleared each time the view is built, so an earlier attempt's count does not
        // carry into this one.
        viewModel.clearRetries()
        // The bar's submit button buys the chosen tip; a reader who is not logged in goes to login.
        (activity as? MainActivity)?.binding?.detailBottomBar?.submitButton?.setOnClickListener {
            if (AppPreferences.isLoggedIn) {
                // If the selected SKU has no loaded product details, the lookup gives null and the
                // tap does nothing; savedOffer is passed along with the details.
                viewModel.billingManager.productDetailsById[viewModel.selectedSku]
                    ?.let { viewModel.billingManager.jejeIndex(requireActivity(), it, viewModel.savedOffer) }
            } else {
                navigateTo("login", bundleOf("fromPage" to "appreciation"))
            }
        }
        binding!!.apply {
            if (activity is MainActivity) {
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    // Posted to the activity's root, so setAppBar runs after the current message,
                    // once the view has been attached.
                    mainActivity.binding.root.post { mainActivity.setAppBar() }
                }
            }

            // Tied to viewLifecycleOwner at RESUMED, so the provider is active only while this
            // view is resumed and is removed when the view is destroyed; the Home (up) item pops
            // the back stack.
            requireActivity().addMenuProvider(object: MenuProvider{
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when(menuItem.itemId) {
                        android.R.id.home -> {
                            findNavController().popBackStack()
                            return true
                        }
                    }
                    return false
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)

            // The button starts disabled and is enabled only when selectedPlan reports a non-empty
            // value.
            setSubmitEnabled(false)

            val layoutManager = LinearLayoutManager(
                appreciationRV.context,
                LinearLayoutManager.VERTICAL,
                false)
            appreciationRV.layoutManager = layoutManager
            appreciationRV.adapter = adapter
            appreciationSRL.setOnRefreshListener {
                viewModel.refresh()
            }

            viewModel.itemsState.observe(viewLifecycleOwner) { state ->
                resources.apply {
                    // The spinner shows only while loading; only Success replaces the list, so a
                    // failure stops the spinner and keeps the previous items.
                    appreciationSRL.isRefreshing = state is Resource.Loading
                    if (state is Resource.Success) adapter.submitList(state.data)
                }
            }

            viewModel.selectedPlan.observe(viewLifecycleOwner) {
                setSubmitEnabled(it.isNotEmpty())
            }

            // -1 means no section to focus; any other index scrolls the list to that row.
            viewModel.selectedSection.observe(viewLifecycleOwner) { focusIndex ->
                if (focusIndex != -1) {
                    appreciationRV.smoothScrollToPosition(focusIndex)
                }
            }

            viewModel.offerState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                when(state) {
                    is Resource.Failure -> {
                        // The toast is long when the error text contains "fail" and short
                        // otherwise, before the screen changes.
                        Toast.makeText(requireContext(), state.error, if(state.error.contains("fail")) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
                        // On the max-retry error, retries are cleared and the raw error goes to
                        // the status screen as its message.
                        if (state.error == "Reached Max Retry") {
                            viewModel.clearRetries()
                            navigateTo("subscription_status", bundleOf(
                                "url_page" to urlPage,
                                "status" to "failure",
                                "message" to state.error
                            ))
                            return@observe
                        }
                        // Other failures prefix the tag. Example: tag "offer" with error "timeout"
                        // gives the message "offer - timeout".
                        val message = "${state.tag} - ${state.error}"
                        navigateTo("subscription_status", bundleOf(
                            "url_page" to urlPage,
                            "status" to "failure",
                            "message" to message,
                        ))
                        return@observe
                    }
                    Resource.Loading -> return@observe
                    is Resource.Success -> {
                        // Only a success tagged "user" acts. Its text is shown, stored as
                        // savedOffer (which the next purchase passes to the billing manager), and
                        // the view model retries; any other success is ignored here.
                        if (state.data.first == "user") {
                            Toast.makeText(requireContext(), state.data.second, Toast.LENGTH_SHORT).show()
                            viewModel.savedOffer = state.data.second
                            viewModel.retry()
                            return@observe
                        }
                    }
                }
            }
        }

        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvent.collect { (destination, bundle) ->
                navigateTo(destination, bundle)
            }
        }
        // A purchase the store confirms is reported to the server.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only PurchaseSuccess events are acted on; every other billing event is dropped.
            viewModel.billingManager.purchaseStateFlow.collect { event ->
                if (event is BillingEvent.PurchaseSuccess) reportPayment(this@AppreciationFragment, "success", event.purchase)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity is MainActivity) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                // The bar is shown on each resume and hidden in onStop, so it is visible only
                // while this screen is in front.
                mainActivity.binding.root.post { mainActivity.showDetailBottomBar() }
            }
            // An empty selected SKU on resume keeps the submit button disabled, even if it was
            // enabled before the screen stopped.
            if (viewModel.selectedSku == "") setSubmitEnabled(false)
        }
    }

    override fun onStop() {
        super.onStop()
        if (activity is MainActivity) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                mainActivity.binding.root.post { mainActivity.hideDetailBottomBar() }
            }
        }
    }

    /**
     * Does nothing when the host is not MainActivity, since the button belongs to the activity's
     * bottom bar.
     */
    fun setSubmitEnabled(enabled: Boolean){
        if (activity is MainActivity){
            val binding = (activity as MainActivity).binding.detailBottomBar.submitButton as MaterialButton
            binding.isEnabled = enabled
        }
    }

    /**
     * Maps a destination string to a navigation target; strings outside the listed cases do
     * nothing. The first four targets pass this screen's id to the shared nav options, and the
     * others use the default options. Navigation exceptions, such as an unknown action from the
     * current destination, are caught and logged rather than crashing.
     */
    fun navigateTo(destination: String, bundle: Bundle?) {
        val screenId: Int? = R.id.appreciationFragment
        when(destination){
            "home" -> {
                try {
                    findNavController().navigate(R.id.indexFragment, bundle, AnimationOptions.navOptions(true, screenId))
                } catch (e : Exception){
                    DebugLog.log()
                }
            }
            "appreciation_status" -> {
                try {
                    findNavController().navigate(R.id.appreciationStatusFragment, bundle, AnimationOptions.navOptions(true, screenId))
                } catch (e : Exception){
                    DebugLog.log()
                }
            }
            "subscription_status" -> {
                try {
                    findNavController().navigate(R.id.subscriptionSuccessFragment, bundle, AnimationOptions.navOptions(true, screenId))
                } catch (e : Exception){
                    DebugLog.log()
                }
            }
            "webview" -> {
                try {
                    findNavController().navigate(R.id.webviewFragment, bundle, AnimationOptions.navOptions())
                } catch (e : Exception){
                    DebugLog.log()
                }
            }
            "login" -> {
                try {
                    findNavController().navigate(R.id.loginDialogFragment, bundle, AnimationOptions.navOptions())
                } catch (e: Exception) {
                    DebugLog.log()
                }
            }
            "message_dialog" -> {
                try {
                    findNavController().navigate(R.id.appreciationDialogFragment, bundle, AnimationOptions.navOptions())
                } catch (e: Exception) {
                    DebugLog.log()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed views while it sits
        // on the back stack.
        binding = null
    }

    companion object {
        @JvmStatic
        fun reportPayment(fragment: AppreciationFragment, status: String, data: Purchase) {
            // The bundle carries the view model's promoCode as price and discount as anonim. The
            // message falls back to a fixed text when label is empty. Token, product id and
            // package name are added only on success, and the product id falls back to selectedSku
            // when the purchase lists no product.
            val bundle = Bundle().apply {
                putString("state", status)
                putString("url_page", fragment.urlPage)
                putString("price", fragment.viewModel.promoCode)
                putString("message", if (fragment.viewModel.label == "") "Terima kasih!" else fragment.viewModel.label)
                putString("anonim", fragment.viewModel.discount)
                if (status == "success"){
                    putString("purchase_token", data.purchaseToken)
                    putString("product_id", data.products.firstOrNull() ?: fragment.viewModel.selectedSku)
                    putString("package_name", "com.belneza.kompas.official")
                }
            }

            val viewModel = fragment.viewModel
            val repository = viewModel.repository
            // onSent hands the bundle to the view model once the server accepts the report;
            // failures are ignored.
            val onSent = { _: Any? -> viewModel.onPaymentStatusSent(bundle) }
            val onFailed = { _: Any? -> }
            // The payment status is sent only once per repository.
            if (!repository.isSending) {
                // The flag is set before the request is built, so a second purchase event arriving
                // while this one is in flight is not sent.
                repository.isSending = true
                val params = LinkedHashMap<String, Any>()
                if (bundle.getString("state").toString() == "success") {
                    params["package_name"] = bundle.getString("package_name").toString()
                    params["purchase_token"] = bundle.getString("purchase_token").toString()
                    params["product_id"] = bundle.getString("product_id").toString()
                }
                params["device"] = "android"
                params["payment_type"] = "google"
                // toString on a null value gives the text "null". For example, with no stored
                // user, user_id is sent as "null", and the same applies to any bundle value that
                // is missing.
                params["user_id"] = AppPreferences.user?.userId.toString()
                params["price"] = bundle.getString("price").toString()
                params["message"] = bundle.getString("message").toString()
                params["anonim"] = bundle.getString("anonim").toString()
                params["urlpage"] = bundle.getString("url_page").toString()
                val service = repository.apiClient.apiService
                // With no API service, or no call returned, nothing is sent.
                if (service != null) {
                    val call = service.sendSuperThankMessage(params)
                    call?.enqueue(PaymentCallback(repository, onSent, onFailed))
                }
            }
        }
    }
}
