package com.belneza.kompas.official

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.appbar.AppBarLayout
import com.belneza.kompas.official.databinding.ActivityMainBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import unnamed.PlayerState
import unnamed.RemoteConfig
import unnamed.ScreenEvent
import unnamed.TerpopulerStore
import unnamed.ThemeHelper
import unnamed.RestClient
import android.content.Intent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.belneza.kompas.official.webview.FullScreenWebview

/**
 * The single activity that hosts the app's screens in [ActivityMainBinding.navHostFragment].
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /** Shared with the screens (ads placeholder); created, and its fetch started, in onCreate. */
    val viewModel: TerpopulerStore by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TerpopulerStore::class.java]
    }

    /** The device's advertising id as the screens report it with their views; empty until known. */
    var advertisingId: String = ""

    /** The linked terms in the event order bar's notice, highlighted by the order screen. */
    val tabTitles: ArrayList<String> = arrayListOf("Syarat & Ketentuan", "Kebijakan Privasi")

    /** The audio player's state; the article screen marks it inactive when it takes the bottom bar. */
    val playerViewModel: PlayerState by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[PlayerState::class.java]
    }

    /** The ad blocks of the article screen (a view is made for each "dfp" one) and their list positions. */
    val adBlocks = mutableListOf<DetailItemUiModel.AdsBlock>()
    val adPositions = mutableListOf<Int>()

    /** The like and bookmark state of the article showing, shared with the article screen. */
    private val detailSharedViewModel by koinViewModel<DetailSharedViewModel>()

    /** The screen logged before the current one, sent as the referer of tracker events. */
    var previousScreen: String = ""
    private var currentScreen: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme chosen in the settings (system, light or dark).
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mainToolbar.kompascomToolbar)
        viewModel
        bindDetailBottomBar()
        // Every remote config value is fetched at once; RemoteConfig keeps each for this and
        // later launches.
        lifecycleScope.launch {
            RemoteConfig.remoteKeys.map { key -> async { RemoteConfig.fetchRemoteConfig(key) } }.awaitAll()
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
        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            bar.root.isVisible = destination.id == R.id.detailFragment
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

    /**
     * Shows title in the toolbar of the screen that has just come up.
     */
    fun updateToolbar(title: String, isHome: Boolean, isSearchActive: Boolean) {
        supportActionBar?.title = title
    }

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

    /** The article's bottom bar, with the appreciation screen's submit button. */
    fun showDetailBottomBar() {
        binding.detailBottomBar.root.visibility = View.VISIBLE
        binding.detailBottomBar.submitButton?.visibility = View.VISIBLE
    }

    fun hideDetailBottomBar() {
        binding.detailBottomBar.submitButton?.visibility = View.GONE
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
     * becomes [previousScreen].
     */
    fun logScreenEvent(screenClass: String, event: ScreenEvent) {
        previousScreen = currentScreen
        currentScreen = event.name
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
