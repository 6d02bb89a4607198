/*
 * Shows the tickets of one transaction in a horizontal list, which MyTicketViewModel loads using
 * the transaction id from the fragment arguments. The load starts in onCreate, before any view
 * exists. onViewCreated then observes the view model's LiveData, which passes the latest loading
 * flag to the swipe-refresh indicator and the ticket list to the adapter. onCreateView builds the
 * view binding by hand, and onViewCreated depends on that binding.
 */
package com.belneza.kompas.official.events.myticket

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.MyTicketPreviewBinding
import unnamed.RefreshViewUtils
import unnamed.ViewFinder

class MyTicketPreviewFragment : Fragment() {

    private val myTicketPreviewAdapter     by lazy {MyTicketPreviewAdapter(this)}
    /**
     * Read once, on first access, from the arguments under ARGS_TRANSACTION_ID; it is null when
     * that argument was not supplied.
     */
    private val transactionId              by lazy {arguments?.getString(ARGS_TRANSACTION_ID)}
    private lateinit var viewBinding       : MyTicketPreviewBinding
    private val viewModel                  by viewModel<MyTicketViewModel>()

    private var logEvent : Analytics = Analytics

    /**
     * The provider is tied to the view lifecycle at RESUMED, so the "Tiket" toolbar without an up
     * arrow is applied each time the view resumes.
     */
    private fun addMenuProvider(){
        requireActivity().addMenuProvider(object : MenuProvider {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
                (activity as MainActivity).supportActionBar?.setTitle(" ")

                (activity as MainActivity).updateToolbar("Tiket", false, false)
            }

            // Returning false leaves every menu item selection to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, so recreating the view after a back-stack return does
        // not reload; the view model also ignores the call while a load is running.
        viewModel.showMyTicket(transactionId.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_ticket_preview, container, false)
        // Tracks which required child view is being looked up, for the error message
        var missingId = R.id.myTicketPreviewRecyclerView
        // missingId names the recycler until it is found, then the swipe layout, so the report
        // names whichever lookup failed.
        val recyclerView = ViewFinder.findChildViewById(R.id.myTicketPreviewRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.myTicketPreviewSwipeRefresh
            val swipeRefresh = ViewFinder.findChildViewById(R.id.myTicketPreviewSwipeRefresh, view) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                val root = view as LinearLayout
                viewBinding = MyTicketPreviewBinding(root, recyclerView, swipeRefresh)
                return root
            }
        }
        // A null view means onViewCreated is never called, so viewBinding is only read after it
        // was set.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    @SuppressLint("CommitTransaction")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        addMenuProvider()
        with(viewBinding) {
            recyclerView.run {
                layoutManager = (LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false))
                adapter = myTicketPreviewAdapter
            }

            swipeRefresh.setOnRefreshListener { }

            // The spinner shows while showMyTicket is in flight and hides once its success or
            // failure path sets loading to false.
            viewModel.loadingState.observe(viewLifecycleOwner) { RefreshViewUtils.setRefreshing(it, swipeRefresh) }

            viewModel.dataStatePreviewTicket.observe(viewLifecycleOwner) {
                myTicketPreviewAdapter.submitList(it)
            }

            val params = Bundle()
            params.putString("event_action", "view purchased_ticket")
            params.putString("content_category", "ticketing")
            params.putString("KGID", AppPreferences.user?.userId.toString())
            params.putString("JIXIEID", AppPreferences.jixieClientId.toString())
            params.putString("Subscription", AppPreferences.isSubscribed.toString())
            logEvent.mFirebaseAnalytics.logEvent("screen_view", params)

        }
    }

    companion object {
        private const val ARGS_TRANSACTION_ID   = "transaction_id"
    }

}
