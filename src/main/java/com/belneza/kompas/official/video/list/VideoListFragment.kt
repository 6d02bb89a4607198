package com.belneza.kompas.official.video.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppLogger
import unnamed.FragmentMenuProvider
import unnamed.FragmentVideoListBinding
import unnamed.LifecycleState
import unnamed.ListStateHandler
import unnamed.LiveDataObserver
import unnamed.NavigateToArticleDialogArgs
import unnamed.NavigationHelper
import unnamed.PagedSearchModel
import unnamed.RecyclerScrollListener
import unnamed.RefreshListener
import unnamed.ToRollsDirections
import unnamed.VideoListAdapter
import unnamed.ViewBindingErrors
import unnamed.ViewFinder

/**
 * Loads one of three list kinds chosen by the "loadMode" argument and routes item actions to
 * navigation targets by a type string.
 */
class VideoListFragment : Fragment() {

    lateinit var viewBind: FragmentVideoListBinding

    private val viewModel: PagedSearchModel by viewModel()

    private val adapter by lazy { VideoListAdapter(this) }

    /**
     * Bundle.getInt returns 0 for a missing key, so loadMode is null only when there are no
     * arguments at all; arguments without "loadMode" select mode 0.
     */
    private val loadMode: Int? by lazy { arguments?.getInt("loadMode") }
    private val categoryId: String? by lazy { arguments?.getString("categoryId") }
    private val extraValue: String? by lazy { arguments?.getString("extraValue") }
    private val playlistId: String? by lazy { arguments?.getString("playlistId") }
    private val initialUrl: String? by lazy { arguments?.getString("initialUrl") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView runs it once per fragment instance, not again
        // each time the view is rebuilt. A null or unknown mode loads nothing.
        when (loadMode) {
            // A missing argument reaches the view model as the text "null", since toString() on a
            // null String? returns it.
            0 -> viewModel.loadById(initialUrl.toString())
            1 -> viewModel.searchByDateRange(playlistId.toString())
            2 -> viewModel.loadNext(categoryId.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_list, container, false)
        // Set to the id about to be looked up, so the error names the first view that was not
        // found.
        var missingId = R.id.videoListRecyclerView
        val recyclerView = ViewFinder.findChildViewById(R.id.videoListRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.videoListSwipeRefreshLayout
            val swipeRefreshLayout = ViewFinder.findChildViewById(R.id.videoListSwipeRefreshLayout, view) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                // Requires the layout root to be a LinearLayout; any other root throws
                // ClassCastException.
                val root = view as LinearLayout
                viewBind = FragmentVideoListBinding(root, recyclerView, swipeRefreshLayout)
                return root
            }
        }
        // When either view is missing, viewBind stays unassigned, and onViewCreated or onResume
        // reading it would throw UninitializedPropertyAccessException.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as MainActivity
        MainActivity.setAppBarState(activity, viewBind.videoListRecyclerView.id, 6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost = requireActivity()
        menuHost.addMenuProvider(FragmentMenuProvider(this, 9), viewLifecycleOwner, LifecycleState.RESUMED)

        val binding = viewBind
        val recyclerView = binding.videoListRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(RecyclerScrollListener(recyclerView, this, 1))
        binding.videoListSwipeRefreshLayout.setOnRefreshListener(RefreshListener(this, 6))
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // a rebuilt view does not get duplicate callbacks.
        viewModel.refreshState.observe(viewLifecycleOwner, LiveDataObserver(ListStateHandler(binding, 8), 20))
        viewModel.listState.observe(viewLifecycleOwner, LiveDataObserver(ListStateHandler(this, 9), 20))
    }

    /**
     * Unknown types are ignored. Every navigation failure is caught and logged, so a failed
     * navigation never crashes the fragment.
     */
    fun navigateTo(type: String, args: Bundle) {
        when (type) {
            "video_list" -> {
                try {
                    NavigationHelper.findNavController(this).navigateToId(R.id.videoListFragment, args, null)
                } catch (e: Exception) {
                    AppLogger.log(arrayOf<Any>())
                }
            }
            "video_detail" -> {
                try {
                    NavigationHelper.findNavController(this).navigateToId(R.id.videoDetailActivity, args, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "rolls" -> {
                try {
                    val navController = NavigationHelper.findNavController(this)
                    // Passes a copy of the items as they are at the moment of navigation.
                    val listArticle = viewModel.items.toTypedArray()
                    val sectionId = args.getString("targetId")
                    navController.navigateByDirections(ToRollsDirections(listArticle, sectionId))
                } catch (e: Exception) {
                    AppLogger.log(arrayOf<Any>())
                }
            }
            "overflow" -> {
                try {
                    val navController = NavigationHelper.findNavController(this)
                    // Missing strings arrive as "null". A missing "video_date" gives 0.
                    val videoId = args.getString("video_id").toString()
                    val category = args.getString("video_category").toString()
                    val title = args.getString("video_title").toString()
                    val dateMillis = args.getLong("video_date")
                    val imageUrl = args.getString("video_thumb").toString()
                    val videoUrl = args.getString("video_url").toString()
                    navController.navigateByDirections(
                        NavigateToArticleDialogArgs(false, videoId, category, title, dateMillis, imageUrl, videoUrl)
                    )
                } catch (e: Exception) {
                    AppLogger.log(arrayOf<Any>())
                }
            }
            else -> {}
        }
    }
}
