/*
 * Shows one event's detail screen. It asks the view model for the event whose id comes from the
 * fragment arguments, feeds the resulting item list to a RecyclerView adapter, and mirrors the
 * view model's loading and error states onto a swipe-refresh indicator and a message dialog.
 * Actions from the adapter arrive through navigateTo, which routes on a destination string to
 * dialogs, the ticket order screen, a map app, a share dialog or an external viewer. The fragment
 * also drives the host MainActivity's shared ticket bottom bar, action bar and bottom navigation,
 * and a setTicketBottomBar flag shared by the data observer and onResume records whether the bar's
 * first-time setup has run.
 */
package com.belneza.kompas.official.events.eventdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EventDetailCallback
import unnamed.Analytics
import unnamed.AnimationOptions
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.AppsFlyerLogEvent
import unnamed.ViewFinder
import unnamed.ErrorReporter
import unnamed.Logger
import unnamed.NavigationHelper
import unnamed.RefreshViewUtils
import com.belneza.kompas.official.databinding.BottomBarTicketBinding
import com.belneza.kompas.official.databinding.TicketBinding
import com.bumptech.glide.Glide

/**
 * Must be hosted by MainActivity, because onResume, onStop and the data observer cast the activity
 * to it and use its binding.
 */
class EventDetailFragment : Fragment() {

    /**
     * Created in onCreate once a context exists, and null before that.
     */
    private var appsFlyerLogEvent: AppsFlyerLogEvent? = null
    val viewModel: EventDetailViewModel by viewModel()
    private lateinit var viewBinding: TicketBinding
    private val eventDetailAdapter by lazy(EventDetailCallback(this, 0) as () -> EventDetailAdapter)
    /**
     * Both this and clickedFrom are nullable, so eventId.toString() turns a missing "id" argument
     * into the text "null".
     */
    val eventId by lazy(EventDetailCallback(this, 1) as () -> String?)
    private val clickedFrom by lazy(EventDetailCallback(this, 2) as () -> String?)
    /**
     * Starts true and is cleared by the first data delivery for an event that has not ended.
     * onResume redraws the bar only after that.
     */
    private var setTicketBottomBar: Boolean = true

    private var logEvent = Analytics

    private val utils = AppUtils

