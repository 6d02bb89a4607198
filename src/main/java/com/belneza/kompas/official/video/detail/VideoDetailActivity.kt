/*
 * Plays one video with ExoPlayer above a list showing that video's detail and related videos, with
 * a nav host for login, the description and other dialogs. onCreate picks a theme from the stored
 * dark-mode setting, binds the views, wires navigation and the list, and observes the view models.
 * onStart builds a fresh player and hands it to the ads loader; onStop saves the position and
 * releases the player, so the player is null between onStop and the next onStart. Each time the
 * video's detail loads, loadMedia sets its stream, with an ad tag when ads apply, and seeks to the
 * saved position. Back, the minimize button, leaving the app and the tags and rolls actions shrink
 * the video to picture-in-picture on API 26 and later, or finish on older releases; fullscreen and
 * picture-in-picture both reshape the player view's layout params.
 */
package com.belneza.kompas.official.video.detail

import android.app.PictureInPictureParams
import android.app.PictureInPictureUiState
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belneza.kompas.official.R
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.NavDestinationListener
import unnamed.AppLogger
import unnamed.Analytics
import unnamed.AnimationOptions
import unnamed.AppPreferences
import unnamed.BookmarkStatusViewModel
import unnamed.BookmarkViewModel
import unnamed.NavigateToArticleDialogArgs
import unnamed.OvalTracker
import unnamed.ReportCommentBinding
import unnamed.VideoDetailPlaybackListener
import unnamed.VideoDetailViewModel
import unnamed.VideoDetailAdapter
import unnamed.ViewFinder
import unnamed.sendBroadcastAfterDelay

class VideoDetailActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other member reads it; reading it earlier throws.
     */
    lateinit var binding: ReportCommentBinding
    /**
     * Non-null only between onStart and onStop, so every use goes through a null check or a safe
     * call.
     */
    private var player: ExoPlayer? = null
    val viewModel: VideoDetailViewModel by viewModel()
    private val bookmarkStatusViewModel: BookmarkStatusViewModel by viewModel()
    val bookmarkViewModel: BookmarkViewModel by viewModel()
    /** The video, with its actions, and those recommended beside it; a tap plays the one tapped here. */
    private val adapter: VideoDetailAdapter by lazy {
        VideoDetailAdapter { handleAction("detail_video", it) }.apply { onActionClick = ::handleAction }
    }
    /**
     * Built once in onCreate and kept across the players created in each onStart; released in
     * onDestroy.
     */
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Ad tag that loadMedia attaches as the ads configuration of the media item, and only while
     * the user is not subscribed and ads are allowed.
     */
    private val adTagUrl =
        "https://pubads.g.doubleclick.net/gampad/ads?iu=/00000000/AD_UNIT_PLACEHOLDER/" +
                "vast&description_url=https%3A%2F%2Fvideo.publisher.example" +
                "&tfcd=0" +
                "&npa=0" +
                "&sz=640x480" +
                "&gdfp_req=1" +
                "&unviewed_position_start=1" +
                "&output=vast" +
                "&env=vp" +
                "&impl=s" +
                "&correlator="

    private val analytics = Analytics

    /**
     * Taken from the nav host in onCreate; the login, overflow and description actions and the up
     * arrow all navigate through it.
     */
    lateinit var navController: NavController


    /**
     * Applies the pop animations that Navigation's ActivityNavigator stored in the launch intent,
     * where -1 means absent. With an enter animation and no exit animation, the call becomes
     * overridePendingTransition(enter, 0), so the missing side has no animation; with neither
     * present, the system's default transition stays.
     */
    override fun finish() {
        super.finish()
        val intent = getIntent()
        // Without a launch intent there are no animation extras to read.
        if (intent == null) return

        val enterAnim = intent.getIntExtra("android-support-navigation:ActivityNavigator:popEnterAnim", -1)
        val exitAnim = intent.getIntExtra("android-support-navigation:ActivityNavigator:popExitAnim", -1)
        if (enterAnim != -1 || exitAnim != -1) {
            overridePendingTransition(
                if (enterAnim == -1) 0 else enterAnim,
                if (exitAnim == -1) 0 else exitAnim
            )
        }
    }

    /**
     * Switches between fullscreen and the normal layout, keeping the current mode in the view
     * model's isFullscreen flag. The orientation follows the video's format and falls back to 16
     * by 9 when there is no player or no format yet.
     */
    fun toggleFullscreen() {
        val currentPlayer = player
        val videoWidth = if(currentPlayer != null) {
            currentPlayer.videoFormat?.width ?: 16
        } else 16

        val videoHeight = if(currentPlayer != null) {
            currentPlayer.videoFormat?.height ?: 9
        } else 9

        // Only a strictly wider video turns landscape: 1920 by 1080 gives landscape, while 1080 by
        // 1920 or a square 1080 by 1080 gives portrait.
        val requestedOrientation = if(videoWidth > videoHeight) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Entering fullscreen hides the list, hides the system bars in sticky immersive mode and
        // makes the player fill its parent.
        if (!viewModel.isFullscreen) {
            (binding.recyclerView as RecyclerView).visibility = View.GONE
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            this.requestedOrientation = requestedOrientation
            (binding.playerView as PlayerView).let {
                val params = it.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = params
            }
            viewModel.isFullscreen = true
        } else {
            (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
            // Leaving fullscreen clears the system UI flags and always returns to portrait,
            // whatever the video's shape.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (binding.playerView as PlayerView).let {
                val params = it.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // A height of 0 lets the ConstraintLayout size the player from its constraints and
                // dimension ratio again.
                params.height = 0
                it.layoutParams = params
            }
            viewModel.isFullscreen = false
        }
    }

    /**
     * The up arrow pops the nav host's back stack first, and falls back to the activity's own up
     * handling at the start destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Does nothing until the video's detail has loaded. It sets the media item, prepares the
     * player, seeks to any saved position and then applies playWhenReady. onStart calls it with
     * false, so playback resumes paused, and the videoState observer calls it with true. With no
     * player, the safe calls skip every step.
     */
    fun loadMedia(playWhenReady: Boolean) {
        val video = viewModel.video
        if (video != null) {
            val uri = Uri.parse(video.streamUrl)
            // Subscribed users, and users with ads not allowed, get a null ads configuration, so
            // the item plays with no pre-roll.
            val adsConfig = if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUrl)).build()
            } else {
                null
            }
            val mediaItem = MediaItem.Builder().setUri(uri).setAdsConfiguration(adsConfig).build()
            player?.setMediaItem(mediaItem)

            player?.prepare()
            // A position of 0 means playback starts from the beginning; onStop stores the player's
            // position here, and the seek targets the current item, which is the only one set.
            if (viewModel.playbackPosition != 0L) {
                val currentPlayer = player
                if (currentPlayer != null) {
                    currentPlayer.seekTo(currentPlayer.currentMediaItemIndex, viewModel.playbackPosition)
                }
            }
            player?.setPlayWhenReady(playWhenReady)
        }
    }

    /**
     * Dispatches the list's taps and actions by name; unknown names do nothing. An exception from
     * any branch, such as a null video behind a not-null assertion or a destination missing from
     * the graph, is caught and printed rather than thrown.
     */
    fun handleAction(action: String, bundle: android.os.Bundle) {
        try {
            when(action) {
                "detail_video" -> {
                    // Switches to the tapped video, with a missing id read as an empty string;
                    // update reloads the detail and related list, whose videoState emission then
                    // calls loadMedia.
                    viewModel.apply {
                        videoId = bundle.getString("video_id", "")
                        bundle.getString("category", "")
                        update()
                    }
                }

                "reaction" -> {
                    // Only logged-in users can react; anyone else goes to the login branch, with
                    // the page they came from as its argument.
                    if(AppPreferences.isLoggedIn) {
                        val status = bundle.getBoolean("status")
                        val model = bookmarkViewModel
                        val video = viewModel.video!!
                        // A like (true) or a dislike of the video, stored as the user's reaction.
                        model.bookmarkStore.addReaction(if (status) "like" else "dislike", video.videoId, {}, {})
                    } else {
                        val loginArgs = Bundle()
                        loginArgs.putString("fromPage", "video detail")
                        handleAction("login", loginArgs)
                    }
                }

                "bookmark" -> {
                    // Toggles from the current status: true removes the bookmark, while false or a
                    // status not yet known adds one.
                    if(bookmarkStatusViewModel.isBookmarked.value == true) {
                        val model = bookmarkViewModel
                        val video = viewModel.video
                        model.removeBookmark(video?.videoId!!)
                    } else {
                        bookmarkViewModel.addVideoBookmark(viewModel.video!!)
                    }
                }

                "login" -> {
                    // Logs the login screen view, then opens the login fragment with the given
                    // bundle as its arguments.
                    analytics.logScreenView("view_login", "video detail", "Account ID", "Login - Account ID")
                    navController.navigate(com.belneza.kompas.official.R.id.loginFragment, bundle, AnimationOptions.of(3))
                }

                "overflow" -> {
                    // Builds the dialog arguments from the bundle; string templates turn a missing
                    // string into the text "null", and a missing date becomes 0.
                    navController.navigate(NavigateToArticleDialogArgs(false, "${bundle.getString("video_id")}","${bundle.getString("video_category")}","${bundle.getString("video_title")}",
                        bundle.getLong("video_date"),"${bundle.getString("video_thumb")}","${bundle.getString("video_url")}"))
                }

                "share" -> {
                    // The video's page, through the system's share sheet.
                    val video = viewModel.video!!
                    // FLAG_ACTIVITY_NO_USER_ACTION keeps the share sheet from triggering
                    // onUserLeaveHint, so sharing does not push the video into picture-in-picture.
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "${video.contentTitle} ${video.urlPage}"), null)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION))
                }

                "tags" -> {
                    // Sends the bundle through sendBroadcastAfterDelay with the value 0, then
                    // shrinks the video to picture-in-picture on API 26 and later or finishes on
                    // older releases.
                    lifecycleScope.launch { sendBroadcastAfterDelay(this@VideoDetailActivity, bundle, 0) }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        enterPictureInPictureMode(createPictureInPictureParams())
                    else finish()
                }

                "rolls" -> {
                    // Same as the tags branch, but passes the value 1 to sendBroadcastAfterDelay.
                    lifecycleScope.launch { sendBroadcastAfterDelay(this@VideoDetailActivity, bundle, 1) }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        enterPictureInPictureMode(createPictureInPictureParams())
                    else finish()
                }

                "show_description" -> {
                    // Opens the description dialog with the bundle as its arguments.
                    navController.navigate(com.belneza.kompas.official.R.id.descriptionDialogFragment, bundle, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the picture-in-picture params from the video's size, falling back to 16 by 9, and
     * also sets the player view's dimension ratio to match. The platform rejects aspect ratios
     * that are too wide or too tall with an IllegalArgumentException. Callers check for API 26,
     * which this builder needs.
     */
    fun createPictureInPictureParams(): PictureInPictureParams {
        val rectBounds = Rect()
        val currentPlayer = player
        val videoWidth = if(currentPlayer != null) {
            currentPlayer.videoFormat?.width ?: 16
        } else 16

        val videoHeight = if(currentPlayer != null) {
            currentPlayer.videoFormat?.height ?: 9
        } else 9
        val playerView = binding.playerView as PlayerView
        val params = playerView.layoutParams as ConstraintLayout.LayoutParams
        // Rational reduces to lowest terms, so 1920 by 1080 becomes "16/9" and then the
        // ConstraintLayout ratio "16:9".
        params.dimensionRatio = Rational(videoWidth, videoHeight).toString().replace("/", ":")
        playerView.layoutParams = params
        (binding.playerView as PlayerView).getGlobalVisibleRect(rectBounds)
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(videoWidth, videoHeight))
            .setSourceRectHint(rectBounds)
        // From API 31, the system can enter picture-in-picture on its own when the user leaves the
        // app.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            builder.setAutoEnterEnabled(true)
        val pipParams = builder.build()
        // Registers the params with the activity so the system also has them for auto-enter, not
        // just for this call's explicit entry.
        setPictureInPictureParams(pipParams)
        return pipParams
    }

    /**
     * The theme has to be set before super.onCreate, so the views inflate with it. A
     * darkModeStatus of 1 forces light and 2 forces dark. 0 follows the system night mode. Any
     * other status, or an undefined system night mode, keeps the manifest theme and leaves
     * darkTheme unchanged.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val nightMode = AppPreferences.darkModeStatus
        when(nightMode) {
            1 -> {
                AppPreferences.darkTheme = false
                setTheme(com.belneza.kompas.official.R.style.LightThemeVideo)
            }

            2 -> {
                AppPreferences.darkTheme = true
                setTheme(com.belneza.kompas.official.R.style.DarkTheme)
            }

            0 -> {
                val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlags) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        AppPreferences.darkTheme = false
                        setTheme(com.belneza.kompas.official.R.style.LightThemeVideo)
                    }

                    Configuration.UI_MODE_NIGHT_YES -> {
                        AppPreferences.darkTheme = true
                        setTheme(com.belneza.kompas.official.R.style.DarkTheme)
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)

        // Bind the layout's views; the id of the first missing view is reported
        val view = layoutInflater.inflate(R.layout.activity_video_detail, null, false)
        // Each view that is found moves id on to the next view to check, so a failed lookup leaves
        // id on that view; with the toolbar absent, the message names videoActivityToolbar.
        var id = R.id.appBarLayout
        var created: ReportCommentBinding? = null
        if (ViewFinder.findChildViewById(R.id.appBarLayout, view) as AppBarLayout? != null) {
            id = R.id.nav_host_fragment
            if (ViewFinder.findChildViewById(R.id.nav_host_fragment, view) as FragmentContainerView? != null) {
                id = R.id.player_view
                val playerView = ViewFinder.findChildViewById(R.id.player_view, view) as PlayerView?
                if (playerView != null) {
                    id = R.id.videoActivityToolbar
                    val toolbar = ViewFinder.findChildViewById(R.id.videoActivityToolbar, view) as Toolbar?
                    if (toolbar != null) {
                        id = R.id.video_recycler_view
                        val recyclerView = ViewFinder.findChildViewById(R.id.video_recycler_view, view) as RecyclerView?
                        if (recyclerView != null) {
                            id = R.id.video_swipe_refresh
                            val swipeRefresh = ViewFinder.findChildViewById(R.id.video_swipe_refresh, view) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                created = ReportCommentBinding(view as ConstraintLayout, playerView, toolbar, recyclerView, swipeRefresh, 3)
                            }
                        }
                    }
                }
            }
        }
        if (created == null) {
            // The layout cannot work without these views, so a missing one stops creation here.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        binding = created
        setContentView(view)

        // Throws if the container holds no fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(com.belneza.kompas.official.R.id.nav_host_fragment)!!
        navController = (navHostFragment as NavHostFragment).navController
        setSupportActionBar(binding.toolbar as Toolbar)

        val controller = navController
        // Only the graph's start destination is top-level; every other destination shows an up
        // arrow, which onSupportNavigateUp handles.
        val topLevelIds = hashSetOf<Int>(controller.graph.findStartDestination().id)
        val configuration = AppBarConfiguration.Builder(topLevelIds).build()
        setupActionBarWithNavController(controller, configuration)
        // The bar hides over the player and its dialogs, and shows on the other screens.
        controller.addOnDestinationChangedListener(NavDestinationListener(this))

        (binding.recyclerView as RecyclerView).run {
            // One vertical list: the video's own row comes first, then the related videos.
            layoutManager = LinearLayoutManager(this@VideoDetailActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@VideoDetailActivity.adapter
        }

        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener { viewModel.update() }

        viewModel.apply {
            // A missing extra becomes the text "null" through the string template, and update then
            // loads that id.
            val videoIdExtra = getIntent().getStringExtra("video_id")
            videoId = "$videoIdExtra"
            val category = getIntent().getStringExtra("category")
            update()
        }

        // Ad errors and ad events are only logged; playback of the content goes on either way.
        val errorListener = AdErrorEvent.AdErrorListener { AppLogger.logError("ad error", it.error.message) }
        val eventListener = AdEvent.AdEventListener { AppLogger.log("ad event", it.type) }
        val imaSettings: ImaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
        // Allows up to 10 seconds for a VAST response to load.
        adsLoader = ImaAdsLoader.Builder(applicationContext).setVastLoadTimeoutMs(10000).setAdEventListener(eventListener)
            .setAdErrorListener(errorListener).setImaSdkSettings(imaSettings).build()
        // detailData's value is the loading state, and it drives the pull-to-refresh spinner.
        viewModel.detailData.observe(this) { (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = it }
        // Each related list is handed to the adapter as a new copy.
        viewModel.relatedData.observe(this) { adapter.submitList(ArrayList(it)) }
        // A status that is not a Boolean becomes null, which the observer below treats as not
        // saved.
        bookmarkViewModel.statusState.observe(this) { bookmarkStatusViewModel.isBookmarked.value = it as? Boolean }
        bookmarkStatusViewModel.isBookmarked.observe(this) {
            // Only position 0 is redrawn with the new saved state.
            adapter.saved = it == true
            adapter.notifyItemChanged(0)
        }
        // The video's stream is played once its detail has loaded.
        // The bookmark button starts from the stored bookmarks (kept for logged-in readers too).
        viewModel.videoState.observe(this) { bookmarkViewModel.statusState.value = it.videoId in bookmarkViewModel.database.bookmarkGuids }
        // Both videoState observers run in registration order, so the bookmark status is set
        // before playback starts. When there is no player yet, or the stream URL is blank, this
        // observer skips loading, and onStart loads the video later if it has a stream by then.
        viewModel.videoState.observe(this) { if (player != null && it.streamUrl.isNotBlank()) loadMedia(true) }

        (binding.playerView as PlayerView).run {
            setControllerHideDuringAds(true)
            // Player errors are shown as the error's code name, with the message code 0.
            setErrorMessageProvider(ErrorMessageProvider { android.util.Pair(0, it.errorCodeName) })
            setFullscreenButtonClickListener { toggleFullscreen() }
            // The minimize button takes the same path as system back; the not-null assertion
            // throws if the controller layout lacks the button.
            findViewById<ImageButton>(com.belneza.kompas.official.R.id.player_minimize_button)!!.setOnClickListener { handleBack(this@VideoDetailActivity, onBack) }
        }

        // The callback is always enabled, so system back never finishes the activity directly;
        // handleBack decides what happens.
        onBackPressedDispatcher.addCallback(onBack)

        // Starts in portrait; only toggleFullscreen requests landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A login change redraws row 0, where the reaction and bookmark controls depend on the
        // login state.
        AppPreferences.loginListener = { adapter.notifyItemChanged(0) }
    }

    /**
     * A new player is built on every start, because onStop releases the previous one.
     */
    override fun onStart() {
        super.onStart()
        val factory = DefaultMediaSourceFactory(DefaultDataSource.Factory(this))
        val playerView = binding.playerView as PlayerView
        // Items with an ad tag get their pre-roll from the activity's ads loader.
        factory.setLocalAdInsertionComponents({ adsLoader }, playerView)
        val trackSelector = DefaultTrackSelector(this)
        val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()

        // The true argument lets the player handle audio focus for itself.
        player = ExoPlayer.Builder(this).setMediaSourceFactory(factory).setTrackSelector(trackSelector)
            .setAudioAttributes(audioAttributes, true).build()
        (binding.playerView as PlayerView).player = player

        // The speed button lives in the player's controller layout; the not-null assertion throws
        // if that layout lacks it.
        val bt = (binding.playerView as PlayerView).findViewById<ImageButton>(com.belneza.kompas.official.R.id.player_settings)!!
        bt.setOnClickListener { showSpeedMenu(it) }

        // Hand the player to the ads loader; both must live on the main thread
        val loader = adsLoader
        if (loader != null) {
            val currentPlayer = player
            // Either check throws IllegalStateException off the main looper.
            check(Looper.myLooper() == Looper.getMainLooper())
            check(currentPlayer == null || currentPlayer.applicationLooper == Looper.getMainLooper())
            loader.setPlayer(currentPlayer)
        }

        val currentPlayer = player
        if (currentPlayer != null) {
            // The video tracker hears each start and stop of playback (PlaybackAnalyticsListener's role).
            currentPlayer.addAnalyticsListener(object : AnalyticsListener {
                override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
                    val video = viewModel.video ?: return
                    // Duration is negative (unset) until it is known, so it is clamped to 0 before
                    // it is reported.
                    OvalTracker.sendMediaEvent("video", video.urlPage, video.videoId, video.ownerId, currentPlayer.duration.coerceAtLeast(0L),
                        currentPlayer.currentPosition, 0L, if (isPlaying) "play" else "pause")
                }
            })
            currentPlayer.addListener(VideoDetailPlaybackListener(this))
        }

        // After a restart, this resumes paused at the saved position. If the detail has not loaded
        // yet, the videoState observer loads it instead.
        val video = viewModel.video
        if (video != null && !video.streamUrl.isBlank()) {
            loadMedia(false)
        }
        val surfaceView = (binding.playerView as PlayerView).videoSurfaceView
        // A GLSurfaceView has to be resumed and paused along with the activity; other surface
        // types need nothing here.
        if (surfaceView is GLSurfaceView) {
            surfaceView.onResume()
        }
    }

    /**
     * The position is read before release, and the ads loader and the view are detached before the
     * player is released and cleared.
     */
    override fun onStop() {
        super.onStop()
        val surfaceView = (binding.playerView as PlayerView).videoSurfaceView
        if (surfaceView is GLSurfaceView) {
            surfaceView.onPause()
        }
        viewModel.playbackPosition = player?.getCurrentPosition() ?: 0L
        adsLoader?.setPlayer(null)
        (binding.playerView as PlayerView).player = null
        player?.release()
        player = null
        // A stop while still in picture-in-picture, as when the small window is dismissed,
        // finishes the activity.
        if(isInPictureInPictureMode) {
            finish()
        }
    }

    override fun onDestroy() {
        // The loader outlives every player, so it is released only here.
        adsLoader?.release()
        super.onDestroy()
    }

    /**
     * Reloads whichever video a new intent names, as onCreate does; a missing id again becomes the
     * text "null".
     */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        intent?.let { newIntent ->
            viewModel.apply {
                val videoIdExtra = newIntent.getStringExtra("video_id")
                videoId = "$videoIdExtra"
                val category = newIntent.getStringExtra("category")
                update()
            }
        }
    }

    /**
     * Leaving the app, for example through the home button, shrinks the video to
     * picture-in-picture on API 26 and later.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            enterPictureInPictureMode(createPictureInPictureParams())
    }

    /**
     * On return to full size, the controls come back and the player goes back to a 16:9 box with
     * fixed-height resizing, replacing the ratio that createPictureInPictureParams set.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if(!isInPictureInPictureMode) {
            // show overlay
            (binding.playerView as PlayerView).showController()
            (binding.playerView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

            // ubah ukuran player ke 16:9
            (binding.playerView as PlayerView).run {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "16:9"
                this.layoutParams = params
            }
        } else {
            // Below API 35 the controls are hidden and the video is zoomed only once the mode has
            // changed; from API 35, onPictureInPictureUiStateChanged does this as the transition
            // starts.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // hide overlay
                (binding.playerView as PlayerView).hideController()
                // ubah resize mode
                (binding.playerView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }
    }

    override fun onPictureInPictureUiStateChanged(pipState: PictureInPictureUiState) {
        super.onPictureInPictureUiStateChanged(pipState)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // isTransitioningToPip fires at the start of the shrink animation, so the controls are
            // gone before the small window shows.
            if (pipState.isTransitioningToPip) {
                // hide overlay
                (binding.playerView as PlayerView).hideController()
                //ubah resize mode
                (binding.playerView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }
    }

    /** The settings button's playback speeds. */
    private fun showSpeedMenu(anchor: View) {
        // Each item's id is its index in speeds, so the "1.5x" item, with id 2, sets speed 1.5;
        // with no player the tap has no effect.
        val speeds = floatArrayOf(0.5f, 1f, 1.5f, 2f)
        PopupMenu(this, anchor).apply {
            speeds.forEachIndexed { i, speed -> menu.add(0, i, i, "${speed}x") }
            setOnMenuItemClickListener { player?.setPlaybackSpeed(speeds[it.itemId]); true }
        }.show()
    }

    /**
     * Always enabled, so every back press goes to handleBack.
     */
    private val onBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = handleBack(this@VideoDetailActivity, this)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun handleBack(video: VideoDetailActivity, callback: OnBackPressedCallback) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(video.viewModel.isFullscreen) video.toggleFullscreen()
                else video.enterPictureInPictureMode(video.createPictureInPictureParams())
            } else video.finish()
        }
    }
}
