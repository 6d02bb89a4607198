/*
 * Runs a video detail screen: an ExoPlayer with IMA ads at the top, a RecyclerView of detail items
 * below, and bottom sheets for quality and speed. onCreate reads the video id and category from
 * the intent and calls viewModel.update(). The LiveData observers then drive the swipe-refresh
 * spinner, the adapter list and the bookmark row, and onDataChanged starts playback once the data
 * is loaded. A player exists only between onStart and onStop; the resume position and the quality
 * and speed choices live in VideoDetailViewModel so they outlast each rebuild. Adapter actions
 * come back through navigateTo, which dispatches on a destination string.
 */
package com.belneza.kompas.official.video.detail

import analytics.AnalyticsTracker
import android.app.PictureInPictureParams
import android.app.PictureInPictureUiState
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.BookmarkViewModel
import app.R
import bookmark.BookmarkState
import com.bumptech.glide.Glide
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.AppConfig
import common.NavAnimations
import common.PlaybackEvent
import common.VideoPlaylist
import databinding.ActivityNewVideoDetailBinding
import detailmodel.SpeedOption
import detailmodel.TrackOption
import detailmodel.VideoDetailItem
import interaction.InteractionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.PlaybackListener
import tracking.VideoAnalytics
import videodetail.ArticleDialogDirections
import videodetail.NavigationActions
import videodetail.VideoDetailViewModel

@UnstableApi
class NewVideoDetailActivity : AppCompatActivity(), VideoDetailAdapter.NavigationListener {
    private val hlsUrl = "https://cdn.example/1002/1883528/HLS/master.m3u8"
    private val liveUrl = "https://live.example/live/index.m3u8"
    private val adTagUrlSample = "https://pubads.g.doubleclick.net/gampad/ads?iu=/21775744923/external/single_ad_samples&sz=640x480&cust_params=sample_ct%3Dlinear&ciu_szs=300x250%2C728x90&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&correlator="
    private val adTagUrlApps = "https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE/YOUR_APPS_AD_UNIT&description_url=http%3A%2F%2Fsite.example&tfcd=0&npa=0&sz=640x480&ciu_szs=320x394&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&correlator="
    /**
     * The ad tag that loadMedia attaches as the media item's ads configuration, only for users who
     * are not premium and have ads enabled.
     */
    private val adTagUrlVideo = "https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE/YOUR_VIDEO_AD_UNIT&description_url=https%3A%2F%2Fportal.example&tfcd=0&npa=0&sz=640x480&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&correlator="
    /**
     * Its dp call supplies the row padding in the quality and speed dialogs.
     */
    private var node = VideoPlaylist()

    /**
     * Koin resolves this lazily on first access. It keeps the current video, the positions, the
     * fullscreen flag, the quality label and the speed, so these survive each player rebuild.
     */
    val viewModel: VideoDetailViewModel by viewModel()
    private val bookmarkViewModel: BookmarkViewModel by viewModel()
    private val interactionViewModel: InteractionViewModel by viewModel()

    /**
     * Built lazily with this activity as its NavigationListener, so row clicks call navigateTo.
     */
    val adapter: VideoDetailAdapter by lazy { VideoDetailAdapter(this) }
    /**
     * Created once on first use, when onCreate builds the ads loader.
     */
    private val imaSettings: ImaSdkSettings by lazy { createImaSettings() }

    /**
     * Built in onCreate and kept until onDestroy, while players are rebuilt in onStart and onStop.
     * setPlayer ties it to the current player and clears it on release.
     */
    private var adsLoader: ImaAdsLoader? = null

    lateinit var navController: NavController

    private val analytics: AnalyticsTracker = AnalyticsTracker

    private lateinit var binding: ActivityNewVideoDetailBinding

    /**
     * Null outside onStart..onStop, so every use goes through a null-safe call and does nothing
     * while no player exists.
     */
    private var player: ExoPlayer? = null

    /**
     * Swipe-to-refresh reruns the view model load; the result comes back through the dataState
     * observer.
     */
    private fun onRefresh(activity: NewVideoDetailActivity) {
        activity.viewModel.update()
    }

    private fun getInteractionViewModel(): InteractionViewModel {
        return interactionViewModel
    }

    private fun getBookmarkViewModel(): BookmarkViewModel {
        return bookmarkViewModel
    }

