/*
 * Shows the video tab: a list of the latest videos, category and playlist chips with an optional
 * Rolls chip, pull-to-refresh and, for unsubscribed users when ads are allowed, a banner ad.
 * onCreate starts the view model's loads once per fragment instance. onViewCreated attaches a
 * lazily built VideoRowAdapter to the list and observes the view model's video, tag, rolls and
 * refresh streams, which feed showVideos, showTags, showRolls and the spinner. Every tap ends in
 * navigateTo, which maps a string key to a navigation destination. onCreateView must set binding
 * before onViewCreated and onResume read it, and onDestroyView removes the adapter data observer
 * that onViewCreated registers.
 */
package com.belneza.kompas.official.video.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.concurrent.TimeUnit
import unnamed.AnimationOptions
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider
import unnamed.Analytics
import unnamed.AqiItemBinding
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.IndexMenuProvider
import unnamed.InsetsListener
import unnamed.NavigateToArticleDialogArgs
import unnamed.NavigationHelper
import unnamed.ObserverWrapper
import unnamed.PagedSearchModel
import unnamed.RecyclerScrollListener
import unnamed.RollsItem
import unnamed.VideoCategory
import unnamed.VideoDetailItem
import unnamed.VideoRowAdapter
import unnamed.ViewFinder
import unnamed.WebViewAction

class VideoIndexFragment : Fragment() {

    /**
     * Set only when all four required views are found; if onCreateView returned null, any later
     * read throws.
     */
    lateinit var binding: AqiItemBinding
    /**
     * Created on the first getViewModel call; NONE means no locking, which holds as long as it is
     * first reached from a single thread, as lifecycle callbacks are.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(18, this, ViewModelOwnerProvider(this, 13)))
    /**
     * The adapter is constructed only on the first access to its value. A tapped video opens its
     * watch page.
     */
    private val adapter = lazy { VideoRowAdapter { navigateTo("detail_video", it) } }
    /**
     * Kept so onDestroyView can unregister the same instance: the adapter is a fragment property
     * that outlives each view, so without this every recreated view would add another observer.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Shared Analytics object used for the screen-view log in onResume.
     */
    protected val analytics = Analytics
    protected val sourceTag: String = ""

    /**
     * Every call returns the single instance held by viewModelLazy, cast to PagedSearchModel.
     */
    fun getViewModel(): PagedSearchModel = viewModelLazy.value as PagedSearchModel

