/*
 * Shows a list of tickets for the page type given in the "pageType" argument, with a horizontal
 * filter strip on the two ticket page types. onCreate starts loading through the view model.
 * onViewCreated connects the views found in onCreateView to the adapters, the pull-to-refresh
 * gesture, and the loading, data and error LiveData streams. navigateTo is the one route to other
 * screens, and the companion functions let outside callers push tickets into the adapter or open
 * the message dialog with an error code.
 */
package com.belneza.kompas.official.events.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ErrorReporter
import unnamed.Analytics
import com.belneza.kompas.official.databinding.FragmentMyTicketBinding
import unnamed.MyTicketCallback
import unnamed.NavOptionsFactory
import unnamed.ViewFinder
import unnamed.RefreshViewUtils

class MyTicketFragment : Fragment() {

    private lateinit var viewBinding: FragmentMyTicketBinding
    val viewModel: MyTicketViewModel by viewModel()
    /**
     * Both adapters take the fragment itself and are created on first use, so they outlive view
     * recreation and keep their lists.
     */
    private val myTicketAdapter: MyTicketAdapter by lazy { MyTicketAdapter(this@MyTicketFragment) }
    private val myTicketFilterAdapter: MyTicketFilterAdapter by lazy { MyTicketFilterAdapter(this@MyTicketFragment) }
    /**
     * Read from the arguments once; null when no "pageType" argument was passed.
     */
    private val pageType: String? by lazy { arguments?.getString("pageType") }
    private val myTicketFilterList = arrayListOf<MyTicketItemUiModel>()
    private var logEvent = Analytics

