/*
 * Shows the ticket types for one event, lets the user build a selection, and passes the booked
 * tickets on to the order-detail screen. Event fields come from the fragment arguments. The view
 * model is asked to load tickets for the event id and venue, and its loading, error and data
 * streams drive the swipe spinner, an error dialog and the list. The adapter receives this
 * fragment. setTotalAmount and totalBookedTicket are public and control the host MainActivity's
 * shared bottom bar (count label, price and confirm button). A login result with status true leads
 * to navigateTo("detail_order"), which copies the booked tickets out of the view model's data.
 */
package com.belneza.kompas.official.events.eventticket

import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.EventTicketBinding
import unnamed.ViewFinder
import unnamed.defaultNavOptions
import kotlin.time.Duration.Companion.seconds

class EventTicketFragment : Fragment() {
    private lateinit var viewBinding: EventTicketBinding
    val viewModel: EventTicketViewModel by viewModel()
    /**
     * Built on first access in onViewCreated and given this fragment, so the adapter can call back
     * into it.
     */
    private val eventTicketAdapter: EventTicketAdapter by lazy { createEventTicketAdapter() }
    /**
     * The argument fields are lazy and read on first use, which is onCreate. A missing key gives
     * null, and the later toString() calls turn that into the text "null".
     */
    private val eventId: String? by lazy { getEventIdArgument() }
    private val venue: String? by lazy { getVenueArgument() }
    private val title: String? by lazy { getTitleArgument() }
    private val thumbnail: String? by lazy { getThumbnailArgument() }
    private val date: String? by lazy { getDateArgument() }
    private val time: String? by lazy { getTimeArgument() }
    private val utils = AppUtils

    /**
     * One-shot flag: the first data emission after creation or after a swipe refresh resets the
     * bottom bar, then clears the flag so later emissions leave the running price alone.
     */
    private var setTicketBottomBar = true

    /**
     * Count of selected tickets, starting at 0. Its observer disables the confirm button while it
     * is 0 and enables it for any other value.
     */
    var totalBookedTicket: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Built up from "plus" and "minus" calls in setTotalAmount, not recomputed from the ticket
     * list. It is sent to the order screen as totalAmount.
     */
    private var totalPrice: Int = 0

    /**
     * Rebuilt from scratch on every attempt to open the order detail, so repeated attempts do not
     * duplicate tickets.
     */
    private val listTicketAmount: ArrayList<DetailOrderItemUiModel.Ticket> = arrayListOf()

    private fun getEventIdArgument(): String? {
        return arguments?.getString("id")
    }

    private fun getTitleArgument(): String? {
        return arguments?.getString("title")
    }

    private fun getVenueArgument(): String? {
        return arguments?.getString("venue")
    }

    private fun getDateArgument(): String? {
        return arguments?.getString("date")
    }

    private fun getTimeArgument(): String? {
        return arguments?.getString("time")
    }

    private fun getThumbnailArgument(): String? {
        return arguments?.getString("thumbnail")
    }

    private fun createEventTicketAdapter(): EventTicketAdapter {
        return EventTicketAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated and bound by hand, and the found child views are handed to
        // EventTicketBinding.
        val view = inflater.inflate(R.layout.fragment_order, container, false)
        // Bind the required child views, remembering which one is missing
        var missingId = R.id.eventTicketRecyclerView
        // missingId is updated before each lookup, so the exception names the first view not
        // found. For example, if the recycler view is found but the swipe layout is not, the
        // message names eventTicketSwipeRefresh.
        val recyclerView = ViewFinder.findChildViewById(missingId, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.eventTicketSwipeRefresh
            val swipeRefresh = ViewFinder.findChildViewById(missingId, view) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                val root = view as LinearLayout
                viewBinding = EventTicketBinding(root, recyclerView, swipeRefresh)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists. The observers attached in onViewCreated still
        // receive the latest value once they start observing.
        viewModel.update(eventId.toString(), venue.toString())
        totalBookedTicket.value = 0
        // Registered in onCreate so the listener is in place before the login dialog returns its
        // "status" result.
        setFragmentResultListener("is_login_complete") { _, result ->
            onLoginResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // The host must be MainActivity. The bottom bar belongs to the activity and is shared
            // with other screens, so its button text and toolbar are set again here.
            val activity = activity as MainActivity
            activity.binding.bottomBar.confirmButton.text = "Pesan Tiket"
            activity.updateToolbar("Daftar Tiket", false, false)
            eventTicketRecyclerView.layoutManager = LinearLayoutManager(
                eventTicketRecyclerView.context,
                RecyclerView.VERTICAL,
                false,
            )
            eventTicketRecyclerView.adapter = eventTicketAdapter
            // Clears the selection and re-arms the bottom-bar reset before reloading, so the next
            // emission starts the bar from a zero total.
            eventTicketSwipeRefresh.setOnRefreshListener {
                resetTicketSelection()
                setTicketBottomBar = true
                viewModel.update(eventId.toString(), venue.toString())
            }
            viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
                setRefreshingState(isLoading)
            }
            viewModel.errorState.observe(viewLifecycleOwner) { errorType ->
                showErrorDialog(errorType)
            }
            viewModel.dataState.observe(viewLifecycleOwner) { eventTicketItems ->
                onTicketListChanged(eventTicketItems)
            }
            totalBookedTicket.observe(viewLifecycleOwner) { totalAmount ->
                updateConfirmButtonState(totalAmount)
            }
        }
    }