    /**
     * Clears the ad container first, so calling this again replaces the banner rather than
     * stacking a second one.
     */
    fun loadDFPAd() {
        (binding.adContainer as RelativeLayout).removeAllViews()

        // Either a standard banner or a large banner may be served into the same view.
        val adSizes = arrayListOf<AdSize>(AdSize.BANNER, AdSize.LARGE_BANNER).toTypedArray()
        AdManagerAdView(requireContext()).run {
            adUnitId = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID/"
            setAdSizes(*adSizes)
            ErrorReporter.loadAd(this)
            (binding.adContainer as RelativeLayout).addView(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not once per view, so rebuilding the view after back
        // navigation does not repeat these loads.
        getViewModel().loadList()
        // The same call serves as the pull-to-refresh action set in onViewCreated.
        getViewModel().loadByQuery("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        // Tracks the first required view that could not be found
        var missingId = R.id.adViewVideoIndex
        // Each step sets missingId to the id about to be looked up, so a failure reports the first
        // absent view.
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
                        binding = AqiItemBinding(view as LinearLayout,adViewVideoIndex,videoCategoryChipGroup,videoIndexSwipeRefresh,videoRecyclerView, 7);
                        return view
                    }
                }

            }

        }
        // Reached only when a lookup returned null; returning null leaves binding unset.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId));
    return null;
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setAppBarState((binding.listView as RecyclerView).id, 6)
        // Logged on every resume, so returning to the tab counts as another screen view.
        analytics.logScreenView("view_video", "navbar", "video", "Video")
    }

    override fun onDestroyView() {
        // The observer is dropped together with the view, while the adapter itself is kept for the
        // next view.
        dataObserver?.let { (adapter.value as VideoRowAdapter).unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView as LinearLayout, InsetsListener(this, false))
        // Waits at most 150 ms: if no rows are inserted by then, the transition starts anyway.
        postponeEnterTransition(150, TimeUnit.MILLISECONDS)
        // The provider is added while the view lifecycle is resumed, removed when it drops below
        // that, and dropped when the view is destroyed.
        // The home's toolbar menu (kind 1): its items open search, notifications and the menu from here.
        requireActivity().addMenuProvider(IndexMenuProvider(this, 1), viewLifecycleOwner, Lifecycle.State.RESUMED)

        (binding.listView as RecyclerView).apply {
            // Vertical and not reversed.
            layoutManager = LinearLayoutManager(this@VideoIndexFragment.context, RecyclerView.VERTICAL, false)
            // The same adapter instance is attached to each new RecyclerView, so its rows survive
            // a rebuild of the view.
            adapter = this@VideoIndexFragment.adapter.value as VideoRowAdapter
            addOnScrollListener(RecyclerScrollListener(this, this@VideoIndexFragment, 0))
        }

        (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener { getViewModel().loadByQuery("") }
        // The casts to typed lists are unchecked, so a stream carrying other element types fails
        // only when an item is used.
        getViewModel().videosState.observe(viewLifecycleOwner, ObserverWrapper({ showVideos(it as List<VideoDetailItem>) }, 19))
        getViewModel().tagsState.observe(viewLifecycleOwner, ObserverWrapper({ showTags(it as List<VideoCategory>) }, 19))
        getViewModel().rollsState.observe(viewLifecycleOwner, ObserverWrapper({ showRolls(it as List<RollsItem>) }, 19))
        getViewModel().refreshState.observe(viewLifecycleOwner) { (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = it }
        val observer = object : RecyclerView.AdapterDataObserver() {
            // The postponed enter transition starts once the first videos are in the list.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = startPostponedEnterTransition()
        }
        dataObserver = observer
        (adapter.value as VideoRowAdapter).registerAdapterDataObserver(observer)
        // The banner is requested only for users without a subscription and only when ads are
        // allowed.
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            loadDFPAd()
        }
    }

    /** The latest videos (VideoIndexObserver's kind 0). */
    private fun showVideos(videos: List<VideoDetailItem>) = adapter.value.submitList(videos)

    /**
     * The categories and playlists as chips (kind 1): a category opens the videos tagged with it, a
     * playlist its videos, as the home's video links open them.
     */
    private fun showTags(tags: List<VideoCategory>) {
        // Rebuilds the whole chip row on each call; because showRolls calls it too, whichever of
        // tags or rolls arrives last leaves both in place. Example: the tags News and Sport plus
        // one roll give three chips, News, Sport and Rolls, in that order.
        val chips = binding.chipGroup as ChipGroup
        chips.removeAllViews()
        tags.forEach { tag ->
            chips.addView(Chip(requireContext()).apply {
                text = tag.name
                setOnClickListener {
                    navigateTo("video_list", Bundle().apply {
                        // A playlist chip opens its list by id and title (type 2); any other type
                        // is treated as a tag filter by ref_id (type 1).
                        if (tag.type == "playlist") {
                            putString("id", tag.ref_id)
                            putString("title", tag.name)
                            putInt("video_list_type", 2)
                        } else {
                            putString("tags", tag.ref_id)
                            putInt("video_list_type", 1)
                        }
                    })
                }
            })
        }
        // Reads the view model's items rather than the list given to showRolls, and passes only
        // the first roll's rollsId as targetId.
        val rolls = getViewModel().items
        if (rolls.isNotEmpty()) {
            chips.addView(Chip(requireContext()).apply {
                text = "Rolls"
                setOnClickListener { navigateTo("rolls", Bundle().apply { putString("targetId", (rolls[0] as RollsItem).rollsId) }) }
            })
        }
    }

    /** The rolls (kind 2): a "Rolls" chip after the categories opens them when there are any. */
    private fun showRolls(rolls: List<RollsItem>) = showTags(getViewModel().tagsState.value.orEmpty())

    /**
     * Maps a key to a destination, and for the id-based routes forwards respectiveData as the
     * arguments; an unknown key does nothing. Each navigate sits in its own try, so a destination
     * the controller cannot reach, for which navigate throws IllegalArgumentException, is logged
     * instead of crashing.
     */
    fun navigateTo(menu: String, respectiveData: Bundle) {
        when (menu) {
            "detail_video" -> {
                try {
                    // Reached from a tapped row through the adapter's click lambda.
                    NavigationHelper.findNavController(this).navigate(R.id.videoDetailActivity, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

            "video_list" -> {
                try {
                    // Reached from the category and playlist chips, with the bundle built in
                    // showTags.
                    NavigationHelper.findNavController(this).navigate(R.id.videoListFragment, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

            "live" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.navigateToWebView, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

            "setting" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.settingsFragment, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

            "search" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.searchFragment, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }


            "notification" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.notificationCenterFragment, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

            "rolls" -> {
                try {
                    // Passes every item currently held by the view model; targetId is null if the
                    // key is absent.
                    // The rolls list (RollsNavDirections, with the rolls held and the one to show).
                    NavigationHelper.findNavController(this).navigate(R.id.navigateToShortList, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

            "webview" -> {
                try {
                    // A missing url or title key becomes the text "null" through the string
                    // templates.
                    NavigationHelper.findNavController(this).navigate(
                            WebViewAction(
                                    "${respectiveData.getString("url")}",
                                    "${respectiveData.getString("title")}",
                            )
                    )
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }
            "overflow" -> {
                try {
                    // Missing string keys become "null", and a missing video_date becomes 0, the
                    // default of Bundle.getLong.
                    NavigationHelper.findNavController(this).navigate(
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
                    AppLogger.log(error)
                }
            }
            "tags" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(R.id.videoIndexFragment, respectiveData, AnimationOptions.of(3))
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

            "menu" -> {
                try {
                    // respectiveData is not used here; the menu bundle is built from the local
                    // map.
                    val navController = NavigationHelper.findNavController(this)
                    // Arguments of the menu action, hideNavbar defaults to true
                    val arguments = HashMap<String, Any?>()
                    arguments["destination"] = ""
                    val menuBundle = Bundle()
                    // The map never holds hideNavbar, so hideNavbar is always put as true.
                    if (arguments.containsKey("hideNavbar")) {
                        menuBundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
                    } else {
                        menuBundle.putBoolean("hideNavbar", true)
                    }
                    if (arguments.containsKey("destination")) {
                        menuBundle.putString("destination", arguments["destination"] as String?)
                    }
                    // Null nav options give the default transition, unlike the AnimationOptions
                    // used by the other routes.
                    navController.navigate(
                            R.id.navigateToMenu,
                            menuBundle,
                            null,
                    )
                } catch (error: Exception) {
                    AppLogger.log(error)
                }
            }

        }
    }
}
