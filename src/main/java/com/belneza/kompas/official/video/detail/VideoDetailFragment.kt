/*
 * Shows a single video's detail screen: a WebView loads the page whose URL the view model
 * supplies, and a RecyclerView lists items fed by the same view model. onCreate passes the video
 * id and category from the arguments to the view model and starts a load. onViewCreated then wires
 * LiveData observers for loading, list data, messages and the web URL, and swipe-to-refresh
 * repeats the load. Adapter rows call back into navigateTo with a destination string and a Bundle,
 * which routes to other screens, dialogs, bookmarking or reactions. The isBookmarked flag is read
 * from the local database when the view is built and is flipped by each bookmark action.
 */
package com.belneza.kompas.official.video.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import video.NavigationActions
import video.VideoDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import database.DatabaseHelper
import databinding.VideoDetailBinding
import interaction.InteractionViewModel
import res.ViewIds
import res.Strings
import util.ActivityChromeClient
import util.AppConfig
import util.Bookmark
import util.VideoPlaylist
import analytics.AnalyticsTracker
import tracking.AppsFlyerLogEvent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter's Navigator so list rows can request navigation through navigateTo.
 */
class VideoDetailFragment : Fragment(), VideoAdapter.Navigator {

    val viewModel: VideoDetailViewModel by viewModel()
    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity
     * that request it with activityViewModel and outlives this fragment.
     */
    private val bookmarkViewModel: InteractionViewModel by activityViewModel()

    private lateinit var viewBind: VideoDetailBinding
    /**
     * Set in onCreate and read in onViewCreated, which the fragment lifecycle always runs later.
     */
    private lateinit var mDbSql: DatabaseHelper
    private lateinit var appsFlyerLogEvent: AppsFlyerLogEvent

    private val adapter: VideoAdapter by lazy { createAdapter(this) }
    /**
     * True when "video.<videoId>" is among the stored bookmark ids. It decides whether the
     * bookmark action removes or adds, and it is flipped right after each action without waiting
     * for the store.
     */
    private var isBookmarked = false

    /**
     * Each argument is read once on first access and then cached; all of them are null if the
     * fragment has no arguments Bundle.
     */
    val videoId: String? by lazy { getVideoIdArgument(this) }
    val videoUrl: String? by lazy { getVideoUrlArgument(this) }
    val title: String? by lazy { getTitleArgument(this) }
    val thumb: String? by lazy { getThumbArgument(this) }
    /**
     * getLong yields 0 when the Bundle exists but has no "date" key, so null here only means there
     * are no arguments at all.
     */
    val date: Long? by lazy { getDateArgument(this) }
    val category: String? by lazy { getCategoryArgument(this) }

    private val dialogHelper = VideoPlaylist()
    private var analytics = AnalyticsTracker

