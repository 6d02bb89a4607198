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
import unnamed.DailyTopStoriesAdapter
import unnamed.DailyTopStoriesViewModel
import unnamed.ErrorHelper
import unnamed.ErrorLogger
import unnamed.NavigateToWebview
import unnamed.NavigationHelper
import unnamed.TopikPilihanBinding
import unnamed.ViewLookup

class DailyTopStoriesFragment : Fragment() {

    lateinit var binding: TopikPilihanBinding

    /**
     * Created on first access, which is onCreate, so it is scoped to this fragment and survives
     * view recreation. NONE skips locking because it is only touched from main-thread lifecycle
     * callbacks and listeners.
     */
    private val viewModelLazy: DailyTopStoriesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[DailyTopStoriesViewModel::class.java]
    }

    /**
     * One adapter per fragment instance, so a recreated view reattaches the same adapter and its
     * items.
     */
    private val dailyTopStoriesAdapterLazy: DailyTopStoriesAdapter by lazy {
        DailyTopStoriesAdapter(::openDetail)
    }

    /**
     * Navigation failures are logged instead of thrown, so a tap made while navigation is not
     * possible does not crash the screen.
     */
    fun openDetail(url: String) {
        try {
            NavigationHelper.findNavController(this).navigate(NavigateToWebview(url, "daily top stories"))
        } catch (e: Exception) {
            ErrorLogger.logError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads in onCreate rather than onViewCreated, so returning from the back stack keeps the
        // existing result; only a swipe triggers a reload.
        viewModelLazy.update()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dailytopstories, container, false)
        // missingId always holds the ID of the view being looked up, so the failure message names
        // the first one absent.
        var missingId = R.id.DTSRecyclerView
        val recyclerView = ViewLookup.findChildView(R.id.DTSRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.DTSSwipeRefreshLayout
            val swipeRefresh = ViewLookup.findChildView(R.id.DTSSwipeRefreshLayout, view) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                missingId = R.id.adsViewsDTS
                // The ads container is only checked for presence and is not kept in the binding.
                if ((ViewLookup.findChildView(R.id.adsViewsDTS, view) as RelativeLayout?) != null) {
                    // The layout's root must be a LinearLayout, or this cast throws.
                    val root = view as LinearLayout
                    binding = TopikPilihanBinding(root, recyclerView, swipeRefresh)
                    return root
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateToolbar(title = "", isShowToolbar = true, isShowBottomNav = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = dailyTopStoriesAdapterLazy
            }
            swipeRefresh.setOnRefreshListener {
                viewModelLazy.update()
            }
        }

        // While loading, the list is hidden. Once loading ends, the list is shown again and
        // swipe-to-refresh is left disabled.
        viewModelLazy.dailyTopStoriesLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.apply {
                    swipeRefresh.isRefreshing = false
                    swipeRefresh.isEnabled = true
                    recyclerView.visibility = View.VISIBLE
                }

                if (!binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isEnabled = false
                }
            }
        }
        // Each result replaces the adapter's items. Title taps go to the same openDetail used by
        // the constructor.
        viewModelLazy.dailyTopStoriesResult.observe(viewLifecycleOwner) { topicStoriesModel ->
            dailyTopStoriesAdapterLazy.setItems(
                topicStories = topicStoriesModel.topicStoriesResult,
                currentTimeMillis = topicStoriesModel.currentTimeMillis,
                onTitleClicked = ::openDetail,
                onClearStories = {}
            )
        }
    }

}
