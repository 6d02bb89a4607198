package com.belneza.kompas.official.video.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.chip.ChipGroup
import java.util.concurrent.TimeUnit
import unnamed.AdListenerAdapter
import unnamed.AdViewHelper
import unnamed.AnimationOptions
import unnamed.Analytics
import unnamed.AqiItemBinding
import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.IndexMenuProvider
import unnamed.InsetsListener
import unnamed.LazyFactory
import unnamed.LazyMode
import unnamed.LifecycleState
import unnamed.Logger4
import unnamed.NavigateToArticleDialogArgs
import unnamed.NavigationHelper
import unnamed.ObserverWrapper
import unnamed.PagedSearchModel
import unnamed.RecyclerScrollListener
import unnamed.RollsNavDirections
import unnamed.SwipeRefreshListener
import unnamed.VideoIndexDataObserver
import unnamed.VideoIndexInitializer
import unnamed.VideoIndexObserver
import unnamed.VideoListAdapter
import unnamed.ViewFinder
import unnamed.ViewInsetsHelper
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider
import unnamed.WebViewAction

class VideoIndexFragment : Fragment() {

    lateinit var binding: AqiItemBinding
    /**
     * Built on first getViewModel() call, which is onCreate.
     */
    private val viewModelLazy = LazyFactory.createWithMode(LazyMode.NONE, ViewModelFactory(18, this, ViewModelOwnerProvider(this,
            13   )))
    /**
     * Each adapter is constructed only on the first access to its value.
     */
    private val adapter = LazyFactory.create(VideoIndexInitializer(0, this))
    private val tagsAdapter = LazyFactory.create(VideoIndexInitializer(1, this))
    private val rollsAdapter = LazyFactory.create(VideoIndexInitializer(2, this))
    private val menuAdapter = LazyFactory.create(VideoIndexInitializer(3, this))

    protected val analytics = Analytics.instance
    protected val sourceTag: String = ""
    private val extraAdapter = LazyFactory.create(VideoIndexInitializer(4, this))

    /**
     * Unchecked cast; throws if the factory yields anything other than PagedSearchModel.
     */
    fun getViewModel(): PagedSearchModel = viewModelLazy.value as PagedSearchModel

    fun loadDFPAd() {
        (binding.adContainer as RelativeLayout).removeAllViews()

        // The server may fill either 320x50 or 320x100.
        val adSizes = arrayListOf<AdSize>(AdSize.BANNER, AdSize.LARGE_BANNER).toTypedArray()
        AdManagerAdView(requireContext()).run {
            adUnitId = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID/"
            setAdSizes(*adSizes)
            AdViewHelper.setup(this)
            adListener = AdListenerAdapter(this, 1)
            (binding.adContainer as RelativeLayout).addView(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loaded in onCreate, not onViewCreated, so these requests run once per fragment instance
        // rather than on every view re-creation from the back stack.
        getViewModel().loadList()
        getViewModel().loadByQuery("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        // Tracks the first required view that could not be found
        var missingId = R.id.adViewVideoIndex
        val adViewVideoIndex = ViewFinder.findChildViewById(R.id.adViewVideoIndex, view) as RelativeLayout?;
        if(adViewVideoIndex != null){
            missingId = R.id.videoCategoryChipGroup
            val videoCategoryChipGroup = ViewFinder.findChildViewById(R.id.videoCategoryChipGroup, view) as ChipGroup?;
            if(videoCategoryChipGroup != null){
                missingId = R.id.videoIndexSwipeRefresh
                val videoIndexSwipeRefresh = ViewFinder.findChildViewById(R.id.videoIndexSwipeRefresh, view) as SwipeRefreshLayout?;
                if(videoIndexSwipeRefresh != null){
                    missingId = R.id.videoRecyclerView
                    val videoRecyclerView = ViewFinder.findChildViewById(R.id.videoRecyclerView, view) as RecyclerView?;
                    if(videoRecyclerView != null){
                        // The layout root must be a LinearLayout or this cast throws.
                        binding = AqiItemBinding(view as LinearLayout,adViewVideoIndex,videoCategoryChipGroup,videoIndexSwipeRefresh,videoRecyclerView, 7);
                        return view
                    }
                }

            }

        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId));
    // With a null view, onViewCreated is not invoked and binding stays uninitialized.
    return null;
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setAppBarState((binding.listView as RecyclerView).id, 6)
        analytics.logScreenView("view_video", "navbar", "video", "Video")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewInsetsHelper.applyInsetsListener(binding.rootView as LinearLayout, InsetsListener(this, false))
        // The enter transition starts after 150 ms even if startPostponedEnterTransition is never
        // called.
        postponeEnterTransition(150, TimeUnit.MILLISECONDS)
        // The provider is added while the view lifecycle is resumed, removed when it drops below
        // that, and dropped when the view is destroyed.
        requireActivity().addMenuProvider(IndexMenuProvider(this, 1), viewLifecycleOwner, LifecycleState.RESUMED)

        (binding.listView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@VideoIndexFragment.context, RecyclerView.VERTICAL, false)
            // Qualified because inside apply, a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@VideoIndexFragment.adapter.value as VideoListAdapter
            j(RecyclerScrollListener(this, this@VideoIndexFragment, 0))
        }

        (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener(SwipeRefreshListener(this))
        // Bound to viewLifecycleOwner so these observers are removed with the view and not stacked
        // on re-creation.
        getViewModel().videosState.observe(viewLifecycleOwner, ObserverWrapper(VideoIndexObserver(this, 0), 19))
        getViewModel().tagsState.observe(viewLifecycleOwner, ObserverWrapper(VideoIndexObserver(this, 1), 19))
        getViewModel().rollsState.observe(viewLifecycleOwner, ObserverWrapper(VideoIndexObserver(this, 2), 19))
        (adapter.value as VideoListAdapter).registerAdapterDataObserver(VideoIndexDataObserver(this, 2))
        // Ads load only for non-subscribers when allowAds is set.
        if (!AppPreferences.isSubscribed() && AppPreferences.allowAds) {
            loadDFPAd()
        }
    }

    /**
     * An unrecognized menu value does nothing. Each branch catches any exception, so a failed
     * navigation, such as a destination unreachable from the current one, is logged instead of
     * crashing.
     */
    fun navigateTo(menu: String, respectiveData: Bundle) {
        when (menu) {
            "detail_video" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.videoDetailActivity, respectiveData, AnimationOptions.create(3))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

            "video_list" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.videoListFragment, respectiveData, AnimationOptions.create(3))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

            "live" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.navigateToWebView, respectiveData, AnimationOptions.create(3))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

            "setting" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.settingsFragment, respectiveData, AnimationOptions.create(3))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

