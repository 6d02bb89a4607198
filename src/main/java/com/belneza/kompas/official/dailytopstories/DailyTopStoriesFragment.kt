/*
 * Shows a vertical list of daily top stories from a view model and lets the user pull to reload
 * it. onCreate starts one load per fragment instance. onCreateView checks the layout before
 * binding it. onViewCreated attaches the adapter and the refresh listener, then observes
 * loadingState to switch the list and refresh states and dataState to hand items to the adapter.
 * The adapter is given the fragment, which lets it reach openDetail.
 */
package com.belneza.kompas.official.dailytopstories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentDailytopstoriesBinding
import unnamed.Errors
import unnamed.ErrorLogger
import unnamed.WebViewAction
import unnamed.NavigationHelper
import unnamed.ViewFinder

class DailyTopStoriesFragment : Fragment() {

    /**
     * Assigned in onCreateView only when every required view exists; onViewCreated reads it, so it
     * depends on that call having succeeded.
     */
    lateinit var binding: FragmentDailytopstoriesBinding

    /**
     * ViewModelProvider(this) scopes the model to this fragment; NONE adds no locking, so first
     * access must not race across threads.
     */
    val viewModelLazy: DailyTopStoriesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[DailyTopStoriesViewModel::class.java]
    }

    private val dailyTopStoriesAdapterLazy: DailyTopStoriesAdapter by lazy {
        DailyTopStoriesAdapter(this)
    }

    fun openDetail(url: String) {
        // If finding the controller or navigating fails, the error is logged and dropped instead
        // of being thrown out of the caller.
        try {
            NavigationHelper.findNavController(this).navigate(WebViewAction(url, "daily top stories"))
        } catch (e: Exception) {
            ErrorLogger.logError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts here rather than in onCreateView, so rebuilding the view after returning
        // from the back stack does not reload; results arrive through the observers set in
        // onViewCreated.
        viewModelLazy.update()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dailytopstories, container, false)
        // missingId follows the lookup in progress so the failure message names the first absent
        // view; e.g. a found list with no refresh layout leaves it at DTSSwipeRefreshLayout.
        var missingId = R.id.DTSRecyclerView
        val recyclerView = ViewFinder.findChildViewById(R.id.DTSRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.DTSSwipeRefreshLayout
            val swipeRefresh = ViewFinder.findChildViewById(R.id.DTSSwipeRefreshLayout, view) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                missingId = R.id.adsViewsDTS
                // The ads container is only checked for presence and is not kept.
                if ((ViewFinder.findChildViewById(R.id.adsViewsDTS, view) as RelativeLayout?) != null) {
                    val root = view as LinearLayout
                    binding = FragmentDailytopstoriesBinding.bind(root)
                    return root
                }
            }
        }
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        // Each resume reapplies this screen's toolbar settings, which requires the host activity
        // to be MainActivity.
        super.onResume()
        (requireActivity() as MainActivity).updateToolbar("", true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            DTSRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = dailyTopStoriesAdapterLazy
            }
            DTSSwipeRefreshLayout.setOnRefreshListener {
                // A swipe reruns the same update as onCreate.
                viewModelLazy.update()
            }
        }

        // While loading, the list is hidden, and swipe-to-refresh is disabled unless a swipe
        // started the load. Once loading ends, the list is shown again and swipe-to-refresh is
        // enabled.
        viewModelLazy.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.DTSRecyclerView.visibility = View.GONE

                if (!binding.DTSSwipeRefreshLayout.isRefreshing) {
                    binding.DTSSwipeRefreshLayout.isEnabled = false
                }
            } else {
                binding.apply {
                    DTSSwipeRefreshLayout.isRefreshing = false
                    DTSSwipeRefreshLayout.isEnabled = true
                    DTSRecyclerView.visibility = View.VISIBLE
                }
            }
        }
        // Both observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered afresh when it is recreated instead of piling up.
        viewModelLazy.dataState.observe(viewLifecycleOwner) { items ->
            dailyTopStoriesAdapterLazy.submitList(items)
        }
    }

}