    /**
     * Toggles the mode: the branch is chosen from viewModel.isFullscreen. Orientation compares the
     * player's two size values and falls back to 16 and 9 when there is no player. The fallback
     * gives landscape; a pair such as 1080 and 1920 gives portrait.
     */
    private fun applyFullscreen(fullscreen: Boolean) {
        val w = player?.b()?.w ?: 16
        val h = player?.b()?.x ?: 9
        val orientation = if (w > h) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (!viewModel.isFullscreen) {
            // MASUK FULLSCREEN
            binding.recyclerView.visibility = View.GONE
            // Immersive sticky hides the status and navigation bars; a swipe shows them only
            // briefly.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            requestedOrientation = orientation
            // The player is stretched over the whole window after the list is hidden.
            val flp = binding.playerView.layoutParams
            flp.width = ViewGroup.LayoutParams.MATCH_PARENT
            flp.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.playerView.layoutParams = flp
            // Saved last so the next call takes the exit branch.
            viewModel.setFullscreen(true)
        } else {
            // KELUAR FULLSCREEN
            binding.recyclerView.visibility = View.VISIBLE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            val flp = binding.playerView.layoutParams
            flp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // In ConstraintLayout a height of 0 means match-constraints, so the layout's
            // constraints size the player again.
            flp.height = 0
            binding.playerView.layoutParams = flp
            viewModel.setFullscreen(false)
        }
    }

    private fun onAdEvent(e: AdEvent) {
        when (e.type) {
            AdEvent.AdEventType.LOADED -> Unit
            else -> Unit
        }
    }

    private fun getImaSettings(): ImaSdkSettings {
        return imaSettings
    }

    /**
     * Wraps onAdEvent as the IMA listener passed to the ads loader builder in onCreate.
     */
    fun getAdEventListener(): AdEvent.AdEventListener {
        return AdEvent.AdEventListener { event ->
            onAdEvent(event)
        }
    }

    /**
     * Uses the ImaSdkFactory singleton; reached only through the lazy imaSettings, so it runs at
     * most once.
     */
    private fun createImaSettings(): ImaSdkSettings {
        return ImaSdkFactory.getInstance().createImaSdkSettings()
    }

    /**
     * Every ads configuration gets the same loader. The provider is asked only after initPlayer,
     * by which time onCreate has built it.
     */
    private fun onAdsLoaderRequested(
        activity: NewVideoDetailActivity,
        adsConfiguration: MediaItem.AdsConfiguration
    ): AdsLoader? = activity.adsLoader

    private fun onSettingsClicked(activity: NewVideoDetailActivity, view: View) = activity.showSettingsDialog()

    /**
     * delta is the distance since the previous report: a stored 10000 ms and a new 15000 ms give a
     * delta of 5000 and store 15000. A seek back gives a negative delta. The position is stored
     * even when there is no current video to report.
     */
    private fun onPlaybackProgress(activity: NewVideoDetailActivity, e: PlaybackEvent, position: Long) {
        val delta = position - activity.viewModel.playerPosition
        activity.viewModel.playerPosition = position

        val data = activity.viewModel.currentVideo ?: return

        VideoAnalytics.track(
            data.title,
            data.id.replace("video.", ""),
            data.category,
            data.duration,
            position,
            delta,
            e.isPlaying()
        )
    }

    /**
     * Called on every navigation change. The four listed destinations get one action-bar call and
     * all other destinations get the other; without an action bar nothing happens.
     */
    private fun onPageVisibilityChanged(activity: NewVideoDetailActivity, destination: Int) {
        val ab = activity.supportActionBar

        when (destination) {
            R.id.videoDetailFragment, R.id.descriptionDialogFragment, R.id.iptv_list_carousel, R.id.navigation_dfp_dialog -> ab?.k()
            else -> ab?.C()
        }
    }

        /**
         * Mirrors the view model's loading LiveData onto the swipe-refresh spinner.
         */
        private fun onLoadingChanged(activity: NewVideoDetailActivity, isLoading: Boolean?) {
            activity.binding.swipeRefresh.isRefreshing = isLoading!!
        }

        /**
         * Media is loaded before the list is submitted, and only once the data has loaded and
         * nothing is playing, so a refresh during playback does not restart the video.
         */
        private fun onDataChanged(activity: NewVideoDetailActivity, data: List<VideoDetailItem>?) {

            if (activity.viewModel.isLoaded && !activity.viewModel.isPlaying) {
                activity.loadMedia(true)
            }

            // Submits a copy, so later edits to the list do not change what the adapter holds.
            activity.adapter.submitList(data!!.toMutableList())

            // Related videos are requested only when playback is on and the list has more than one
            // item; a single-item list skips the request.
            if (data.size > 1 && activity.viewModel.isPlaying) {
                activity.getInteractionViewModel()
                    .loadRelated(activity.viewModel.currentId)
            }
        }

