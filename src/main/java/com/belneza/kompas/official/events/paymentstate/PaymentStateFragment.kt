/*
 * Shows the result of an event ticket payment, either from navigation arguments or from a server
 * lookup. onCreateView checks and binds the layout, and onViewCreated then picks one of three
 * paths. A free ticket marked paid is shown as a success from local data, a false status is shown
 * as a failed order, and anything else calls update, which asks the server and fills the same
 * views from its reply. Arguments are read through lazy delegates, and the binding set in
 * onCreateView is shared by onViewCreated and the network callback. Both buttons open the order
 * history screen, and every view creation logs a screen_view analytics event.
 */
package com.belneza.kompas.official.events.paymentstate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton

import java.util.Calendar
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.Analytics
import kotlinx.coroutines.cancel
import unnamed.ErrorLogger2
import unnamed.FragmentValueInvoker
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.FragmentPaymentStateBinding
import unnamed.NavOptionsFactory
import unnamed.RestClient
import unnamed.ViewFinder
import androidx.navigation.fragment.findNavController
import unnamed.formatDate
import unnamed.formatName
import unnamed.isSuccessfulResponse
import androidx.lifecycle.lifecycleScope

/**
 * Needs its host activity to be MainActivity (cast in onCreate) and a layout whose root is a
 * LinearLayout (cast in onCreateView); a mismatch throws ClassCastException.
 */
class PaymentStateFragment : Fragment() {

    /**
     * Set back to false at each end of the request started by update: an unsuccessful response, a
     * handled reply, an error or a failure.
     */
    var isLoading = false
    private lateinit var viewBinding: FragmentPaymentStateBinding
    private val utils = AppUtils
    private var logEvent: Analytics = Analytics

    /**
     * Each delegate is computed on first access and then kept; the integer given to
     * FragmentValueInvoker is the only thing that tells these six apart, and the cast fixes the
     * result type.
     */
    private val fullName by lazy(FragmentValueInvoker(this, 0) as () -> String?)
    private val ticketType by lazy(FragmentValueInvoker(this, 1) as () -> String?)
    private val paymentMethod by lazy(FragmentValueInvoker(this, 2) as () -> String?)
    private val transactionId by lazy(FragmentValueInvoker(this, 3) as () -> String?)
    private val url by lazy(FragmentValueInvoker(this, 4) as () -> String?)
    /**
     * Nullable, so a null value matches neither true nor false in onViewCreated and falls through
     * to update.
     */
    private val paymentStatus by lazy(FragmentValueInvoker(this, 5) as () -> Boolean?)