    private fun updateConfirmButtonState(totalAmount: Int?) {
        val activity = activity as MainActivity
        activity.binding.bottomBar.confirmButton.isEnabled = totalAmount != 0
    }


    override fun onResume() {
        super.onResume()
        // The bottom bar slides in half a second after resume, while the enabled and visibility
        // state below is applied immediately.
        lifecycleScope.launch {
            delay(0.5.seconds)
            val activity = activity as MainActivity
            toggle(viewBind = activity.binding.bottomBar.root, show = true)
        }
        val activity = activity as MainActivity
        val amount = totalBookedTicket.value
        // A zero count hides the count label and shows "Rp0". totalPrice itself is not touched
        // here.
        if (amount == 0) {
            activity.binding.bottomBar.confirmTotal.isVisible = false
            activity.binding.bottomBar.confirmButton.isEnabled = false
            activity.binding.bottomBar.confirmPrice.text = "Rp0"
        } else {
            activity.binding.bottomBar.confirmTotal.isVisible = true
            activity.binding.bottomBar.confirmButton.isEnabled = true
        }
    }

    /**
     * On success, this waits half a second and opens the order detail with a new bundle. On
     * failure, it brings back the bottom bar that the "login" branch hid.
     */
    private fun onLoginResult(
        result: Bundle,
    ) {
        val isLoginComplete = result.getBoolean("status")
        lifecycleScope.launch {
            delay(0.5.seconds)
            if (isLoginComplete) {
                val bundle = Bundle()
                navigateTo(
                    destination = "detail_order",
                    param = bundle,
                )
            } else {
                val mainActivity = activity as MainActivity
                mainActivity.binding.bottomBar.confirmTotal.isVisible = true
                toggle(viewBind = mainActivity.binding.bottomBar.root, show = true)
            }
        }
    }

    private fun setRefreshingState(isLoading: Boolean) {
        viewBinding.eventTicketSwipeRefresh.isRefreshing = isLoading
    }

    private fun onTicketListChanged(ticketItems: List<EventTicketItemUiModel>) {
        // notifyDataSetChanged forces every row to rebind after the new list is submitted.
        eventTicketAdapter.submitList(ticketItems)
        eventTicketAdapter.notifyDataSetChanged()
        // Runs only on the first emission after creation or refresh. It shows the bar, hides the
        // count label and prints the current totalPrice; after a refresh that is the formatted
        // zero with "IDR" replaced by "Rp".
        if(setTicketBottomBar) {
            val activity = activity as MainActivity
            activity.updateAppBarLayout()
            toggle(viewBind = activity.binding.bottomBar.root, show = true)
            activity.binding.bottomBar.confirmTotal.isVisible = false

            activity.binding.bottomBar.confirmPrice.text =
                utils.formatPrice(totalPrice, "event_ticket").replace("IDR", "Rp")

            setTicketBottomBar = false
        }
        if(ticketItems.contains(EventTicketItemUiModel.Error())) {
            val activity = activity as MainActivity
            // The confirm button is disabled after every list update. The totalBookedTicket
            // observer enables it again the next time the count is set to a non-zero value.
            activity.binding.bottomBar.confirmButton.isEnabled = false
        } else {
            val activity = activity as MainActivity
            activity.binding.bottomBar.confirmButton.isEnabled = false
        }

    }