        /**
         * Turns the two flags into three states: true, false, or null when neither flag is set.
         */
        private fun onBookmarkStateChanged(activity: NewVideoDetailActivity, state: BookmarkState) {
            val isBookmarked = when {
                state.isBookmarked -> true
                state.isUnbookmarked -> false
                else -> null
            }

            activity.viewModel.bookmarkId = state.id
            activity.viewModel.isBookmarked = isBookmarked

            // Edits a copy and replaces TopInfo with a new instance, so the adapter sees a changed
            // item rather than an object mutated in place. With no TOP_INFO row, only the view
            // model fields change.
            val list = activity.adapter.currentList.toMutableList()
            val pos = list.indexOfFirst { it.type == VideoDetailItem.ItemType.TOP_INFO.type }

            if (pos != -1) {
                // Assumes the row whose type matches TOP_INFO is a TopInfo.
                val info = list[pos] as VideoDetailItem.TopInfo

                list[pos] = info.copy(
                    bookmarked = isBookmarked,
                    bookmarkId = state.id
                )

                activity.adapter.submitList(list)
            }
        }

        /**
         * applyFullscreen picks the direction from viewModel.isFullscreen, so each button press
         * flips the mode.
         */
        private fun onFullscreenToggled(activity: NewVideoDetailActivity, isFullscreen: Boolean) {
            if (!activity.viewModel.isFullscreen) {
                activity.applyFullscreen(true)
            } else {
                activity.applyFullscreen(true)
            }
        }
        /**
         * Click handler for the player's btnBack, attached in onCreate.
         */
        private fun onBackClicked(activity: NewVideoDetailActivity, view: View) =
            activity.onBackPressedDispatcher.l()