    /**
     * Maps a destination key to a navigation call, all using NavOptionsFactory.create(3); an
     * unknown key does nothing because the when has no else branch. Any exception from finding the
     * controller or navigating is logged at debug level and swallowed, so the user stays on this
     * screen.
     */
    fun navigateTo(destination: String, param: Bundle) {
        when (destination) {
            "message_dialog" -> {
                try {
                    findNavController().navigate(
                        R.id.messageDialogFragment,
                        param,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    Timber.d(e.message.toString())
                }
            }
            "my_ticket_preview" -> {
                try {
                    findNavController().navigate(
                        R.id.myTicketPreviewFragment,
                        param,
                        NavOptionsFactory.create(3)
                    )
                    // Inside the same try as the navigation, so the event is sent only when
                    // navigate returned without throwing.
                    logEvent.logEvent2(
                        "view_ticket_detail",
                        "ticket_list",
                        "ticket",
                        "Portal.example Event",
                    )
                } catch (e: Exception) {
                    Timber.d(e.message.toString())
                }
            }
            "event" -> {
                try {
                    findNavController().navigate(
                        R.id.eventFragment,
                        param,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    Timber.d(e.message.toString())
                }
            }
            "webview" -> {
                try {
                    // A non-empty payment link is copied to "url" and the channel is set; with no
                    // link the bundle passes through unchanged. The caller's bundle is modified in
                    // place.
                    val paymentLink = param.getString("payment_link")
                    if (!paymentLink.isNullOrEmpty()) {
                        param.putString("url", paymentLink)
                        param.putString("channel", "history_order")
                    }
                    findNavController().navigate(
                        R.id.webviewFragment,
                        param,
                        NavOptionsFactory.create(3)
                    )
                    logEvent.logEvent2(
                        "view_payment_link",
                        "history_order",
                        "ticket",
                        "Portal.example Event",
                    )
                } catch (e: Exception) {
                    Timber.d(e.message.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not per view, so a recreated view does not reload; the
        // new observers receive the last LiveData values instead. A missing pageType is sent as
        // the string "null" by toString().
        viewModel.update(pageType = pageType.toString())
        myTicketFilterList.add(MyTicketItemUiModel.MyTicketFilter("Tiket Aktif"))
        myTicketFilterList.add(MyTicketItemUiModel.MyTicketFilter("Berakhir"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are looked up one at a time so that a layout lacking any of the three can be
        // reported by its ID.
        val view = inflater.inflate(R.layout.fragment_my_ticket, container, false)
        // Remembers which view was not found, for the error message below
        var missingId = R.id.myTicketFilterRecyclerView
        val filterRecycler = ViewFinder.findChildViewById(R.id.myTicketFilterRecyclerView, view) as RecyclerView?
        if (filterRecycler != null) {
            missingId = R.id.myTicketRecyclerView
            val myTicketRecycler = ViewFinder.findChildViewById(R.id.myTicketRecyclerView, view) as RecyclerView?
            if (myTicketRecycler != null) {
                missingId = R.id.myTicketSwipeRefresh
                val swipeRefresh = ViewFinder.findChildViewById(R.id.myTicketSwipeRefresh, view) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    val root = view as LinearLayout
                    viewBinding = FragmentMyTicketBinding(
                        root,
                        filterRecycler, myTicketRecycler,
                        swipeRefresh
                    )
                    return root
                }
            }
        }
        // Reached when any lookup failed; missingId names the first view not found, e.g.
        // myTicketRecyclerView when the filter list was found but it was not.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Use viewBinding here instead of view
        val binding = viewBinding

        // Set up the filterRecyclerView
        val filterRecycler = binding.myTicketFilterRecyclerView
        // Only "my_active_ticket" gets the first title; any other value, including a missing
        // argument compared as "null", gets the second. The cast requires the host activity to be
        // MainActivity.
        val title = if (pageType.toString() == "my_active_ticket") {
            "Tiket Saya"
        } else {
            "Riwayat Transaksi"
        }
        (activity as MainActivity).updateToolbar(title, false, false)
        // Any other pageType hides the strip with GONE, so it takes no space.
        if (pageType == "my_active_ticket" || pageType == "my_expired_ticket") {
            filterRecycler.visibility = View.VISIBLE
            filterRecycler.layoutManager =
                LinearLayoutManager(filterRecycler.context, LinearLayoutManager.HORIZONTAL, false)
            filterRecycler.adapter = myTicketFilterAdapter
            myTicketFilterAdapter.submitList(myTicketFilterList)
        } else {
            filterRecycler.visibility = View.GONE
        }

        // Set up the myTicketRecycler
        val myTicketRecycler = binding.myTicketRecyclerView
        myTicketRecycler.layoutManager =
            LinearLayoutManager(myTicketRecycler.context, LinearLayoutManager.VERTICAL, false)
        myTicketRecycler.adapter = myTicketAdapter

        binding.myTicketSwipeRefresh.setOnRefreshListener {
            viewModel.update(pageType = pageType.toString())
        }
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so each new
        // view registers them once without duplicates.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            RefreshViewUtils.setRefreshing(
                isLoading,
                binding.myTicketSwipeRefresh
            )
        }
        // The data and error handlers are separate MyTicketCallback instances holding this
        // fragment, differing only in the second argument.
        viewModel.dataState.observe(viewLifecycleOwner, MyTicketCallback(this, 0)::invoke)
        viewModel.errorState.observe(viewLifecycleOwner, MyTicketCallback(this, 1)::invoke)
    }

    companion object {
        /**
         * The list must hold MyTicketItemUiModel elements: the cast is unchecked, so other element
         * types surface only when the adapter reads an item.
         */
        @JvmStatic
        fun submitTickets(fragment: MyTicketFragment, tickets: List<*>): Any =
            fragment.myTicketAdapter.submitList(tickets as List<MyTicketItemUiModel>)

        /**
         * The error code travels under "errorType", and going through navigateTo means a failed
         * navigation is logged rather than thrown.
         */
        @JvmStatic
        fun showErrorDialog(fragment: MyTicketFragment, errorType: Int): Any {
            val bundle = Bundle()
            bundle.putInt("errorType", errorType)
            return fragment.navigateTo("message_dialog", bundle)
        }
    }
}