    /**
     * Builds a single screen_view bundle. The "view_event_detail" action also records the
     * clickedFrom area, while any other action gets a "click ..." event_action. Both then share
     * the same view-model fields.
     */
    private fun sendAnalyticsEvent(action: String) {
        val bundle = Bundle()
        when {
            action == "view_event_detail" -> {
                bundle.putString("event_action", "view_event_detail")
                bundle.putString("area", clickedFrom)
            }
            else -> {
                bundle.putString(
                    "event_action",
                    "click " + bundle.getString("buttonTitle")
                )
            }
        }

        bundle.putString("content_category", "ticketing")
        bundle.putString("PublishedDate", viewModel.date.toString())
        bundle.putString("ArtikelTitle", viewModel.title)
        bundle.putString("ArtikelTag", viewModel.eventType)
        bundle.putString("price", viewModel.price)

        val kx = AppPreferences.user
        // With no stored user, the safe call gives null, and toString() stores the text "null".
        bundle.putString("KGID", kx?.userId.toString())
        bundle.putString("JIXIEID", AppPreferences.jixieClientId.toString())
        bundle.putString(
            "Subscription",
            AppPreferences.isSubscribed.toString()
        )

        // Views and clicks are both logged under the same "screen_view" event name, so only
        // event_action tells them apart.
        logEvent.mFirebaseAnalytics.logEvent("screen_view", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts here rather than in onViewCreated, so it runs once per fragment instance.
        // A recreated view gets the latest LiveData values when it re-observes.
        viewModel.update(eventId.toString())

        appsFlyerLogEvent = AppsFlyerLogEvent(requireContext())

        // Registered in onCreate, so it is in place before any dialog posts a result. Only
        // open=true launches viewModel.externalUrl, and any other result is ignored.
        setFragmentResultListener("intent_to_web_view") { _, bundle ->
            if (bundle.getBoolean("open")) {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(viewModel.externalUrl)
                }.also { startActivity(it) }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is assembled by hand. Each required child is looked up in order, and
        // missingId always names the lookup that failed. For example, if the RecyclerView is found
        // but the SwipeRefreshLayout is not, the error reports ticketSwipeRefresh.
        val view = inflater.inflate(R.layout.fragment_ticket, container, false)
        // id of the first required child that is missing from the inflated layout
        var missingId = R.id.ticketRecyclerView
        val recyclerView = ViewFinder.findChildViewById(R.id.ticketRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.ticketSwipeRefresh
            val swipeRefresh = ViewFinder.findChildViewById(R.id.ticketSwipeRefresh, view) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                val root = view as LinearLayout
                viewBinding = TicketBinding(root, recyclerView, swipeRefresh)
                return root
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Returning null leaves viewBinding uninitialised. The fragment framework does not call
        // onViewCreated for a null view.
        return null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).supportActionBar?.hide()

        val ticketBar: BottomBarTicketBinding

        // Before the first data delivery the flag is still true, so the data observer handles the
        // bar. After it, returning to this screen (for example from the order screen) shows the
        // price bar again for internal events.
        if (!setTicketBottomBar && viewModel.eventType == "internal") {

            (this.activity as MainActivity).updateTicketButton()

            ticketBar =
                (this.activity as MainActivity).binding.ticketBottomBar
            ticketBar.container.visibility = View.VISIBLE
            ticketBar.labelText.visibility = View.VISIBLE
            ticketBar.labelText.text = "Harga mulai dari"
            ticketBar.valueText.text =
                    utils.formatPrice(viewModel.price.toInt(), "event_ticket")
        }

    }

    /**
     * Restores the action bar and bottom navigation that this screen hides, so the next
     * destination starts with them visible.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).supportActionBar?.show()
        (requireActivity() as MainActivity).binding.bottomNav.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ticketRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = eventDetailAdapter
        }

        // Pull-to-refresh re-requests the same id. The results come back through the same three
        // observers below.
        viewBinding.ticketSwipeRefresh.setOnRefreshListener { viewModel.update(eventId.toString()) }

        // Tied to viewLifecycleOwner, so these observers detach when the view is destroyed and do
        // not pile up across view recreations.
        viewModel.loadingState.observe(viewLifecycleOwner) { bindRefreshing(viewBinding, it) }
        viewModel.dataState.observe(viewLifecycleOwner) { onTicketDataChanged(viewBinding, it) }

        viewModel.errorState.observe(viewLifecycleOwner) { onErrorTypeChanged(it) }
    }

    /**
     * Slides the view in or out from the bottom over 600 ms. beginDelayedTransition must run
     * before the visibility change so the framework captures the starting state and animates to
     * the new one.
     */
    private fun toggle(viewBind: ViewGroup, show: Boolean) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 600
        transition.addTarget(viewBind)

        TransitionManager.beginDelayedTransition(viewBind, transition)
        viewBind.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Several branches add keys to the caller's param bundle in place with also before passing it
     * on, so the caller's bundle receives those keys too.
     */
    fun navigateTo(destination: String, param: Bundle) {
        when (destination) {
            "message_dialog" -> {
                try {
                    // The click is logged before navigating, and both sit inside the try, so a
                    // navigate call that throws is logged instead of crashing the screen.
                    sendAnalyticsEvent("click")
                    NavigationHelper.findNavController(this).navigate(
                            R.id.messageDialogFragment,
                            param,
                            AnimationOptions.of(3)
                    )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }
            "login" -> NavigationHelper.findNavController(this).navigate(
                    R.id.loginDialogFragment,
                    param.also {
                        // Tags the login dialog's arguments with this screen as the origin.
                        it.putString("fromPage", "eventDetail")
                    },
                    AnimationOptions.of(3)
            )
            "order" -> {
                // Only internal events can open the order screen, and a sold-out one shows a toast
                // instead. The click analytics below are sent for internal, sold-out and other
                // events alike.
                if (viewModel.eventType == "internal") {
                    if (viewModel.isStockAvailable) {
                        NavigationHelper.findNavController(this).navigate(
                                R.id.eventTicketFragment,
                                param.also {
                                    it.putString("id", eventId.toString())
                                    it.putString(
                                            "title",
                                            viewModel.title
                                    )
                                    it.putString(
                                            "thumbnail",
                                            viewModel.thumbnail
                                    )
                                    it.putString(
                                            "venue",
                                            viewModel.venue
                                    )
                                    it.putString(
                                            "date",
                                            viewModel.eventDateCustom
                                    )
                                    it.putString(
                                            "time",
                                            viewModel.eventTimeCustom
                                    )
                                },
                                AnimationOptions.of(3)
                        )
                    } else {
                        Toast.makeText(requireContext(), "Maaf, Tiket sudah habis", Toast.LENGTH_SHORT)
                                .show()
                    }
                }
                sendAnalyticsEvent("click")
            }
            "map" -> {
                // geoLocation is expected as "lat,lng". For example, "-6.2,106.8" splits into two
                // parts and builds the query, while an empty string splits into one part and a
                // value with three parts also falls through to the toast.
                val list = viewModel.geoLocation.split(",")
                list.let {
                    if (it.size == 2) {
                        val geoUrl =
                                "http://maps.google.com/maps?q=loc:" + it[0] + "," + it[1] + " (" + viewModel.location + ")"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUrl))
                        // Targets the Maps activity explicitly, so the URL opens in that app
                        // rather than a chooser.
                        intent.setClassName(
                                "com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity"
                        )
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                                requireContext(),
                                "Maaf, Lokasi tidak ditemukan",
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            "share" -> {
                // Runs in the view's lifecycle scope, so leaving the screen cancels the share
                // flow.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Captured on the main thread before switching dispatchers.
                    val context = requireContext()
                    withContext(Dispatchers.IO) {
                        // submit().get() blocks until the thumbnail loads, which is why it runs on
                        // the IO dispatcher. The bitmap is discarded, and a failed load is only
                        // logged, so the share dialog opens either way.
                        val target = Glide.with(context)
                                .asBitmap()
                                .load(viewModel.thumbnail)
                                .submit()
                        try {
                            target.get()
                        } catch (e: Exception) {
                            Logger.logError(e.message)
                        } finally {
                            Glide.with(context).clear(target)
                        }
                    }

                    // The qualified this is needed because inside the coroutine lambda a plain
                    // this refers to the CoroutineScope.
                    NavigationHelper.findNavController(this@EventDetailFragment).navigate(
                            R.id.shareDialogFragment,
                            param.also {
                                it.putString("title", viewModel.title)
                                it.putString(
                                        "url",
                                        "https://app.portal.example/eventandticket/event/$eventId"
                                )
                                it.putString(
                                        "imageUrl",
                                        viewModel.thumbnail
                                )
                            },
                            AnimationOptions.of(3)
                    )
                }
            }
            "webview" -> {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(param.getString("url"))
                }.also { startActivity(it) }
            }
            "bookmark" -> {

            }
            else -> NavigationHelper.findNavController(this).navigateUp()
        }
    }

    /**
     * The helpers are static members of the companion. The private extensions are declared inside
     * the class scope, so they can reach the fragment's private members such as
     * setTicketBottomBar, utils and toggle.
     */
    companion object {
        @JvmStatic
        fun createEventDetailAdapter(fragment: EventDetailFragment) = EventDetailAdapter(fragment)

        @JvmStatic
        fun readEventIdArgument(fragment: EventDetailFragment) = fragment.arguments?.getString("id")

        @JvmStatic
        fun readClickedFromArgument(fragment: EventDetailFragment) = fragment.arguments?.getString("clickedFrom")

        private fun EventDetailFragment.bindRefreshing(
            ticketBinding: TicketBinding,
            isRefreshing: Boolean
        ) {
            RefreshViewUtils.setRefreshing(isRefreshing, ticketBinding.ticketSwipeRefresh)
        }

        private fun EventDetailFragment.onTicketDataChanged(
            ticketBinding: TicketBinding,
            list: List<EventDetailItemUiModel>
        ) {

            val ticketBar: BottomBarTicketBinding
            // Ended events hide the bar on every data delivery, whatever the flag's value.
            if (viewModel.eventStatus == "ended") {
                ticketBar =
                    (this.activity as MainActivity).binding.ticketBottomBar
                ticketBar.container.visibility = View.GONE
            } else {
                // The flag limits the bar setup and scroll listener to the first delivery, so
                // refreshes do not attach another listener.
                if (setTicketBottomBar) {
                    if (viewModel.eventType == "internal") {
                        (this.activity as MainActivity).updateTicketButton()
                        ticketBar =
                                (this.activity as MainActivity).binding.ticketBottomBar
                        ticketBar.container.visibility = View.VISIBLE
                        ticketBar.labelText.visibility = View.VISIBLE
                        ticketBar.labelText.text = "Harga mulai dari"
                        ticketBar.valueText.text =
                                utils.formatPrice(viewModel.price.toInt(), "event_ticket")

                        // Scrolling down (scrollY growing) slides the bar away, and scrolling up
                        // or an unchanged offset brings it back.
                        ticketBinding.ticketRecyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                            if (scrollY > oldScrollY) {
                                toggle(
                                    (this.activity as MainActivity).binding.ticketBottomBar
                                        .container,
                                    false
                                )
                            } else {
                                toggle(
                                    (this.activity as MainActivity).binding.ticketBottomBar
                                        .container,
                                    true
                                )
                            }
                        }
                    }

                    // Cleared for external events as well, so the flag means the first data
                    // delivery was handled, not that a bar is shown.
                    setTicketBottomBar = false
                }
            }

            // update data to adapter
            eventDetailAdapter.submitList(list)

            // Every delivery, including each pull-to-refresh, logs another view_event_detail
            // event.
            sendAnalyticsEvent("view_event_detail")
        }

        /**
         * Each error value the view model emits opens the message dialog, with the integer passed
         * on as "errorType".
         */
        private fun EventDetailFragment.onErrorTypeChanged(
            integer: Int
        ) {
            val bundle = Bundle()
            bundle.putInt("errorType", integer)
            navigateTo("message_dialog", bundle)
        }
    }
}