    /**
     * On API 26 and up, back first leaves fullscreen (applyFullscreen toggles, since the flag is
     * set) and otherwise shrinks the player into picture-in-picture. Only older devices finish the
     * activity.
     */
    private fun onBackPressedCallback(activity: NewVideoDetailActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Tutup fullscreen
            if (activity.viewModel.isFullscreen) {
                activity.applyFullscreen(true)
            } else {
                // Minimize ke PiP
                activity.enterPictureInPictureMode(activity.createPictureInPictureParams())
            }
        } else {
            activity.finish()
        }
    }

    /**
     * Rebinds adapter position 0 after a dark mode change, so the top row redraws with the new
     * theme.
     */
    private fun onRefreshTopItem(activity: NewVideoDetailActivity, nm: Boolean) =
        activity.adapter.notifyItemChanged(0)

    private fun onAutoQualitySelected(
        activity: NewVideoDetailActivity,
        dialog: BottomSheetDialog,
        view: View
    ) {
        // Clears the track override, then closes the sheet.
        activity.applyAutoQuality()
        dialog.dismiss()
    }

    private fun onQualitySelected(
        activity: NewVideoDetailActivity,
        option: TrackOption,
        dialog: BottomSheetDialog,
        view: View
    ) {
        activity.applyQuality(option)
        dialog.dismiss()
    }

    private fun onSpeedSelected(
        activity: NewVideoDetailActivity,
        dialog: BottomSheetDialog,
        option: SpeedOption,
        view: View
    ) {
        // viewModel.speed changes only when a player exists; the sheet closes either way.
        activity.player?.let {
            // The single-argument PlaybackParameters keeps pitch at 1, so only speed changes; a
            // first value of 2 plays at 2.0x.
            it.playbackParameters =
                PlaybackParameters(option.value.first.toFloat())

            activity.viewModel.speed = option
        }
        dialog.dismiss()
    }

    /**
     * Closes the settings sheet after opening the quality sheet, so only one sheet stays on
     * screen.
     */
    private fun onQualityMenuSelected(activity: NewVideoDetailActivity, dialog: BottomSheetDialog, view: View) {
        activity.showQualityDialog()
        dialog.dismiss()
    }

    private fun onSpeedMenuSelected(activity: NewVideoDetailActivity, dialog: BottomSheetDialog, view: View) {
        activity.showSpeedDialog()
        dialog.dismiss()
    }
        /**
         * Must run on API 26 or up, which every caller checks. The ratio comes from the player's
         * size values only when both are positive; otherwise it is 16:9, and the positive check
         * keeps the Rational denominator above zero.
         */
        private fun createPictureInPictureParams(): PictureInPictureParams {
            val playerView = binding.playerView
            val bounds = Rect()
            val size = player?.b()?.takeIf { it.w > 0 && it.x > 0 }
            val w = size?.w ?: 16
            val h = size?.x ?: 9
            val pipRatio = Rational(w, h)

            // The ratio text is written with ':' in place of '/', so 16/9 becomes 16:9 on the
            // player view's layout params.
            playerView.layoutParams = (playerView.layoutParams as ConstraintLayout.LayoutParams).also { it.I = pipRatio.toString().replace("/", ":") }

            // The view's visible rectangle on screen becomes the source hint for the PiP
            // animation.
            playerView.getGlobalVisibleRect(bounds)
            val builder = PictureInPictureParams.Builder().setAspectRatio(pipRatio).setSourceRectHint(bounds)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 the system may enter PiP by itself, using the params stored by
                // setPictureInPictureParams below.
                builder.setAutoEnterEnabled(true)
            }
            return builder.build().also { setPictureInPictureParams(it) }
        }

    /**
     * Lists every track of every video group in the current tracks, with its format values, group
     * and index. The list is empty when there is no player or no video track. The quality dialog
     * uses it for rows and overrides.
     */
    fun getTrackItems(): List<TrackOption> {
        val list = ArrayList<TrackOption>()
        player?.let { player ->
            for (group in player.currentTracks.groups) {
                if (group.type == C.TRACK_TYPE_VIDEO) {
                    for (i in 0 until group.length) {
                        val format = group.getTrackFormat(i)
                        list.add(TrackOption(format.x, format.w, group, i, group.g(i)))
                    }
                }
            }
        }
        return list
    }

    /**
     * Called from each onStart, so every start builds a new player and rewires the settings
     * button.
     */
    fun initPlayer() {
        val dataSourceFactory = DefaultDataSource.Factory(this)
        // The ads loader provider and the player view are given to the media source factory, so
        // media items with an ads configuration get IMA ads drawn over the player view.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .setLocalAdInsertionComponents(
                AdsLoader.Provider { onAdsLoaderRequested(this, it) },
                binding.playerView
            )
        val trackSelector = DefaultTrackSelector(this, k2.a_2.b_2())
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector)
            .build()

        binding.playerView.player = player
        binding.playerView
            .findViewById<ImageButton>(R.id.btnSettings)
            .setOnClickListener { view ->
                onSettingsClicked(this@NewVideoDetailActivity, view)
            }

        // The ads loader must know its player before the player is prepared with media that uses
        // it, so this comes before any loadMedia.
        adsLoader?.setPlayer(player)

        player?.let {
            // PlaybackListener's callback feeds each event and position into onPlaybackProgress.
            it.d(PlaybackListener(this, it) { event, position ->
                onPlaybackProgress(this@NewVideoDetailActivity, event, position)
            })
        }
    }

    /**
     * Does nothing without a current video or a player. onStart calls it with false after a
     * rebuild, and onDataChanged calls it with true once data arrives.
     */
    fun loadMedia(playWhenReady: Boolean) {
        val data = viewModel.currentVideo ?: return

        val builder = MediaItem.Builder().i(Uri.parse(data.url))
        // Ad tag only for users who should see ads
        if (!AppConfig.isPremium() && AppConfig.isAdsEnabled()) {
            builder.setAdsConfiguration(
                MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUrlVideo)).build()
            )
        }
        val mediaItem = builder.build()

        player?.P(mediaItem)
        player?.e()
        // 0 means start from the beginning; otherwise playback resumes where onStop left off, e.g.
        // at 42000 ms.
        if (viewModel.resumePosition != 0L) {
            player?.seekTo(viewModel.resumePosition)
        }
        player?.i(playWhenReady)
    }

    /**
     * The ads loader and the view are detached before release so neither keeps the released
     * player. Nulling the field makes later player calls do nothing.
     */
    fun releasePlayer() {
        adsLoader?.setPlayer(null)
        binding.playerView.player = null
        player?.release()
        player = null
    }

    fun applyAutoQuality() {
        player?.let {
            // Back to automatic video quality
            it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().K(2).build()
            // The label shown in the settings sheet.
            viewModel.qualityLabel = "Otomatis"
        }
    }

    fun applyQuality(quality: TrackOption) {
        player?.let {
            it.trackSelectionParameters = it.trackSelectionParameters.buildUpon()
                .Q(TrackSelectionOverride(quality.group().mediaTrackGroup, quality.index()))
                .build()
            // The label is built from the track height, so a 720 track shows "720p".
            viewModel.qualityLabel = "${quality.height()}p"
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the navigation pop animation replaces the default exit
        // transition.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // pastikan ini SEBELUM super.onCreate()
        when (AppConfig.themeMode()) {
            0 -> {
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        AppConfig.setDarkTheme(false)
                        setTheme(R.style.Theme_App) // Theme Light
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        AppConfig.setDarkTheme(true)
                        setTheme(R.style.Theme_App_Dark)
                    }
                }
            }
            1 -> {
                AppConfig.setDarkTheme(false)
                setTheme(R.style.Theme_App) // Paksa Light
            }
            2 -> {
                AppConfig.setDarkTheme(true)
                setTheme(R.style.Theme_App_Dark) // Paksa Dark
            }
        }

        super.onCreate(savedInstanceState)

        // Tampilan Video Detail
        binding = ActivityNewVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // NavController setup
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // setupActionBarWithNavController needs the support action bar set first.
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onPageVisibilityChanged(this@NewVideoDetailActivity, destination.id)
        }

        // RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NewVideoDetailActivity)
            adapter = this@NewVideoDetailActivity.adapter
        }

        // SwipeRefresh
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh(this@NewVideoDetailActivity)
        }
        // Init data
        viewModel.videoId = intent.getStringExtra("video_id").toString()
        viewModel.category = intent.getStringExtra("category").toString()
        viewModel.update()

        // Built once per activity; initPlayer attaches it to each new player.
        adsLoader = ImaAdsLoader.Builder(this@NewVideoDetailActivity)
            .setAdEventListener(getAdEventListener())
            .setImaSdkSettings(getImaSettings())
            .build()

        // Observe ViewModel
        viewModel.loadingState.observe(this) {
            onLoadingChanged(this@NewVideoDetailActivity, it)
        }

        viewModel.dataState.observe(this) {
            onDataChanged(this@NewVideoDetailActivity, it)
        }

        getInteractionViewModel().state().observe(this) {
            onBookmarkStateChanged(this@NewVideoDetailActivity, it)
        }

        // Player controls stay hidden while an ad plays.
        binding.playerView.setControllerHideDuringAds(true)
        binding.playerView.setFullscreenButtonClickListener {
            onFullscreenToggled(this, it)
        }
        binding.playerView
            .findViewById<ImageButton>(R.id.btnBack)
            .setOnClickListener { button ->
                onBackClicked(this@NewVideoDetailActivity, button)
            }

        // Back pressed handler
        onBackPressedDispatcher.addCallback {
            onBackPressedCallback(this@NewVideoDetailActivity)
        }

        // The screen starts in portrait; only applyFullscreen switches to landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        AppConfig.onDarkModeChanged { onRefreshTopItem(this@NewVideoDetailActivity, it) }
    }

    /**
     * On API 26 and up, leaving the app through the Home button shrinks the player into PiP.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Masuk ke PiP saat user menekan Home
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(createPictureInPictureParams())
        }
    }

        /**
         * On the first start there is usually no current video yet, so the load waits for
         * onDataChanged. Later starts reload the saved video paused at its resume position.
         */
        override fun onStart() {
            super.onStart()
            initPlayer()

            // Load media setelah player siap
            val node = viewModel.currentVideo
            if (node != null && node.url.isNotBlank()) {
                loadMedia(false)
            }

            binding.playerView.O()
        }

        override fun onStop() {
            super.onStop()
            binding.playerView.N()
            // Read before releasePlayer nulls the player; otherwise the stored position would be
            // 0.
            viewModel.resumePosition = player?.currentPosition ?: 0L
            releasePlayer()

            // Stopping while in PiP means the PiP window was closed, so the activity ends instead
            // of staying in the background.
            if (isInPictureInPictureMode) {
                finish()
            }
        }
        override fun onDestroy() {
            adsLoader?.l()
            super.onDestroy()
        }

        /**
         * Leaving PiP restores the fixed-height, 16:9 player. Below API 35, entering PiP switches
         * to zoom here; from API 35 that happens earlier, in onPictureInPictureUiStateChanged.
         */
        override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode)
            if (!isInPictureInPictureMode) {
                binding.playerView.T()
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                val p = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
                p.I = "16:9"
                binding.playerView.layoutParams = p
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                binding.playerView.F()
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }

        override fun onPictureInPictureUiStateChanged(pipState: PictureInPictureUiState) {
            super.onPictureInPictureUiStateChanged(pipState)
            // isTransitioningToPip exists from API 35, so zoom is applied as the window starts
            // shrinking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                pipState.isTransitioningToPip) {
                binding.playerView.F()
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }

        /**
         * Loads a new video into the existing activity the same way onCreate does; playback
         * changes when dataState triggers loadMedia.
         */
        override fun onNewIntent(intent: Intent?) {
            super.onNewIntent(intent)
            intent?.let {
                viewModel.videoId = it.getStringExtra("video_id").toString()
                viewModel.category = it.getStringExtra("category").toString()
                viewModel.update()
            }
        }

        override fun onSupportNavigateUp(): Boolean {
            return navController.T() || super.onSupportNavigateUp()
        }

        /**
         * Builds the rows in code. The auto row is checked unless an override exists for the first
         * option's track group. With no player the auto row is left out, there are no resolution
         * rows, and nothing is checked.
         */
        fun showQualityDialog() {
            val dialog = BottomSheetDialog(this)
            val container = LinearLayout(this)

            container.orientation = LinearLayout.VERTICAL
            container.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val padding = node.dp(16f, this)
            val options = getTrackItems()

            var isAuto = true

            // ===== OPSI AUTO =====
            player?.let { player ->
                val autoItem = TextView(this).apply {
                    text = "Otomatis"
                    textSize = 16f
                    setPadding(padding, padding, padding, padding)

                    val params = player.trackSelectionParameters
                    if (params.overrides.isNotEmpty() &&
                        params.overrides.containsKey(options.firstOrNull()?.group()?.mediaTrackGroup)
                    ) {
                        isAuto = false
                    }

                    if (isAuto) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    }

                    setOnClickListener { onAutoQualitySelected(this@NewVideoDetailActivity, dialog, it) }
                }

                container.addView(autoItem)
            }

            // ===== OPSI RESOLUSI =====
            options.forEach { option ->

                val item = TextView(this).apply {
                    text = "${option.height()}p"
                    setPadding(padding, padding, padding, padding)

                    // A resolution is checked only when an override is active and the track
                    // reports itself selected; for example, an override on the video group checks
                    // the overridden track and unchecks auto.
                    if (!isAuto && option.selected()) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    }

                    setOnClickListener { onQualitySelected(this@NewVideoDetailActivity, option, dialog, it) }
                }

                container.addView(item)
            }

            dialog.setContentView(container)
            dialog.behavior.Z0(BottomSheetBehavior.STATE_EXPANDED)
            dialog.show()
        }

        /**
         * One row per SpeedOption entry; the row equal to viewModel.speed is checked.
         */
        fun showSpeedDialog() {
            val dialog = BottomSheetDialog(this)
            val container = LinearLayout(this)

            container.orientation = LinearLayout.VERTICAL
            container.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val padding = node.dp(16f, this)

            SpeedOption.entries.forEach { option ->
                val item = TextView(this).apply {
                    text = option.value.second
                    textSize = 16f
                    setPadding(padding, padding, padding, padding)

                    if (viewModel.speed == option) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    }

                    setOnClickListener { onSpeedSelected(this@NewVideoDetailActivity, dialog, option, it) }
                }
                container.addView(item)
            }

            dialog.setContentView(container)
            dialog.behavior.Z0(BottomSheetBehavior.STATE_EXPANDED)
            dialog.show()
        }

        /**
         * The views are looked up as nullable, so a missing row is skipped. The two labels show
         * the current quality and speed from the view model.
         */
        fun showSettingsDialog() {
            val dialog = BottomSheetDialog(this)

            dialog.setContentView(R.layout.dialog_video_settings)

            // ===== RESOLUSI =====
            val llAuto: ConstraintLayout? = dialog.findViewById(R.id.layoutQuality)
            llAuto?.setOnClickListener { onQualityMenuSelected(this, dialog, it) }
            dialog.findViewById<TextView>(R.id.tvQuality)?.text = viewModel.qualityLabel

            // ===== SPEED =====
            val llSpeed: ConstraintLayout? = dialog.findViewById(R.id.layoutSpeed)
            llSpeed?.setOnClickListener { onSpeedMenuSelected(this, dialog, it) }
            dialog.findViewById<TextView>(R.id.tvSpeed)?.text = viewModel.speed.value.second

            dialog.behavior.Z0(BottomSheetBehavior.STATE_EXPANDED)
            dialog.show()
        }

        /**
         * Any exception in a branch, including a failed !! when no video is loaded, is printed and
         * ignored. An unknown destination does nothing.
         */
        override fun navigateTo(destination: String, args: Bundle) {
            try {
                when (destination) {
                    "reaction" -> {
                        if (AppConfig.isLoggedIn) {
                            // Guests are sent to login instead, with fromPage recording where they
                            // came from.
                            getInteractionViewModel().react(
                                args.getBoolean("status"), viewModel.currentVideo!!
                            )
                        } else navigateTo("login", Bundle().apply {
                            putString("fromPage", "video detail")
                        })
                    }
                    "tags" -> {
                        lifecycleScope.launch {
                            // Open tag list
                            val tagIntent = Intent("OPEN_TAG_LIST").apply {
                                // Setting the package limits the broadcast to receivers in this
                                // app.
                                `package` = this@NewVideoDetailActivity.packageName
                                putExtras(args)
                            }
                            // The broadcast is posted 100 ms later, so the PiP entry or finish
                            // below happens before the broadcast is sent.
                            Handler(Looper.getMainLooper()).postDelayed({
                                applicationContext.sendBroadcast(tagIntent)
                            }, 100)
                        }

                        // Minimize if necessary
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            enterPictureInPictureMode(createPictureInPictureParams())
                        } else {
                            finish()
                        }
                    }
                    "login" -> {
                        analytics.track(
                            "view_login",
                            "video detail",
                            "Example Account ID",
                            "Login - Example Account ID"
                        )

                        navController.navigate(R.id.fragmentAuthMethod, args, NavAnimations.default())
                    }
                    "rolls" -> {
                        // A "more" click always starts rolls at the first video.
                        if (args.getBoolean("action_more_clicked")) args.putInt(
                            "selectedVideoIndex", 0
                        )

                        // The full id list from the view model goes with the request, so rolls can
                        // page through it.
                        args.putStringArray(
                            "listVideoId", viewModel.ids.toTypedArray()
                        )

                        navController.navigate(R.id.action_videoDetailFragment_to_rollsFragment, args)
                    }
                    "share" -> {
                        lifecycleScope.launch {
                            viewModel.currentVideo?.let { data ->
                                // Show sharing dialog
                                if (data.title.isNotBlank()) {
                                    // Load share image
                                    val link = data.link
                                    val title = data.title
                                    val shareImage = data.thumbnail

                                    // The share dialog opens only after the Glide call inside
                                    // withContext returns.
                                    withContext(Dispatchers.b()) {
                                        Glide.with(this@NewVideoDetailActivity)
                                            .asBitmap()
                                            .load(shareImage)
                                            .S0()
                                    }

                                    navController.navigate(
                                        NavigationActions.navigateToShareDialog(
                                            link.toString(),
                                            title,
                                            shareImage.toString(),
                                        )
                                    )
                                }
                            }
                        }
                    }
                    "show_description" ->
                        navController.navigate(R.id.descriptionDialogFragment, args)
                    "overflow" ->
                        navController.navigate(
                            ArticleDialogDirections.navigateToArticleDialog(
                                false,
                                args.getString("video_id").toString(),
                                args.getString("video_category").toString(),
                                args.getString("video_title").toString(),
                                args.getLong("video_date"),
                                args.getString("video_thumb").toString(),
                                args.getString("video_url").toString()
                            )
                        )
                    "detail_video" -> {
                        // A missing extra becomes "" before update() reloads the screen for the
                        // new video.
                        viewModel.videoId = args.getString("video_id", "")
                        viewModel.category = args.getString("category", "")

                        viewModel.update()
                    }
                    "bookmark" -> {
                        // The choice follows the bookmark view model's state: true unbookmarks by
                        // id; any other value bookmarks.
                        if (getBookmarkViewModel().state.value == true) {
                            getInteractionViewModel().unbookmark(viewModel.currentVideo?.id!!)
                        } else {
                            getInteractionViewModel().bookmark(viewModel.currentVideo!!)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
