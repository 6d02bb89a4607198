/*
 * Shows a vertical list of videos whose source is picked by the fragment arguments, and sends taps
 * from the list to other screens. The load is requested from PagedSearchModel in onCreate. Results
 * reach the screen only through its LiveData, which onViewCreated observes to fill the adapter and
 * drive the refresh spinner. The binding is built by hand in onCreateView and must exist before
 * onViewCreated and onResume use it. navigateTo is where every navigation from this screen goes.
 */
package com.belneza.kompas.official.video.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppLogger
import unnamed.ErrorReporter
import unnamed.FragmentVideoListBinding
import unnamed.NavigateToArticleDialogArgs
import unnamed.NavigationHelper
import unnamed.PagedSearchModel
import unnamed.RecyclerScrollListener
import unnamed.VideoRowAdapter
import unnamed.ViewFinder

class VideoListFragment : Fragment() {

    /**
     * Set only in onCreateView, and only once both required child views are found.
     */
    lateinit var viewBind: FragmentVideoListBinding

    val viewModel: PagedSearchModel by viewModel()

    /** A tapped video opens its watch page. */
    private val adapter by lazy { VideoRowAdapter { navigateTo("video_detail", it) } }

    /**
     * getInt yields 0 when the key is absent but arguments exist, so such a fragment takes the
     * loadById path; with no arguments at all this is null and nothing is loaded.
     */
    private val loadMode: Int? by lazy { arguments?.getInt("video_list_type") }
    /**
     * Each argument is read once, on first use; a missing key gives null, which the callers pass
     * on as the text "null" through toString().
     */
    private val categoryId: String? by lazy { arguments?.getString("id") }
    private val extraValue: String? by lazy { arguments?.getString("title") }
    private val playlistId: String? by lazy { arguments?.getString("tags") }
    private val initialUrl: String? by lazy { arguments?.getString("initialUrl") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance, not again
        // each time the view is rebuilt on return from the back stack.
        load()
    }

    /** Loads the list as its arguments name it; the swipe refresh loads it again. */
    private fun load() {
        // Mode 0 loads by the initial URL, 1 by the tags argument, 2 by the id argument; any other
        // value or null runs no load.
        when (loadMode) {
            0 -> viewModel.loadById(initialUrl.toString())
            1 -> viewModel.searchByDateRange(playlistId.toString())
            2 -> viewModel.loadNext(categoryId.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_list, container, false)
        // Tracks which lookup failed so the error names the right view: it starts as the recycler
        // view and moves to the swipe layout once the recycler is found.
        var missingId = R.id.videoListRecyclerView
        val recyclerView = ViewFinder.findChildViewById(R.id.videoListRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.videoListSwipeRefreshLayout
            val swipeRefreshLayout = ViewFinder.findChildViewById(R.id.videoListSwipeRefreshLayout, view) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                val root = view as LinearLayout
                viewBind = FragmentVideoListBinding(root, recyclerView, swipeRefreshLayout)
                return root
            }
        }
        // When either view is absent, the error is reported and no view is returned, so
        // onViewCreated is not called for this fragment.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as MainActivity
        activity.setAppBarState(viewBind.videoListRecyclerView.id, 6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost = requireActivity()
        // The toolbar names the list (FragmentMenuProvider's kind 9): "Tag" for a tag's videos, else its title.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

            override fun onMenuItemSelected(menuItem: MenuItem) = false

            // Runs each time the menu is prepared; the provider is tied to the view lifecycle and
            // is active only while the view is resumed.
            override fun onPrepareMenu(menu: Menu) =
                (requireActivity() as MainActivity).updateToolbar(if (loadMode == 1) "Tag" else extraValue.toString(), false, false)
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val binding = viewBind
        val recyclerView = binding.videoListRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(RecyclerScrollListener(recyclerView, this, 1))
        // A pull to refresh repeats the same load chosen in onCreate; the spinner stops only when
        // refreshState emits false.
        binding.videoListSwipeRefreshLayout.setOnRefreshListener { load() }
        viewModel.refreshState.observe(viewLifecycleOwner) { binding.videoListSwipeRefreshLayout.isRefreshing = it }
        viewModel.listState.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    /**
     * Dispatches by type string; each destination has its own try, so a navigate that fails, for
     * example because the destination is not reachable from the current one, is logged and leaves
     * the user here. Unknown types do nothing.
     */
    fun navigateTo(type: String, args: Bundle) {
        when (type) {
            "video_list" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.videoListFragment, args, null)
                } catch (e: Exception) {
                    AppLogger.log(e)
                }
            }
            "video_detail" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.videoDetailActivity, args, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "rolls" -> {
                try {
                    // The rolls list (ToRollsDirections, with the rolls held and the one to show).
                    NavigationHelper.findNavController(this).navigate(R.id.navigateToShortList, args, null)
                } catch (e: Exception) {
                    AppLogger.log(e)
                }
            }
            "overflow" -> {
                try {
                    val navController = NavigationHelper.findNavController(this)
                    // A missing string key becomes the text "null" and a missing video_date
                    // becomes 0, so the dialog still opens with incomplete arguments.
                    val videoId = args.getString("video_id").toString()
                    val category = args.getString("video_category").toString()
                    val title = args.getString("video_title").toString()
                    val dateMillis = args.getLong("video_date")
                    val imageUrl = args.getString("video_thumb").toString()
                    val videoUrl = args.getString("video_url").toString()
                    navController.navigate(
                        NavigateToArticleDialogArgs(false, videoId, category, title, dateMillis, imageUrl, videoUrl)
                    )
                } catch (e: Exception) {
                    AppLogger.log(e)
                }
            }
            else -> {}
        }
    }
}