    fun setTotalAmount(
        operation: String,
        price: Int
    ) {
        val mainActivity = activity as MainActivity

        // Any operation other than "plus" or "minus" resets the total to 0; resetTicketSelection
        // passes "". Example: 0 plus 50000 gives 50000, and minus 50000 gives 0 again.
        totalPrice = when (operation) {
            "plus" -> {
                totalPrice + price
            }

            "minus" -> {
                totalPrice - price
            }

            else -> 0
        }

        // The label reads totalBookedTicket when this is called, so the count must already be
        // updated by then for the label to match.
        val amount = totalBookedTicket.value
        if (amount == 0) {
            mainActivity.binding.bottomBar.confirmTotal.isVisible = false
        } else {
            mainActivity.binding.bottomBar.confirmTotal.isVisible = true
            // For example, a count of 3 shows "Jumlah (3 Tiket)".
            mainActivity.binding.bottomBar.confirmTotal.text = "Jumlah (${totalBookedTicket.value} Tiket)"
        }

        mainActivity.binding.bottomBar.confirmPrice.text =
            utils.formatPrice(totalPrice, "event_ticket").replace("IDR", "Rp")
    }

    private fun showErrorDialog(
        errorType: Int,
    ) {
        val bundle = Bundle()
        // The message dialog reads the error kind from the "errorType" key.
        bundle.putInt("errorType", errorType)
        navigateTo(
            destination = "message_dialog",
            param = bundle,
        )
    }

    private fun resetTicketSelection() {
        setTotalAmount("", 0)
        listTicketAmount.clear()
        totalBookedTicket.value = 0
    }

    /**
     * Routes by a destination string. An unknown string does nothing.
     */
    fun navigateTo(
        destination: String,
        param: Bundle
    ) {
        when (destination) {
            "detail_order" -> {
                listTicketAmount.clear()
                // Only Ticket rows with a non-zero bookedTicket are copied. map is used here only
                // for its side effect of filling listTicketAmount.
                viewModel.data.value?.map { data ->
                    if (data is EventTicketItemUiModel.Ticket && data.bookedTicket != 0) {
                        val orderTicket = DetailOrderItemUiModel.Ticket(
                            data.id,
                            data.type,
                            data.price,
                            data.bookedTicket,
                            false,
                            false
                        )
                        listTicketAmount.add(orderTicket)
                    }
                }
                // With nothing selected, a toast asks the user to choose a ticket and no
                // navigation happens.
                if (listTicketAmount.size != 0) {
                    // date and time fall back to an empty string, while id, thumbnail and title go
                    // through toString().
                    val event = DetailOrderItemUiModel.Event(
                        eventId.toString(),
                        thumbnail.toString(),
                        title.toString(),
                        listTicketAmount,
                        date ?: "",
                        time ?: ""
                    )
                    param.putParcelable(
                        "selectedTicketList",
                        event,
                    )
                    // The order screen receives the accumulated totalPrice, not a sum recomputed
                    // from the copied tickets.
                    param.putInt("totalAmount", totalPrice)
                    findNavController().navigate(
                        resId = R.id.detailOrderFragment,
                        args = param,
                        navOptions = defaultNavOptions(),
                    )
                } else {
                    Toast.makeText(requireContext(), "Silahkan Pilih Tiket Anda", Toast.LENGTH_SHORT).show()
                }
            }

            "message_dialog" -> {
                findNavController().navigate(
                    resId = R.id.messageDialogFragment,
                    args = param,
                    navOptions = defaultNavOptions(),
                )
            }

            "login" -> {
                val activity = activity as MainActivity
                // The bottom bar is hidden before the login dialog opens. onLoginResult shows it
                // again when login fails. "fromPage" tells the dialog which screen opened it.
                toggle(viewBind = activity.binding.bottomBar.root, show = false)
                param.putString("fromPage", "event_ticket")
                findNavController().navigate(
                    resId = R.id.loginDialogFragment,
                    args = param,
                    navOptions = defaultNavOptions(),
                )
            }

            else -> {}
        }
    }

    fun toggle(viewBind: ViewGroup, show: Boolean) {
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 600
        transition.addTarget(viewBind)

        // beginDelayedTransition must run before the visibility change so the 600 ms slide
        // captures the before and after states of the bar.
        TransitionManager.beginDelayedTransition(viewBind, transition)
        viewBind.visibility = if (show) View.VISIBLE else View.GONE
    }
}
