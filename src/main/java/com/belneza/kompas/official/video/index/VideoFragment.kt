/*
 * Runs the video index screen: a vertical video feed, a horizontal strip of video rolls,
 * pull-to-refresh, paging at the end of the feed, a toolbar menu and, for non-subscribers with ads
 * enabled, a top banner ad. The first loads start in onCreate, and onViewCreated then connects the
 * adapters to the VideoViewModel LiveData streams through observers bound to the view lifecycle.
 * Both adapters are built with the fragment itself. navigateTo turns a string key and a Bundle
 * into a NavController destination, catching any navigation exception. The menu items and the
 * navigateTo keys share that same string-keyed routing.
 */
package com.belneza.kompas.official.video.index

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cl.a_2
import com.belneza.kompas.official.MainActivity
import com.google.android.gms.ads.AdSize
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import common.MenuIds
import common.ViewIds
import databinding.FragmentVideoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.AdaptiveAdsView
import utils.AppConfig
import utils.defaultNavOptions
import videofeed.VideoAdapter
import videofeed.VideoRollAdapter
import videofeed.VideoViewModel
import java.util.concurrent.TimeUnit

class VideoFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists; an early read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVideoBinding

    /**
     * Koin resolves this view model for the fragment, so it outlives view recreation, and the data
     * loaded in onCreate stays available when the view is rebuilt.
     */
    val viewModel: VideoViewModel by viewModel()

    private var analytics: AnalyticsTracker = AnalyticsTracker

    /**
     * Both adapters are created on first access in onViewCreated and then reused for the
     * fragment's lifetime, including after the view is destroyed and recreated.
     */
    private val videoAdapter: VideoAdapter by lazy {
        VideoAdapter(this@VideoFragment)
    }

    private val rollAdapter: VideoRollAdapter by lazy {
        VideoRollAdapter(this@VideoFragment)
    }

    private val contentId: String? by lazy {
        arguments?.getString("id")
    }

    /**
     * Read from the argument bundle only once, on first access; the result is null when there are
     * no arguments or the key is absent.
     */
    private val tags: String? by lazy {
        arguments?.getString("tags")
    }

    private val slug: String? by lazy {
        arguments?.getString("slug")
    }

    /**
     * Passed as the slider tag on a default refresh; nothing in this class assigns it after
     * initialisation.
     */
    private var defaultTags = ""
    private var pendingQuery: String = ""

    /**
     * onCreate runs once per fragment instance, so returning from the back stack rebuilds the view
     * without fetching again. The initial slider load uses an empty tag string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadLatestVideos()
        viewModel.loadVideoSlider("")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Runs on every resume, so each return to this screen logs another view event.
        super.onResume()
        analytics.logEvent("view_video", "navbar", "video", "Video")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition is held back for at most 150 ms and starts on its own after that
        // timeout.
        postponeEnterTransition(150, TimeUnit.MILLISECONDS)

        addMenuProvider()

        binding.run {
            videoList.apply {
                layoutManager = LinearLayoutManager(this@VideoFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = videoAdapter
            }

            rollList.apply {
                layoutManager = LinearLayoutManager(this@VideoFragment.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = rollAdapter
            }

            // Reload by tag when one was passed in, otherwise reload the default feed
            swipeRefresh.setOnRefreshListener {
                if (getTags() != "" && getTags() != null) {
                    if (getTags() == null && getTags() == "") {
                        viewModel.loadVideosByTag(getSlug().toString())
                    } else {
                        viewModel.loadVideosByTag(getTags().toString())
                    }
                } else {
                    viewModel.loadLatestVideos()
                    viewModel.loadVideoSlider(defaultTags)
                }
                // Each refresh replaces the banner through loadDFPAd, under the same subscriber
                // and ad-enabled check as the first load.
                if (!AppConfig.isSubscriber() && AppConfig.isAdEnabled()) {
                    loadDFPAd()
                }
            }
        }

        // Binding every observer to viewLifecycleOwner removes it when the view is destroyed, so
        // no callback reaches a binding that is no longer current.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        viewModel.videoRollList().observe(viewLifecycleOwner) {
            rollAdapter.submitList(it)
        }

        viewModel.videoList().observe(viewLifecycleOwner) {
            // toList gives the adapter a new list instance on every emission, not the object the
            // LiveData holds.
            videoAdapter.submitList(it.toList())
        }

        // Load the next page once the list has been scrolled to its end
        videoAdapter.setOnReachEnd {
            // post queues the load on the RecyclerView's message queue, so it runs after the
            // current adapter callback returns rather than during it. The argument is always 0
            // here.
            binding.videoList.post {
                viewModel.loadMoreVideos(0)
            }
        }

        if (!AppConfig.isSubscriber() && AppConfig.isAdEnabled()) loadDFPAd()
    }

    /**
     * Keys that match no branch do nothing. Each navigate call is wrapped so that an exception
     * from NavController is passed to a_2.a.b instead of crashing, for example when a second tap
     * arrives after the destination has already changed.
     */
    fun navigateTo(destination: String, param: Bundle) {
        when (destination) {
            "tags" -> {
                try {
                    findNavController().navigate(
                        ViewIds.videoTagsFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
            "overflow" -> {
                try {
                    // A missing string key turns into the literal text "null" through toString,
                    // and a missing video_date reads as 0L.
                    findNavController().navigate(
                        Dir.navigateToArticleDialog(
                            false,
                            param.getString("video_id").toString(),
                            param.getString("video_category").toString(),
                            param.getString("video_title").toString(),
                            param.getLong("video_date"),
                            param.getString("video_thumb").toString(),
                            param.getString("video_url").toString()
                        )
                    )
                } catch (e: Exception) {
                    a_2.a.b("Multiple Touch Input")
                }
            }
            "detail_video" -> {
                try {
                    findNavController().navigate(
                        ViewIds.detailVideoFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
            "rolls" -> {
                // Clicking "more" forces the start index to 0. In every case the full list of
                // video ids is attached for the destination.
                if (param.getBoolean("action_more_clicked")) {
                    param.putInt("selectedVideoIndex", 0)
                }

                param.putStringArray("listVideoId", viewModel.videoIdList().toTypedArray())

                try {
                    findNavController().navigate(
                        ViewIds.videoRollsFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b("Multiple Touch Input")
                }
            }
            "webview" -> {
                try {
                    findNavController().navigate(
                        Dir.navigateToWebView(
                            param.getString("url").toString(),
                            param.getString("title").toString()
                        )
                    )
                } catch (e: Exception) {
                    a_2.a.b("Multiple Touch Input")
                }
            }
            "live" -> {
                try {
                    findNavController().navigate(
                        ViewIds.liveFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
            "notification" -> {
                try {
                    findNavController().navigate(
                        ViewIds.notificationFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
            "search" -> {
                try {
                    findNavController().navigate(
                        ViewIds.searchFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
            "setting" -> {
                try {
                    findNavController().navigate(
                        ViewIds.settingFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
            "menu" -> {
                try {
                    // This branch ignores param and always passes an empty string.
                    findNavController().navigate(
                        Dir.navigateToMenu("")
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
            "video_list" -> {
                try {
                    findNavController().navigate(
                        ViewIds.videoListFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    a_2.a.b(e.message.toString())
                }
            }
        }
    }

    private fun addMenuProvider() {
        // Because this is registered with viewLifecycleOwner and RESUMED, the items show only
        // while the fragment is resumed and are removed together with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MenuIds.toolbarMenu, menu)
                (activity as MainActivity).setupToolbar(true, "video", true)
                // A visible badge is attached to the notification action on the toolbar only when
                // AppConfig reports unread notifications.
                if (AppConfig.hasUnreadNotification()) {
                    val aBadge = BadgeDrawable.create(requireContext())
                    aBadge.isVisible = true
                    BadgeUtils.attachBadgeDrawable(
                        aBadge,
                        (requireActivity() as MainActivity).getBinding().toolbar.root,
                        ViewIds.actionNotification
                    )
                }
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                // Returning true consumes the click; false leaves unknown items to other menu
                // providers.
                return when (item.itemId) {
                    ViewIds.actionSearch -> {
                        navigateTo("search", Bundle())
                        true
                    }

                    ViewIds.actionNotification -> {
                        navigateTo("notification", Bundle())
                        true
                    }

                    ViewIds.actionMenu -> {
                        navigateTo("menu", Bundle())
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun loadDFPAd() {
        binding.run {
            // Old views are cleared first, so repeated refreshes replace the banner instead of
            // stacking several of them.
            adContainer.removeAllViews()
            // Two candidate sizes are offered, BANNER and LARGE_BANNER, for a placement labelled
            // "Video Index" at "TOP".
            val adaptiveAdsView = AdaptiveAdsView(
                requireContext(),
                "Video Index",
                "TOP",
                "YOUR_AD_UNIT_ID",
                arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER)
            )

            adaptiveAdsView.loadAd()
            adContainer.addView(adaptiveAdsView.getAdView())
        }
    }

    fun getDefaultTags(): String {
        return defaultTags
    }

    fun getSlug(): String? {
        return slug
    }

    /**
     * The refresh listener calls this to choose between loading by tag and loading the default
     * feed.
     */
    fun getTags(): String? {
        return tags
    }

    fun setPendingQuery(pendingQuery: String) {
        this.pendingQuery = pendingQuery
    }
}