            "search" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.searchFragment, respectiveData, AnimationOptions.create(3))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }


            "notification" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.notificationCenterFragment, respectiveData, AnimationOptions.create(3))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

            "rolls" -> {
                try {
                    // Passes every item currently held by the view model; targetId is null if the
                    // key is absent.
                    NavigationHelper.findNavController(this).navigateByDirections(
                            RollsNavDirections(getViewModel().items.toTypedArray(), respectiveData.getString("targetId")))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

            "webview" -> {
                try {
                    NavigationHelper.findNavController(this).navigateByDirections(
                            WebViewAction(
                                    "${respectiveData.getString("url")}",
                                    "${respectiveData.getString("title")}",
                            )
                    )
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }
            "overflow" -> {
                try {
                    NavigationHelper.findNavController(this).navigateByDirections(
                            NavigateToArticleDialogArgs(
                                    false,
                                    "${respectiveData.getString("video_id")}",
                                    "${respectiveData.getString("video_category")}",
                                    "${respectiveData.getString("video_title")}",
                                    respectiveData.getLong("video_date"),
                                    "${respectiveData.getString("video_thumb")}",
                                    "${respectiveData.getString("video_url")}",
                            )
                    )
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }
            "tags" -> {
                try {
                    // Opens another instance of this index screen, using the tag arguments.
                    NavigationHelper.findNavController(this).navigate(R.id.videoIndexFragment, respectiveData, AnimationOptions.create(3))
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

            "menu" -> {
                try {
                    val navController = NavigationHelper.findNavController(this)
                    // Arguments of the menu action, hideNavbar defaults to true
                    val arguments = HashMap<String, Any?>()
                    arguments["destination"] = ""
                    val menuBundle = Bundle()
                    // The map only ever holds destination, so hideNavbar is always true and
                    // destination is always an empty string.
                    if (arguments.containsKey("hideNavbar")) {
                        menuBundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
                    } else {
                        menuBundle.putBoolean("hideNavbar", true)
                    }
                    if (arguments.containsKey("destination")) {
                        menuBundle.putString("destination", arguments["destination"] as String?)
                    }
                    // Null NavOptions means no animation, unlike the other branches.
                    navController.navigate(
                            R.id.navigateToMenu,
                            menuBundle,
                            null,
                    )
                } catch (error: Exception) {
                    Logger4.log(arrayOf<Any>());
                }
            }

        }
    }
}