    /**
     * apiService may be null; update then builds its parameters but sends no request.
     */
    val restClient = RestClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).updateToolbar("Pembayaran", false, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_payment_state, container, false)
        // Every view of the layout must be present; the first missing one is reported by its resource name
        var missingId = R.id.adminFeeTV
        val binding = run bind@{
            // Lookups without a val only check that the view exists; the binding receives just the
            // views that are kept.
            ViewFinder.findView<TextView>(R.id.adminFeeTV, view) ?: return@bind null
            missingId = R.id.adminFeeValue
            ViewFinder.findView<TextView>(R.id.adminFeeValue, view) ?: return@bind null
            missingId = R.id.buyerNameTV
            ViewFinder.findView<TextView>(R.id.buyerNameTV, view) ?: return@bind null
            missingId = R.id.buyerNameValue
            val buyerNameValue = ViewFinder.findView<TextView>(R.id.buyerNameValue, view) ?: return@bind null
            missingId = R.id.guideline
            ViewFinder.findView<Guideline>(R.id.guideline, view) ?: return@bind null
            missingId = R.id.iconSuccess
            val iconSuccess = ViewFinder.findView<ImageView>(R.id.iconSuccess, view) ?: return@bind null
            missingId = R.id.paymentMethodTV
            ViewFinder.findView<TextView>(R.id.paymentMethodTV, view) ?: return@bind null
            missingId = R.id.paymentMethodValue
            val paymentMethodValue = ViewFinder.findView<TextView>(R.id.paymentMethodValue, view) ?: return@bind null
            missingId = R.id.paymentTimeTV
            ViewFinder.findView<TextView>(R.id.paymentTimeTV, view) ?: return@bind null
            missingId = R.id.paymentTimeValue
            val paymentTimeValue = ViewFinder.findView<TextView>(R.id.paymentTimeValue, view) ?: return@bind null
            missingId = R.id.showMyTicket
            val showMyTicket = ViewFinder.findView<MaterialButton>(R.id.showMyTicket, view) ?: return@bind null
            missingId = R.id.showTransactionHistory
            val showTransactionHistory =
                ViewFinder.findView<MaterialButton>(R.id.showTransactionHistory, view) ?: return@bind null
            missingId = R.id.ticketGroup
            ViewFinder.findView<ConstraintLayout>(R.id.ticketGroup, view) ?: return@bind null
            missingId = R.id.title
            val title = ViewFinder.findView<TextView>(R.id.title, view) ?: return@bind null
            missingId = R.id.totalAmountTV
            ViewFinder.findView<TextView>(R.id.totalAmountTV, view) ?: return@bind null
            missingId = R.id.totalAmountValue
            val totalAmountValue = ViewFinder.findView<TextView>(R.id.totalAmountValue, view) ?: return@bind null
            missingId = R.id.transactionIdTV
            ViewFinder.findView<TextView>(R.id.transactionIdTV, view) ?: return@bind null
            missingId = R.id.transactionIdValue
            val transactionIdValue = ViewFinder.findView<TextView>(R.id.transactionIdValue, view) ?: return@bind null
            missingId = R.id.viewLine
            val viewLine = ViewFinder.findView<View>(R.id.viewLine, view) ?: return@bind null
            missingId = R.id.viewLineTwo
            val viewLineTwo = ViewFinder.findView<View>(R.id.viewLineTwo, view) ?: return@bind null
            // The cast of the inflated root requires the layout's top element to be a
            // LinearLayout.
            FragmentPaymentStateBinding(
                view as LinearLayout,
                buyerNameValue, iconSuccess, paymentMethodValue, paymentTimeValue, showMyTicket,
                showTransactionHistory, title, totalAmountValue, transactionIdValue, viewLine,
                viewLineTwo
            )
        }
        // viewBinding is read without a check later; that holds because the framework calls
        // onViewCreated only when this method returned a non-null view, so after a missing view no
        // listeners or texts are set.
        if (binding != null) {
            viewBinding = binding
            return binding.root
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            // Cases are tried in order: ticketType "free" with status true takes the first branch,
            // status false with any type takes the second, and any other type with true, or any
            // type with a null status, goes to update.
            when {
                ticketType == "free" && paymentStatus == true -> {
                    transactionIdValue.text = transactionId.toString()
                    // The payment time shown is the time at display in Jakarta, labelled "WIB".
                    paymentTimeValue.text = "${Calendar.getInstance().time.time.formatDate("dd MMM yyyy HH:mm", TimeZone.getTimeZone("Asia/Jakarta"))} WIB"
                    totalAmountValue.text = utils.formatPrice(0, "").replace("IDR", "Rp")
                    paymentMethodValue.text = paymentMethod.toString()
                    // formatName runs only when the name argument is present; a missing name sets
                    // null text, which a TextView shows as empty.
                    buyerNameValue.text = fullName?.formatName()
                    // iconSuccess serves both outcomes; only the drawable loaded into it differs.
                    Glide.with(requireContext()).load(R.drawable.ic_success).into(iconSuccess)
                }
                paymentStatus == false -> {

                    // A free ticket has its own transaction ID argument; other types take the last
                    // path segment of url, e.g. "pay/inv/ABC12" gives "ABC12".
                    if (ticketType == "free") {
                        transactionIdValue.text = transactionId.toString()
                    } else {
                        transactionIdValue.text = url.toString().split("/").lastOrNull()
                    }

                    paymentTimeValue.text = "-"
                    totalAmountValue.text = "-"
                    paymentMethodValue.text = "-"
                    buyerNameValue.text = fullName?.formatName()

                    // The title changes only on failure; success paths keep the title from the
                    // layout.
                    title.text = "Pesanan Gagal"
                    Glide.with(requireContext()).load(R.drawable.ic_failed).into(iconSuccess)
                }
                else -> update()
            }
            // Both buttons go to the same destination; only the pageType value in the bundle
            // differs.
            showMyTicket.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("pageType", "my_active_ticket")
                }
                navigateTo("transaction_history", bundle)
            }

            showTransactionHistory.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("pageType", "transaction_history")
                }
                navigateTo("transaction_history", bundle)
            }
        }

        // Logged on every view creation, including failed orders and before update's reply
        // arrives; a missing user or ID is sent as the text "null" through toString.
        val event = Bundle().apply {
            this.putString("event_action", "view success_payment_page")
            this.putString("content_category", "ticketing")
            this.putString("KGID",  AppPreferences.user?.userId.toString())
            this.putString("JIXIEID", AppPreferences.jixieClientId.toString())
            this.putString("Subscription",  AppPreferences.isSubscribed.toString())
        }
        logEvent.mFirebaseAnalytics.logEvent("screen_view", event)
    }

    /**
     * Returns at once; the views are filled later in the Retrofit callback, which on Android runs
     * on the main thread.
     */
    fun update() {
        val params = hashMapOf<String, String>().apply {
            put("user_id", AppPreferences.user?.userId.toString())
            put("kmp_uid", AppPreferences.userAuthToken.toString())
            put("lgn_w", AppPreferences.user?.loginVendor.toString())
            // Uses last() of the split url, the same ID extraction as the failure display; a url
            // without "/" is sent whole.
            put("transaction_id", url.toString().split("/").last())
        }
        val call = restClient.apiService?.getPaymentState(params)
        call?.enqueue(object : Callback<PaymentStateResponse> {
            override fun onResponse(call: Call<PaymentStateResponse>, response: Response<PaymentStateResponse>) {
                // An unsuccessful response is only logged; the views keep their layout values and
                // show no failure text.
                if (!call.isSuccessfulResponse(response)) return run {
                    ErrorLogger2.log()
                    isLoading = false
                }
                try {
                    // A null body gives a null model and makes the status check below fail, so the
                    // failure display is shown.
                    val paymentState = response.body()?.toPaymentStateUiModel()
                    viewBinding.run {
                        if (response.body()?.status == true) {
                            transactionIdValue.text = paymentState?.transactionId.toString()
                            // paymentDate is in milliseconds from toPaymentStateUiModel, and 0L
                            // when the date is missing; unlike the free-ticket path, no time zone
                            // is passed here.
                            paymentTimeValue.text = "${paymentState?.paymentDate?.formatDate("dd MMM yyyy HH:mm")} WIB"

                            // finalPrice is a String: "150000" becomes 150000, while a non-integer
                            // text such as "150000.00" throws NumberFormatException, caught below
                            // after the earlier views were already set.
                            totalAmountValue.text = utils.formatPrice(paymentState?.finalPrice?.toInt() ?: 0, "event_ticket")
                                .replace("IDR", "Rp")
                            paymentMethodValue.text = paymentState?.paymentMethod.toString()
                            buyerNameValue.text = paymentState?.fullName?.formatName()

                            Glide.with(requireContext()).load(R.drawable.ic_success).into(iconSuccess)
                        } else {
                            transactionIdValue.text = url.toString().split("/").lastOrNull()
                            paymentTimeValue.text = "-"
                            totalAmountValue.text = "-"
                            paymentMethodValue.text = "-"
                            // Here the name is also "-", unlike the argument-based failure path,
                            // which still shows the buyer name.
                            buyerNameValue.text = "-"

                            title.text = "Pesanan Gagal"
                            Glide.with(requireContext()).load(R.drawable.ic_failed).into(iconSuccess)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger2.log()
                } finally {
                    isLoading = false
                }
            }

            // Network or conversion failure: logged only, and the screen keeps its layout values.
            override fun onFailure(call: Call<PaymentStateResponse>, t: Throwable) {
                ErrorLogger2.log()
                isLoading = false
            }
        })
    }

    /**
     * Unknown destinations navigate nowhere but still cancel lifecycleScope; "transaction_history"
     * opens the order history screen with options from NavOptionsFactory.buildPopUpTo for the
     * event screen, inclusive.
     */
    fun navigateTo(destination: String, arguments: Bundle) {
        when (destination) {
            "transaction_history" -> findNavController()
                .navigate(R.id.orderHistoryFragment, arguments, NavOptionsFactory.buildPopUpTo(inclusive = true, R.id.eventFragment))
        }
        // Cancelling lifecycleScope stops coroutines running in it once this fragment has
        // navigated away.
        lifecycleScope.cancel(null)
    }

    /**
     * Each function reads one key from the fragment's arguments and returns null when there are no
     * arguments; getBoolean gives false for a missing payment_status key, so such arguments show a
     * failed order.
     */
    companion object {
        @JvmStatic fun argFullName(fragment: PaymentStateFragment) = fragment.arguments?.getString("full_name")
        @JvmStatic fun argTicketType(fragment: PaymentStateFragment) = fragment.arguments?.getString("ticket_type")
        @JvmStatic fun argPaymentMethod(fragment: PaymentStateFragment) = fragment.arguments?.getString("payment_method")
        @JvmStatic fun argTransactionId(fragment: PaymentStateFragment) = fragment.arguments?.getString("transaction_id")
        @JvmStatic fun argUrl(fragment: PaymentStateFragment) = fragment.arguments?.getString("url")
        @JvmStatic fun argPaymentStatus(fragment: PaymentStateFragment) = fragment.arguments?.getBoolean("payment_status")
    }
}
