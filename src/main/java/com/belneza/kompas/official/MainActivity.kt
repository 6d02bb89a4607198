package com.belneza.kompas.official

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.FloatingWindow
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.appbar.AppBarLayout
import com.belneza.kompas.official.databinding.ActivityMainBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.events.eventdetail.EventDetailFragment
import com.belneza.kompas.official.events.eventticket.EventTicketFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.devicemanagement.DeviceManagementViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import unnamed.AppPreferences
import com.google.gson.Gson
import unnamed.AdsConfigResponse
import unnamed.PlayerState
import unnamed.PlaybackViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import unnamed.RemoteConfig
import unnamed.ScreenEvent
import unnamed.TerpopulerStore
import unnamed.OvalTracker
import unnamed.extractArticleId
import unnamed.ThemeHelper
import unnamed.ViewModelInitializer
import unnamed.RestClient
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.belneza.kompas.official.webview.FullScreenWebview
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.appsflyer.AppsFlyerLib
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.messaging.FirebaseMessaging
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import unnamed.InAppMessageHandler2
import unnamed.NavOptionsFactory

/**
 * The single activity that hosts the app's screens in [ActivityMainBinding.navHostFragment].
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /** Shared with the screens (ads placeholder); created, and its fetch started, in onCreate. */
    val viewModel: TerpopulerStore by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(this, 0).invoke() as TerpopulerStore }

    /** The device's advertising id as the screens report it with their views; empty until known. */
    var advertisingId: String = ""

    /** The linked terms in the event order bar's notice, highlighted by the order screen. */
    val tabTitles: ArrayList<String> = arrayListOf("Syarat & Ketentuan", "Kebijakan Privasi")

    /** The audio player's state; the article screen marks it inactive when it takes the bottom bar. */
    val playerViewModel: PlayerState by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(this, 1).invoke() as PlayerState }

    /** The audio player the screens share (the audio detail takes it as its activity's view model). */
    val configViewModel by koinViewModel<PlaybackViewModel>()

    /** Play's in-app update, completed from the "INSTALL" snackbar once an update is downloaded. */
    val billingManager: AppUpdateManager by lazy(LazyThreadSafetyMode.NONE) { AppUpdateManagerFactory.create(this) }

    /** The ad blocks of the article screen (a view is made for each "dfp" one) and their list positions. */
    val adBlocks = mutableListOf<DetailItemUiModel.AdsBlock>()
    val adPositions = mutableListOf<Int>()

    /** The like and bookmark state of the article showing, shared with the article screen. */
    private val detailSharedViewModel by koinViewModel<DetailSharedViewModel>()

    /** Registers this device for the logged-in reader and reports the account's device limit. */
    private val deviceManagementViewModel by koinViewModel<DeviceManagementViewModel>()

    /** The screen logged before the current one, sent as the referer of tracker events. */
    var previousScreen: String = ""
    private var currentScreen: String = ""

    /** The push registration, told of a new token or of notifications turned on by [InAppMessageHandler2]. */
    val firebaseMessagingService by lazy(LazyThreadSafetyMode.NONE) { KompasFirebaseMessagingService() }

    /** The in-app message showing and what its popup reports to, set as [InAppMessageHandler2] shows it. */
    lateinit var fiamCallback: FirebaseInAppMessagingDisplayCallbacks
    lateinit var fiamData: InAppMessage

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    val navOptions: NavOptions = NavOptionsFactory.create(3)

    /** The watch page's tag taps, sent as it shrinks into picture-in-picture: the videos tagged with it. */
    private val tagListReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = navController.navigate(R.id.videoListFragment, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme chosen in the settings (system, light or dark).
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mainToolbar.kompascomToolbar)
        viewModel
        bindDetailBottomBar()
        bindBottomNav()
        ContextCompat.registerReceiver(this, tagListReceiver, IntentFilter("OPEN_TAG_LIST"), ContextCompat.RECEIVER_NOT_EXPORTED)
        if (savedInstanceState == null) openLink(intent)
        // One handler shows the in-app messages, opens AppsFlyer's deep links and takes the token fetched at start.
        InAppMessageHandler2(this).also {
            FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(it)
            AppsFlyerLib.getInstance().subscribeForDeepLink(it)
            FirebaseMessaging.getInstance().token.addOnCompleteListener(it)
        }
        deviceManagementViewModel.trackDeviceIsLimitedState.observe(this) { if (it.consume() == true) showMaxDevicesDialog() }
        if (savedInstanceState == null && AppPreferences.isLoggedIn) deviceManagementViewModel.trackDevice()
        // Every remote config value is fetched at once; RemoteConfig keeps each for this and
        // later launches.
        lifecycleScope.launch {
            RemoteConfig.remoteKeys.map { key -> async { RemoteConfig.fetchRemoteConfig(key) } }.awaitAll()
            // The article screen's ad blocks, from the stored ads_in_app_detail_android.
            runCatching { Gson().fromJson(RemoteConfig.getCachedConfig("ads_in_app_detail_android"), Array<AdsConfigResponse>::class.java) }
                .getOrNull()?.flatMap { it.toAdsBlocks() }?.let { blocks ->
                    adBlocks.addAll(blocks)
                    adPositions.addAll(blocks.map { it.position!! })
                }
        }
    }

    /**
     * The article's bar, shown on the article screen: like, dislike, bookmark and share act on the
     * article showing, and like, dislike and bookmark show its state.
     */
    private fun bindDetailBottomBar() {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val bar = binding.detailBottomBar
        fun article() = navHost.childFragmentManager.primaryNavigationFragment as? DetailFragment
        // A dialog leaves the bar as the screen under it has it; the tip screen keeps its submit button there.
        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination !is FloatingWindow) bar.root.isVisible = destination.id == R.id.detailFragment || destination.id == R.id.appreciationFragment
            if (destination.id != R.id.eventDetailFragment) binding.ticketBottomBar.root.isVisible = false
            if (destination.id != R.id.eventTicketFragment) binding.bottomBar.root.isVisible = false
        }
        // The ticket list's order button: a reader who is logged in goes on to the order, others log in first.
        binding.bottomBar.confirmButton.setOnClickListener {
            (navHost.childFragmentManager.primaryNavigationFragment as? EventTicketFragment)
                ?.navigateTo(if (AppPreferences.isLoggedIn) "detail_order" else "login", Bundle())
        }
        detailSharedViewModel.likeStatus.observe(this) { liked ->
            val like = bar.detailBottomBarLike as MaterialButton
            val dislike = bar.detailBottomBarDislike as MaterialButton
            like.clearOnCheckedChangeListeners()
            dislike.clearOnCheckedChangeListeners()
            like.isChecked = liked == true
            dislike.isChecked = liked == false
            // A tap on the checked one takes the reaction back, as a second like does.
            like.addOnCheckedChangeListener { _, checked -> article()?.updateReactionStatus(true, checked) }
            dislike.addOnCheckedChangeListener { _, _ -> article()?.updateReactionStatus(false, false) }
        }
        detailSharedViewModel.savedStatus.observe(this) { (bar.detailBottomBarBookmark as MaterialButton).isChecked = it }
        bar.detailBottomBarBookmark.setOnClickListener { article()?.interactionRouting("bookmark") }
        bar.detailBottomBarShare.setOnClickListener { article()?.interactionRouting("share") }
    }

    /** The toolbar's top-level destinations: the main tabs, which show no up arrow. */
    private val appBarConfiguration = AppBarConfiguration(
        setOf(R.id.indexFragment, R.id.videoIndexFragment, R.id.audioIndexFragment, R.id.settingsFragment)
    )

    /**
     * The main tabs: a tap opens that tab and the tab showing is checked. A destination opened with
     * hideNavbar true hides the bar; a top-level one shows it again.
     */
    private fun bindBottomNav() {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.bottomNav.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (arguments?.getBoolean("hideNavbar") == true) binding.bottomNav.isVisible = false
            else if (destination.id in appBarConfiguration.topLevelDestinations) binding.bottomNav.isVisible = true
        }
    }

    /**
     * The device limit dialog (MainActivityCallback's case 4, written here while that merged class
     * stays out): "Atur Perangkat" opens the device list, the other button carries on without it.
     */
    private fun showMaxDevicesDialog() {
        val view = layoutInflater.inflate(R.layout.alertdialog_max_devices, null, false)
        val dialog = AlertDialog.Builder(this, R.style.CustomDialog).setView(view).setCancelable(false).create()
        view.findViewById<TextView>(R.id.dialog_title)!!.text = "Akses Warta+ mencapai batas 10 perangkat"
        view.findViewById<TextView>(R.id.dialog_body)!!.text = "Nonaktifkan Warta+ di perangkat lainnya"
        view.findViewById<Button>(R.id.dialog_positive_button)!!.apply {
            text = "Atur Perangkat"
            setOnClickListener {
                findNavController(R.id.nav_host_fragment).navigate(R.id.devicesListFragment)
                dialog.dismiss()
            }
        }
        view.findViewById<Button>(R.id.dialog_negative_button)!!.apply {
            text = "Lanjutkan tanpa Warta+"
            setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    override fun onDestroy() {
        unregisterReceiver(tagListReceiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /**
     * Opens the page that a link or a push names, as SplashActivity, ObActivity.openMain and the
     * full-screen web page hand them on. A VIEW link to an article opens the article, one naming a
     * subscription the packages (the group its groupID extra or last segment names), a tag's videos, the quiz, a tag or an interest its article
     * list, an event its page, any other the in-app web view. An
     * openPage extra opens the pushed article, its comments, the daily top stories, the login, the quiz, or
     * the web view with its uri; "main" and no extra stay on the home.
     */
    private fun openLink(intent: Intent) {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val args = Bundle(intent.extras ?: Bundle())
        val link = intent.data?.toString()?.takeIf { intent.action == Intent.ACTION_VIEW }
        val destination = when {
            link == null -> when (intent.getStringExtra("openPage")) {
                "detail" -> R.id.detailFragment.also { args.putString("origin", "kgnotif") }
                "comment" -> R.id.detailCommentListFragment.also {
                    args.putString("fromPage", "notification")
                    args.putString("sortBy", "terbaru")
                    args.putBoolean("allowComment", true)
                }
                "dailytopstories" -> R.id.dailyTopStoriesFragment
                "login" -> R.id.loginFragment
                "audio" -> R.id.audioIndexFragment
                "play_quiz" -> R.id.playIndexFragment
                "webview", "video" -> R.id.webviewFragment.also { args.putString("url", intent.getStringExtra("uri")) }
                else -> return
            }
            link.extractArticleId() != "" -> R.id.detailFragment.also {
                args.putString("guid", link.extractArticleId())
                args.putString("origin", "deeplink")
            }
            link.contains("subscription") -> R.id.subscriptionFragment.also {
                link.split("/").last().toIntOrNull()?.let { args.putInt("groupID", it) }
            }
            // A tag's videos as the home reads its links: ".../video/banjir".
            link.contains("video/") -> R.id.videoListFragment.also {
                args.putInt("video_list_type", 1)
                args.putString("tags", link.split("/").last())
            }
            // Sections as the home reads its links: a tag's articles (".../tag/banjir"), an interest's (".../minat/Cuaca/cuaca").
            link.contains("play_quiz") -> R.id.playIndexFragment
            link.contains("tag/") -> R.id.articleTagFragment.also {
                args.putString("tag", link.split("/").last())
                args.putString("fromPage", "deeplink")
            }
            link.contains("minat/") -> R.id.interestArticleListFragment.also {
                val path = link.split("/")
                args.putString("id", path[path.lastIndex])
                args.putString("channel", path[path.lastIndex - 1])
            }
            // An event as the home's widget reads it: ".../eventandticket/event/123" its page, without a numeric id the events.
            link.contains("eventandticket/event") -> link.split("/").last().let { id ->
                if (!id.matches("[0-9]+".toRegex())) R.id.eventFragment
                else R.id.eventDetailFragment.also {
                    args.putString("id", id)
                    args.putString("clickedFrom", "deeplink")
                }
            }
            else -> R.id.webviewFragment.also { args.putString("url", link) }
        }
        navController.navigate(destination, args)
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_fragment).navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * Shows title in the toolbar of the screen that has just come up.
     */
    fun updateToolbar(title: String, isHome: Boolean, isSearchActive: Boolean) {
        supportActionBar?.title = title
        binding.toolbarLayout.background = null
    }

    /** As above, for a screen that paints the bar behind its toolbar with [background]. */
    fun updateToolbar(title: String?, isHome: Boolean, background: Drawable) {
        supportActionBar?.title = title
        binding.toolbarLayout.background = background
    }

    fun showKompasLogo(show: Boolean, title: String) { supportActionBar?.title = title }
    /**
     * Ties the app bar to the screen's scrolling list: the bar lifts when [scrollingViewId]
     * scrolls, and the toolbar moves with the AppBarLayout scroll flags given.
     */
    fun setAppBarState(scrollingViewId: Int, scrollFlags: Int = 0) {
        binding.appBarLayout.liftOnScrollTargetViewId = scrollingViewId
        (binding.toolbarLayout.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = scrollFlags
    }

    /** The app bar of a screen with no list of its own: fixed, lifted by nothing. */
    fun setAppBar() = setAppBarState(View.NO_ID)

    /** The ticket list's app bar: fixed, as on a screen with no list of its own. */
    fun updateAppBarLayout() = setAppBar()

    /** The event detail's ticket bar: its button orders tickets of the event showing. */
    fun updateTicketButton() {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        binding.ticketBottomBar.ticketButton.setOnClickListener {
            (navHost.childFragmentManager.primaryNavigationFragment as? EventDetailFragment)?.navigateTo("order", Bundle())
        }
    }

    /** The article's bottom bar, with the appreciation screen's submit button in place of the article's buttons. */
    fun showDetailBottomBar() {
        binding.detailBottomBar.root.visibility = View.VISIBLE
        binding.detailBottomBar.submitButton?.visibility = View.VISIBLE
        binding.detailBottomBar.detailBottomBarToggleGroup1.visibility = View.GONE
        binding.detailBottomBar.detailBottomBarToggleGroup2.visibility = View.GONE
    }

    fun hideDetailBottomBar() {
        binding.detailBottomBar.submitButton?.visibility = View.GONE
        binding.detailBottomBar.detailBottomBarToggleGroup1.visibility = View.VISIBLE
        binding.detailBottomBar.detailBottomBarToggleGroup2.visibility = View.VISIBLE
    }

    /** Leaves the appreciation status for the article it was opened from. */
    fun setShowing(target: Lazy<String>) {
        findNavController(R.id.nav_host_fragment).popBackStack()
    }

    /** The id of the destination the navigation host shows now (0 before the first). */
    val navigatedFragmentPosition: Int
        get() = findNavController(R.id.nav_host_fragment).currentDestination?.id ?: 0

    /**
     * Records that [event]'s screen has come up (from [screenClass]): the screen logged before it
     * becomes [previousScreen], and the tracker gets the screen view with it as the referer.
     */
    fun logScreenEvent(screenClass: String, event: ScreenEvent) {
        previousScreen = currentScreen
        currentScreen = event.name
        OvalTracker.sendScreenView(event.name, AppPreferences.user?.userId.toString(), previousScreen, "")
    }

    /**
     * Opens [url] in the app's web view ([channel] names its section), or in the full-screen web
     * view with [fullScreen]. A stand-in host given by kompas.api.base serves the page in its place.
     */
    fun openWebView(channel: String, url: String, fullScreen: Boolean) {
        val page = url.toHttpUrlOrNull()?.let { RestClient.rebase(it).toString() } ?: url
        if (fullScreen) startActivity(Intent(this, FullScreenWebview::class.java).putExtra("url", page))
        else findNavController(R.id.nav_host_fragment).navigate(MainNavigationDirections.navigateToWebView(page, channel))
    }
}
