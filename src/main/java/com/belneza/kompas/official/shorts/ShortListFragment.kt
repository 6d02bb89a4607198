/*
 * Shows a grid of short videos from ShortListViewModel, with toolbar actions for search and
 * notifications. onCreate asks the view model for data. onViewCreated wires the grid,
 * pull-to-refresh and two LiveData observers: the loading state drives the refresh spinner, and
 * each data list is handed to the adapter. Navigation goes through navigateTo, which maps a string
 * key to a navigation action. For short_detail it also logs an analytics event and passes the view
 * model's video id list along with the tapped position.
 */
package com.belneza.kompas.official.shorts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.index.IndexFragmentDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentShortListBinding
import com.belneza.kompas.official.shorts.ShortListFragmentDirections
import com.belneza.kompas.official.shorts.ShortListViewModel
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import unnamed.Features
import unnamed.NavigationHelper
import unnamed.ShortItem

class ShortListFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var shortListViewBind: FragmentShortListBinding
    val viewModel: ShortListViewModel by viewModel()
    /**
     * Lives on the fragment rather than the view, so the same adapter is reused when the view is
     * recreated, for example after returning from the back stack.
     */
    private val adapter by lazy { ShortListAdapter(this) }
    private var analytics: Analytics = Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enable options menu for this fragment
        setHasOptionsMenu(true)
        // Runs once per fragment instance, not on every view recreation. The observers added in
        // onViewCreated still receive the latest LiveData value when they start.
        viewModel.update()
    }

    /**
     * Each cast assumes the host activity is MainActivity; any other host throws
     * ClassCastException.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as MainActivity).supportActionBar?.title = ""
        (activity as MainActivity).updateToolbar("Short", false, false)
        // Inflate the menu
        inflater.inflate(R.menu.shorts_menu, menu)

        if (Features.isBadgeEnabled()) {
            // The badge is attached to the notificationMenu item after the menu is inflated, so
            // that item exists in the toolbar.
            val badgeDrawable = BadgeDrawable.create(requireContext()).apply { isVisible = true }

            ((requireActivity() as MainActivity).binding.mainToolbar.kompascomToolbar as Toolbar).let { toolbar ->
                BadgeUtils.attachBadgeDrawable(badgeDrawable, toolbar, R.id.notificationMenu)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        shortListViewBind = FragmentShortListBinding.inflate(inflater, container, false)
        return shortListViewBind.root
    }

    /**
     * Returning true marks the item as handled; false lets other handlers see it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.searchMenu -> {
                navigateTo("search", hashMapOf())
                true
            }
            R.id.notificationMenu -> {
                navigateTo("notification_center", hashMapOf())
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid has three columns. SHORT items take one span, so three share a row, while every
        // other view type takes all three and fills its own row. For example, a header followed by
        // four shorts lays out as header, then three shorts, then one short.
        val gridLayout =
                GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false).apply {
                    spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    return if (adapter.getItemViewType(position) ==
                                                    ShortItem.ItemType.SHORT.code
                                    )
                                            1
                                    else 3
                                }
                            }
                }
        shortListViewBind.shortListRecyclerView.apply {
            layoutManager = gridLayout
            adapter = this@ShortListFragment.adapter
            addItemDecoration(ShortItemDecoration(requireContext(), viewModel.videoList))
        }
        // A swipe reruns the same update as onCreate, and the loading observer below turns the
        // spinner off.
        shortListViewBind.shortListSwipeRefreshLayout.setOnRefreshListener { viewModel.update() }
        // Bound to viewLifecycleOwner, so the observers end with the view and are not duplicated
        // when the view is rebuilt.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            shortListViewBind.shortListSwipeRefreshLayout.isRefreshing = loading
        }
        viewModel.dataState.observe(viewLifecycleOwner) { list -> adapter.submitList(list) }
    }

    /**
     * Unknown keys do nothing, and params is read only for short_detail. The "menu" branch uses
     * the same action as "notification_center".
     */
    fun navigateTo(destination: String, params: HashMap<String, String>) {
        when (destination) {
            "search" -> {
                val navController = NavigationHelper.findNavController(this)
                IndexFragmentDirections.navigateToSearch().also(navController::navigate)
            }
            "menu" -> {
                val navController = NavigationHelper.findNavController(this)
                ShortListFragmentDirections.navigateToNotificationCenter().also(navController::navigate)
            }
            "notification_center" -> {
                val navController = NavigationHelper.findNavController(this)
                ShortListFragmentDirections.navigateToNotificationCenter().also(navController::navigate)
            }
            "short_detail" -> {
                // The event is logged before navigation starts.
                analytics.logEvent2("short", "play", "navbar", "short")

                val navController = NavigationHelper.findNavController(this)
                // A missing video_position gives 0, and "4" gives 4. A non-numeric value throws
                // NumberFormatException from toInt.
                ShortListFragmentDirections.navigateToShort(
                                viewModel.listVideoId,
                                params["video_position"]?.toInt() ?: 0
                        )
                        .also(navController::navigate)
            }
        }
    }
}