    companion object {
        private fun createAdapter(fragment: VideoDetailFragment) =
            VideoAdapter(fragment)

        /**
         * Follows the same order as onCreate: id and category are set before update so the reload
         * uses them. A missing id or category reaches the view model as the text "null".
         */
        private fun refreshData(fragment: VideoDetailFragment) {
            fragment.viewModel.setVideoId(fragment.videoId.toString())
            fragment.viewModel.setCategory(fragment.category.toString())
            fragment.viewModel.update()
        }

        private fun updateRefreshing(binding: VideoDetailBinding, loading: Boolean) {
            binding.swipeRefreshLayout.isRefreshing = loading
        }

        /**
         * toList() hands the adapter a new list, so later changes to the caller's list do not
         * alter what was submitted.
         */
        private fun submitVideos(fragment: VideoDetailFragment, list: List<Any>) {
            fragment.adapter.submitList(list.toList())
        }

        private fun showToast(fragment: VideoDetailFragment, message: String) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Adds query parameters to the URL. For "v/1", a subscriber loads "v/1?pub=1&ads=off" and
         * anyone else loads "v/1?pub=1".
         */
        private fun loadWebUrl(webView: WebView, url: String) {
            if (AppConfig.isSubscribed()) {
                webView.loadUrl("$url?pub=1&ads=off")
            } else {
                webView.loadUrl("$url?pub=1")
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun onWebViewTouch(view: WebView, event: MotionEvent): Boolean {
            view.performClick()
            return false
        }

        private fun getVideoIdArgument(fragment: VideoDetailFragment) = fragment.arguments?.getString("video_id")
        private fun getVideoUrlArgument(fragment: VideoDetailFragment) = fragment.arguments?.getString("video_url")
        private fun getTitleArgument(fragment: VideoDetailFragment) = fragment.arguments?.getString("title")
        private fun getThumbArgument(fragment: VideoDetailFragment) = fragment.arguments?.getString("thumb")
        private fun getDateArgument(fragment: VideoDetailFragment) = fragment.arguments?.getLong("date")
        private fun getCategoryArgument(fragment: VideoDetailFragment) = fragment.arguments?.getString("category")
    }

    /**
     * Dispatches on the destination string sent by the adapter; an unknown string does nothing.
     * Most branches catch exceptions from navigation and pass on only the message, so a failed
     * navigation does not crash the screen.
     */
    override fun navigateTo(destination: String, param: Bundle) {
        when (destination) {
            "tags" -> {
                try {
                    c4.d_2.a(this).N(ViewIds.actionToTags, param)
                } catch (e: Exception) {
                    cl.a_2.a.b(e.message.toString())
                }
            }
            "login" -> {
                analytics.logScreenView("view_login", "video detail", "KG Media ID", "Login - KG Media ID")

                try {
                    c4.d_2.a(this).N(ViewIds.actionToLogin, param)
                } catch (e: Exception) {
                    cl.a_2.a.b(e.message.toString())
                }
            }
            "rolls" -> {
                // Opening through the "more" action always starts the rolls screen at the first
                // video; otherwise the index already in param is kept.
                if (param.getBoolean("action_more_clicked")) {
                    param.putInt("selectedVideoIndex", 0)
                }

                // The full id list from the view model goes along so the rolls screen can page
                // through the same videos.
                val lis = viewModel.getVideoIdList()
                val array: Array<String> = lis.toTypedArray()
                param.putStringArray("listVideoId", array)

                try {
                    c4.d_2.a(this).N(ViewIds.actionToRolls, param)
                } catch (e: Exception) {
                    cl.a_2.a.b(e.message.toString())
                }

            }
            "detail_video" -> {
                try {
                    c4.d_2.a(this).N(ViewIds.actionToDetailVideo, param)
                } catch (e: Exception) {
                    cl.a_2.a.b(e.message.toString())
                }
            }
            "share" -> {
                // Tied to the view lifecycle, so the coroutine is cancelled if the view is
                // destroyed first. Nothing happens when this fragment's video URL is null or
                // blank.
                viewLifecycleOwner.lifecycleScope.launch {
                    val videoUrl = this@VideoDetailFragment.videoUrl
                    if (!videoUrl.isNullOrBlank()) {
                        val videoTitle = this@VideoDetailFragment.title
                        val videoThumb = this@VideoDetailFragment.thumb

                        // Preload image ke cache di thread IO
                        withContext(Dispatchers.IO) {
                            // The thumbnail is fetched into Glide's cache before the share dialog
                            // opens, so the dialog can show it from the cache.
                            Glide.with(this@VideoDetailFragment.requireContext())
                                .asBitmap()
                                .load(videoThumb)
                                .preload()
                        }

                        appsFlyerLogEvent.logShare(this@VideoDetailFragment.videoUrl.toString())
                        // A null title or thumb reaches the dialog as the text "null" through
                        // toString().
                        val action = NavigationActions.navigateToShareDialog(
                            videoTitle.toString(),
                            videoUrl.toString(),
                            videoThumb.toString()
                        )
                        c4.d_2.a(this@VideoDetailFragment).R(action)
                    }
                }
            }
            "overflow" -> {
                try{
                    // The fields come from the clicked row's param, not from this fragment's
                    // arguments. A missing date reads as 0 and a missing string reads as "null".
                    val action = NavigationActions.navigateToArticleDialog(
                        false,
                        param.getString("video_id").toString(),
                        param.getString("video_category").toString(),
                        param.getString("video_title").toString(),
                        param.getLong("video_date"),
                        param.getString("video_thumb").toString(),
                        param.getString("video_url").toString()
                    )
                    c4.d_2.a(this).R(action)
                }catch (e: Exception) {
                    cl.a_2.a.b(e.message.toString())
                }
            }
            "bookmark" -> {
                // Removal goes through bookmarkViewModel when logged in and straight to the local
                // database otherwise, while adding always goes through bookmarkViewModel.
                if (isBookmarked){
                    if (AppConfig.isLoggedIn()){
                        bookmarkViewModel.deleteBookmark("video.$videoId")
                    }else{
                        mDbSql.deleteBookmark("video.$videoId")
                    }
                    // Removal and addition make the same logBookmark call, so the logged event
                    // itself does not show which one happened.
                    appsFlyerLogEvent.logBookmark("video.$videoId", "video",title,date ,thumb)
                    dialogHelper.showMessage(activity as MainActivity, Strings.bookmarkRemoved,null, -1)
                    isBookmarked=false
                }else{
                    // The id carries the "video." prefix so it matches the form checked against
                    // stored ids in onViewCreated.
                    val data = Bookmark(
                        id = "video.$videoId",
                        type = "video",
                        title = title,
                        date = date,
                        thumb = thumb,
                    )

                    bookmarkViewModel.addBookmark(data)
                    appsFlyerLogEvent.logBookmark("video.$videoId", "video",title,date ,thumb)
                    dialogHelper.showMessage(activity as MainActivity,Strings.bookmarkSaved,Strings.seeBookmarks,0)

                    // User fields are read with safe calls, so without a user the event carries
                    // null for them.
                    com.useinsider.insider.d_2.g.J("add_bookmark")
                        .h("kmp_uid", AppConfig.getUser()?.userId)
                        .h("kmp_lgn", AppConfig.getUser()?.loginType)
                        .h("subscription", AppConfig.isSubscribed().toString())
                        .h("guid", videoId)
                        .k()

                    analytics.logEvent("content_interaction", "save","list_artikel")
                    isBookmarked=true

                }
            }
            "show_description" -> {
                try{
                    c4.d_2.a(this).N(ViewIds.actionToDescription,param)
                }catch (e: Exception) {
                    cl.a_2.a.b(e.message.toString())
                }
            }
            "reaction" -> {
                // Only logged-in users can react; everyone else is sent to login with "video" as
                // the argument.
                if (AppConfig.isLoggedIn()) {
                    viewModel.sendReaction(param)
                } else {
                    c4.d_2.a(this).R(NavigationActions.navigateToLogin("video"))
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts before any view exists, so data may already be present when the observers
        // attach in onViewCreated.
        viewModel.setVideoId(videoId.toString())
        viewModel.setCategory(category.toString())
        viewModel.update()
        mDbSql = DatabaseHelper.getInstance(context)
        appsFlyerLogEvent = AppsFlyerLogEvent(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBind = VideoDetailBinding.inflate(inflater, container, false)
        return viewBind.root

    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, including returns from screens opened through
        // navigateTo. The cast requires the host activity to be MainActivity.
        analytics.logScreenView("view_video", "navbar", "video", "Video")
        (activity as MainActivity).updateToolbar(true, "", false)
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.viewBind

        //to prevent save duplicate bookmark id
        val bookmarkedList = mDbSql.getBookmarkIds()


        // The scan stops at the first match; a video that is not in the list leaves the flag
        // false.
        for (item in bookmarkedList) {
            if (item == "video.$videoId") {
                isBookmarked = true
                break
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@VideoDetailFragment.adapter
        }

        with(binding.swipeRefreshLayout) {
            setOnRefreshListener { refreshData(this@VideoDetailFragment) }
        }

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // registered afresh when the view is recreated, rather than piling up.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            updateRefreshing(binding, loading)
        }

        viewModel.dataState.observe(viewLifecycleOwner) { data ->
            submitVideos(this@VideoDetailFragment, data)
        }

        viewModel.getMessage().observe(viewLifecycleOwner) { error ->
            showToast(this@VideoDetailFragment, error)
        }

        binding.webView.apply {

            // The settings are passed on with value 2 only when the app is in dark mode and the
            // "FORCE_DARK" check passes.
            if (AppConfig.isDarkMode() && g5.h_2.a("FORCE_DARK")) {
                g5.f_2.b(settings, 2)
            }

            webViewClient = WebViewClient()
            webChromeClient = ActivityChromeClient(requireActivity())
            // The cache is cleared and caching is disabled, so each load fetches the page fresh.
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.setGeolocationEnabled(false)
            settings.needInitialFocus = false
            // Lets video in the page start playing without a user tap.
            settings.mediaPlaybackRequiresUserGesture = false

            // Each new URL from the view model reloads the page through loadWebUrl, which adds the
            // query parameters again.
            viewModel.getWebUrl().observe(viewLifecycleOwner) {
                loadWebUrl(this@apply, it)
            }

            setOnTouchListener { v, event ->
                onWebViewTouch(this@apply, event)
            }

        }
    }
}
