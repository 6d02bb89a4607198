/*
 * Shows the order screen for a booked event. It reads the event and its total from the fragment
 * arguments, passes the event to the view model, and renders the view model's item list in a
 * RecyclerView. The activity-owned bottom bar shows the total, the terms links and the pay and
 * back buttons. The four contact fields and isUserDataComplete decide whether pay is enabled, and
 * pressing pay checks the email and calls viewModel.payment. The payment result then routes
 * through navigateTo, keyed by a destination string, to a web view for a paid link or to the
 * payment state screen.
 */
package com.belneza.kompas.official.events.detailorder

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.BottomBarDetailOrderBinding
import com.belneza.kompas.official.databinding.DetailOrderBinding
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.paymentstate.PaymentData
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.MutableLiveData
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.CommonUtils
import unnamed.LoadingDialog
import unnamed.NavOptionsFactory
import unnamed.ViewFinder
import unnamed.runOnUi
import unnamed.setLoading

class DetailOrderFragment : Fragment() {

    private lateinit var viewBinding: DetailOrderBinding
    private val viewModel: DetailOrderViewModel by viewModel()
    private val utils = AppUtils
    /**
     * Built on first use, so the adapter receives this fragment only once it is needed.
     */
    private val detailOrderAdapter by lazy {
        DetailOrderAdapter(this@DetailOrderFragment)
    }
    /**
     * getInt gives 0 when the key is absent but a bundle exists, and null only when there are no
     * arguments; every caller falls back to 0.
     */
    private val totalAmount by lazy {
        arguments?.getInt("totalAmount")
    }
    /**
     * On API 33 and up the typed getParcelable overload is used, and the untyped one below that;
     * the result is null without arguments.
     */
    private val bookedTicket by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("selectedTicketList", DetailOrderItemUiModel.Event::class.java)
        } else {
            arguments?.getParcelable("selectedTicketList")
        }
    }
    /**
     * The contact fields start empty and are public; this class only reads them, in
     * updateSubmitButton and the payment branch of navigateTo.
     */
    var userName: String = ""
    var userGender: String = ""
    var userEmail: String = ""
    var userPhone: String = ""
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Observed in onViewCreated; each value posted here re-evaluates the pay button.
     */
    var isUserDataComplete = MutableLiveData<Boolean>()
    private val logEvent = Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than at field init because it needs a context, which exists only once
        // the fragment is attached.
        loadingDialog = LoadingDialog(requireContext())
        bookedTicket?.let {
            // The view model receives the event only when it has a non-empty id and a non-null
            // ticket list.
            if (it.id?.isNotEmpty() == true && it.listTicket != null) {
                viewModel.update(it)
            }
        }
        val mainActivity = activity as MainActivity
        val bottomBar = mainActivity.binding.detailOrderBottomBar
        // Pay starts disabled until updateSubmitButton sees complete user data.
        bottomBar.payButton.isEnabled = false

        // The result bundle sent under "detail_order" may carry a Ticket under "voucher_item";
        // without one nothing changes.
        setFragmentResultListener("detail_order") { _, bundle ->

            val updatedTicket: DetailOrderItemUiModel.Ticket? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("voucher_item", DetailOrderItemUiModel.Ticket::class.java)
            } else {
                bundle.getParcelable("voucher_item")
            }
            updatedTicket?.let {
                // Replaces the booked ticket of the same type with the one returned under
                // "voucher_item"; the new ticket is added once (the walk is over a copy of the list
                // taken before the removal), and only when the list had entries before the removal.
                val existingTicket = bookedTicket?.listTicket?.firstOrNull { item -> item.type == updatedTicket.type }
                val currentTickets = bookedTicket?.listTicket?.toList()
                bookedTicket?.listTicket?.remove(existingTicket)
                // Example: with tickets of types A and B and a returned ticket of type B, B is
                // removed, then at index 1 the returned ticket is appended, giving [A, B']. With
                // an empty list nothing is appended.
                currentTickets?.mapIndexed { index, ticket ->
                    bookedTicket?.listTicket?.apply {
                        if (index == currentTickets.size - 1) {
                            add(updatedTicket)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by hand and the binding is built from the two required children
        // looked up below.
        val v = inflater.inflate(R.layout.fragment_detail_order, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.detailOrderRecyclerView
        val recyclerView = ViewFinder.findChildViewById(R.id.detailOrderRecyclerView, v) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.detailOrderSwipeRefresh
            val swipeRefresh = ViewFinder.findChildViewById(R.id.detailOrderSwipeRefresh, v) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                viewBinding = DetailOrderBinding(v as LinearLayout, recyclerView, swipeRefresh)
                return v
            }
        }
        // Reached when either child is missing; missingId holds the id of the lookup that failed.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        val bottomBar = mainActivity.binding.detailOrderBottomBar
        // An empty ticket list shows "Rp0". Otherwise, including when the list is null, the total
        // (0 if absent) is formatted and its "IDR" text becomes "Rp".
        bottomBar.totalText.text = if (bookedTicket?.listTicket?.size == 0) "Rp0" else utils.formatPrice(totalAmount ?: 0, "event_ticket").replace("IDR", "Rp")
        // The order bar is the activity's; it shows while this screen does.
        bottomBar.root.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.binding?.detailOrderBottomBar?.root?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        val recyclerView = binding.recyclerView
        val swipeRefresh = binding.swipeRefresh
        val mainActivity = activity as MainActivity
        mainActivity.updateToolbar(
            title = "Pesan Tiket",
            isHome = false,
            isSearchActive = false
        )
        val bottomBar = mainActivity.binding.detailOrderBottomBar
        // Looks up the nav host's current child fragment; the bar is wired only when that is a
        // DetailOrderFragment, and its handlers call that instance.
        val fragment = mainActivity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
        if (fragment is DetailOrderFragment) {
            val bottomBarBinding = bottomBar as BottomBarDetailOrderBinding
            bottomBarBinding.termsText.apply {
                // LinkMovementMethod makes the highlighted spans in the terms text respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                setText(
                    utils.highlightTerms(
                        fragment,
                        "Dengan menekan tombol bayar, kamu menyetujui Syarat & Ketentuan dan Kebijakan Privasi NewsPortal.example",
                        mainActivity.tabTitles
                    ),
                    TextView.BufferType.SPANNABLE
                )
            }
            // Pay runs the "payment" branch of navigateTo; back opens the payment detail dialog
            // with a fresh bundle.
            bottomBarBinding.payButton.setOnClickListener { fragment.navigateTo("payment", Bundle()) }
            bottomBarBinding.backButton.setOnClickListener { fragment.navigateTo("payment_detail", Bundle()) }
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = detailOrderAdapter
        }
        swipeRefresh.apply {
            // The swipe gesture is turned off; the layout serves only as the spinner driven by
            // loadingState.
            isEnabled = false
            isRefreshing = false
        }
        viewModel.apply {
            loadingState.observe(viewLifecycleOwner) { hasViews ->
                hasViews.setLoading(binding.swipeRefresh)
            }
            dataState.observe(viewLifecycleOwner) { uiModelList ->
                detailOrderAdapter.submitList(uiModelList)
            }
            dataStatePayment.observe(viewLifecycleOwner) {
                handlePaymentState(it)
            }
            dialogMessageState.observe(viewLifecycleOwner) {
                handleErrorState(it)
            }
        }
        // Each value, including the first, recomputes whether pay is enabled.
        isUserDataComplete.observe(viewLifecycleOwner) { isDataComplete ->
            updateSubmitButton(isDataComplete)
        }

        // Logged every time the view is created, including returns from other screens.
        sendAnalyticsEvent("view_checkout")
    }

    /**
     * Hides the loading dialog, then shows the message dialog with the error type in its bundle.
     */
    private fun handleErrorState(errorType: Int) {
        runOnUi { loadingDialog.hide() }
        val bundle = Bundle().apply {
            putInt("errorType", errorType)
        }
        navigateTo("message_dialog", bundle)
    }

    private fun handlePaymentState(data: PaymentData) {
        runOnUi { loadingDialog.hide() }
        // A false status only hides the loading dialog; the user stays on this screen.
        when(data.status) {
            true -> {
                // A link that is neither empty nor the literal text "null" means a paid order. For
                // example, an empty link builds the free bundle with name, transaction id, method
                // "-", total and status true, which goes to payment_state.
                val bundle = if (data.paymentLink != "null" && data.paymentLink != "") {
                    bundleOf("ticket_type" to "paid").apply {
                        putString("payment_link", data.paymentLink)
                    }
                } else {
                    bundleOf("ticket_type" to "free").apply {
                        putString("full_name", userName)
                        putString("transaction_id", data.transactionId)
                        putString("payment_method", "-")
                        putInt("total_amount", totalAmount ?: 0)
                        putBoolean("payment_status", true)
                    }
                }
                navigateTo((if (data.paymentLink != "null" && data.paymentLink != "") "webview" else "payment_state"), bundle)
            }
            else -> {}
        }
    }

    private fun updateSubmitButton(isDataComplete: Boolean?) {
        val mainActivity = activity as MainActivity
        val bottomBar = mainActivity.binding.detailOrderBottomBar
        // All four fields must be non-blank after trimming and the flag must be exactly true; a
        // null flag keeps pay disabled.
        bottomBar.payButton.isEnabled =
            userName.trim().isNotEmpty() && userGender.trim().isNotEmpty() &&
                    userEmail.trim().isNotEmpty() && userPhone.trim().isNotEmpty() && (isDataComplete == true)
    }

    private fun sendAnalyticsEvent(clickedFrom: String) {
        val bundle = Bundle().apply {
            putString("event_action", clickedFrom)
            putString("area", "event_detail_order")
            putString("content_category", "ticketing")
            // String templates turn null values into the text "null", while ArtikelTitle is stored
            // as-is and may be null.
            putString("PublishedDate", "${bookedTicket?.eventDateCustom}")
            putString("ArtikelTitle", bookedTicket?.title)
            putString("KGID", "${AppPreferences.user?.userId}")
            putString("JIXIEID", "${AppPreferences.jixieClientId}")
            putString("Subscription", "${AppPreferences.isSubscribed}")
        }
        // Both the screen view and the checkout click go out as "screen_view" and differ only in
        // event_action.
        logEvent.mFirebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Unknown destination strings do nothing. Several branches add keys to the caller's param
     * bundle before navigating.
     */
    fun navigateTo(destination: String, param: Bundle) {
        when (destination) {
            "webview" -> {
                val url = param.getString("payment_link")
                // With a payment link, that link becomes the url. Otherwise clicked_text picks the
                // terms or the privacy page, compared case-insensitively with Locale.ROOT. A
                // missing clicked_text becomes the text "null" and so selects privacy.
                if (!url.isNullOrBlank()) {
                    param.putString("url", "${param.getString("payment_link")}")
                    param.putString("channel", "eventandticket")
                } else {
                    if (CommonUtils.equalsIgnoreLocaleCase("${param.getString("clicked_text")}", "syarat & ketentuan", Locale.ROOT)) {
                        param.putString("url", "https://inside.newsportal.example/term-of-use")
                        param.putString("channel","termofuse")
                    } else {
                        param.putString("url", "https://www.mediagroup.example/legal-privacy-id")
                        param.putString("channel","privacypolicy")
                    }
                }
                findNavController().navigate(
                    R.id.webviewFragment,
                    param,
                    NavOptionsFactory.create(3)
                )
            }
            "payment" -> {
                val inputText = userEmail
                if (Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matches(inputText)) {
                    val isDataComplete = userName.trim().isNotEmpty() && userGender.trim().isNotEmpty() &&
                            userEmail.trim().isNotEmpty() && userPhone.trim().isNotEmpty()
                    // With any field blank after trimming, nothing happens and no message is
                    // shown.
                    if (isDataComplete) {
                        runOnUi { loadingDialog.show() }
                        // The request is sent only when the event has a ticket list; a missing
                        // event id is sent as an empty string.
                        bookedTicket?.listTicket?.let {
                            viewModel.payment(
                                eventId = bookedTicket?.id ?: "",
                                fullName = userName,
                                gender = userGender,
                                email = userEmail,
                                phone = userPhone,
                                listSelectedTicket = it
                            )
                        }
                        sendAnalyticsEvent("click_checkout")
                    }
                } else {
                    Toast.makeText(requireContext(), "Format email salah", Toast.LENGTH_SHORT).show()
                }
            }
            "message_dialog" -> {
                // Any exception from navigation is logged rather than thrown, so the screen stays
                // as it is.
                try {
                    findNavController().navigate(
                        R.id.messageDialogFragment, param,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    AppLogger.log(e.message)
                }
            }
            "payment_detail" -> {
                // The same event and total are sent back so the detail dialog shows what this
                // screen shows.
                param.putParcelable("selectedTicketList", bookedTicket )
                param.putInt("totalAmount", totalAmount ?: 0)

                findNavController().navigate(
                    R.id.paymentDetailDialogFragment, param,
                    NavOptionsFactory.create(3)
                )
            }
            "payment_state" -> {
                // Uses buildPopUpTo with eventFragment instead of the create(3) options the other
                // branches use.
                findNavController().navigate(
                    R.id.paymentStateFragment, param,
                    NavOptionsFactory.buildPopUpTo(true, R.id.eventFragment)
                )
            }
        }
    }
}
