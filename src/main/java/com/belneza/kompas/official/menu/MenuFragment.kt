/*
 * Shows a grid menu for one destination, filled from MenuViewModel and reloaded by swipe, and
 * opens the section named in the fragment arguments. On creation it binds to Chrome's Custom Tabs
 * service, warms it up and hints two likely URLs so that later tabs open faster; onDestroy
 * releases the binding. onCreateView builds the binding by hand, and onViewCreated, onResume and
 * onConfigurationChanged all read it afterwards. openListArticle logs analytics, picks a screen or
 * a Custom Tab from the type and title, then logs a screen view.
 */
package com.belneza.kompas.official.menu

import android.content.ComponentName
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentMenuBinding
import com.belneza.kompas.official.menu.data.MenuItemUiModel
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.ErrorLogger
import unnamed.ErrorReporter
import unnamed.NavigationHelper
import unnamed.ScreenEvent
import unnamed.StringHelpers
import unnamed.ViewFinder

class MenuFragment : Fragment() {
    val viewModel: MenuViewModel by viewModel()

    private lateinit var binding: FragmentMenuBinding

    /**
     * Read lazily and cached. Callers pass destination.toString(), so a missing argument reaches
     * the view model as the text "null".
     */
    val destination: String? by lazy {
        arguments?.getString("destination")
    }

    private val menuAdapter: MenuAdapter by lazy {
        MenuAdapter(this)
    }

    private var logEvent = Analytics

    lateinit var mClient: CustomTabsClient
    lateinit var serviceConnection: CustomTabsServiceConnection
    var builder = CustomTabsIntent.Builder()

    /**
     * Each bundle uses the key that mayLaunchUrl reads for extra likely URLs. Both are passed as
     * secondary hints with no primary URL.
     */
    var likelyURL: List<Bundle> = listOf(
        bundleOf("android.support.customtabs.otherurls.URL" to Uri.parse("https://vik.kompas.com".lowercase(Locale.ROOT))),
        bundleOf("android.support.customtabs.otherurls.URL" to Uri.parse("https://jeo.kompas.com".lowercase(Locale.ROOT)))
    )
    /**
     * Stays null until the service connects. The builder is then rebuilt around it.
     */
    var session: CustomTabsSession? = null

    /**
     * On connection this stores the client, warms up the browser and opens a session, then hints
     * the likely URLs. A RemoteException from warmup is ignored, so session setup still runs after
     * a failed warmup.
     */
    private fun bindService() {
        serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                mClient = client
                try {
                    mClient.warmup(0)
                } catch (e: RemoteException) {

                }
                session = mClient.newSession(CustomTabsCallback())
                session?.let { session ->
                    try {
                        session.mayLaunchUrl(null, Bundle(), likelyURL)
                    } catch (e: RemoteException) {

                    }
                }
                builder = CustomTabsIntent.Builder(session)
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {

            }
        }
        // Returns false when Chrome's service cannot be bound. The result only chooses which log
        // call runs, and the fragment works either way.
        val bindService = CustomTabsClient.bindCustomTabsService(
            requireContext(),
            "com.android.chrome",
            serviceConnection
        )
        if (bindService) {
            ErrorLogger.log()
        } else {
            ErrorLogger.log()
        }
    }

    /**
     * The column count comes from the width in dp: below 601 it is 2, 601 to 839 it is 3, and 840
     * or more it is 4. A 700 dp screen gets 3 columns, so each menu list item fills one of 3
     * cells, while any other view type spans the whole row.
     */
    private fun createLayoutManager(): GridLayoutManager {
        val screenDp = resources.configuration.screenWidthDp
        val span = when {
            screenDp in 601..839 -> 3
            screenDp >= 840 -> 4
            else -> 2
        }
        return GridLayoutManager(context, span, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (menuAdapter.getItemViewType(position)) {
                        MenuItemUiModel.ViewType.MENU_LIST_ITEM.intValue -> 1
                        else -> span
                    }
                }
            }
        }
    }

    /**
     * The span depends on screen width, which changes on rotation, so a new layout manager
     * replaces the old one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.menuRecyclerView.layoutManager = createLayoutManager()
    }

    /**
     * Loading starts before the view exists. The observers added in onViewCreated then receive the
     * latest state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindService()
        viewModel.update(destination.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_menu, container, false)
        // Look up the layout's views, reporting the first one that is missing
        var id = R.id.menuRecyclerView
        // id always holds the view being looked up, so the failure message names the first one
        // that is missing.
        val menuRecyclerView = ViewFinder.findChildViewById(R.id.menuRecyclerView, view) as RecyclerView?
        if (menuRecyclerView != null) {
            id = R.id.menuSwipeRefreshLayout
            val menuSwipeRefreshLayout = ViewFinder.findChildViewById(R.id.menuSwipeRefreshLayout, view) as SwipeRefreshLayout?
            if (menuSwipeRefreshLayout != null) {
                // The layout's root is expected to be a RelativeLayout for the binding.
                val root = view as RelativeLayout
                binding = FragmentMenuBinding(root, menuRecyclerView, menuSwipeRefreshLayout)
                return root
            }
        }
        // Reached when either view is missing. Null is returned, and binding is left unset.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bind made in onCreate.
        requireActivity().unbindService(serviceConnection)
    }

    /**
     * Clears the toolbar title and hands the list's view id to the activity's app bar state.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateToolbar("", false, false)
        (requireActivity() as MainActivity).setAppBarState(binding.menuRecyclerView.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            menuRecyclerView.layoutManager = createLayoutManager()
            menuRecyclerView.adapter = menuAdapter
            // A pull reloads the same destination, and loadingState then drives the spinner on and
            // off.
            menuSwipeRefreshLayout.setOnRefreshListener {
                viewModel.update(destination.toString())
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.menuSwipeRefreshLayout.setRefreshing(it)
        }

        viewModel.dataState.observe(viewLifecycleOwner) {
            menuAdapter.update(it)
        }

        // Open the list given in the arguments once, then clear them
        if (arguments?.getString("type").isNullOrBlank().not()) {
            if (arguments?.getString("title").isNullOrBlank().not()) {
                if (arguments?.getString("path").isNullOrBlank().not()) {
                    openListArticle(
                        arguments?.getString("type")!!,
                        arguments?.getString("title")!!,
                        arguments?.getString("path")!!, ""
                    )
                    arguments?.clear()
                }
            }
        }
    }

    /**
     * The chosen title is stored in AppPreferences, and the Firebase events and screen event are
     * logged. Navigation then depends on type first, "article" or "lestari". Otherwise it depends
     * on title: "lestari", "kolom", "video", "play" or "e-paper". Every comparison lowercases with
     * the root locale, so "Article" matches "article".
     */
    fun openListArticle(type: String, title: String, path: String, screen_name: String) {
        AppPreferences.title = title
        val selectContent = Bundle()
        selectContent.putString("item_id", "Side Menu Selected")
        selectContent.putString("content_type", AppPreferences.activeChannel)
        logEvent.mFirebaseAnalytics.logEvent("select_content", selectContent)
        logEvent.mFirebaseAnalytics.logEvent("view_item", bundleOf("item_category" to AppPreferences.activeChannel))
        (activity as MainActivity).logScreenEvent(
            "Menu",
            ScreenEvent("Open ${title}")
        )
        // Stays empty for play, e-paper and web links. Video sets it and then resets it to empty
        // after navigating, so all four log an empty screen title.
        var titleScreen = ""
        if (type.lowercase(Locale.ROOT).equals("article")) {
            // For a title "Bola" with path p, the screen title comes from
            // StringHelpers.screenTitle("Bola") and the list opens at
            // StringHelpers.articlePath(p).
            titleScreen = StringHelpers.screenTitle(title)
            try {
                NavigationHelper.findNavController(this)
                    .navigate(MenuFragmentDirections.navigateToArticleList(StringHelpers.articlePath(path)))
            } catch (e: Exception) {
                ErrorLogger.logError()
            }
        } else if (type.lowercase(Locale.ROOT).equals("lestari")) {
            // A path of "x" gives the screen title "Lestari_x" and the list route "lestari-x".
            titleScreen = "Lestari_${path}"
            try {
                NavigationHelper.findNavController(this)
                    .navigate(MenuFragmentDirections.navigateToArticleList("lestari-$path"))
            } catch (e: Exception) {
                ErrorLogger.logError()
            }
        } else {
            // A single try covers every title branch. A failed navigation or URL launch is logged,
            // and the screen-view log below still runs.
            try {
                when {
                    title.lowercase(Locale.ROOT).equals("lestari") -> {
                        titleScreen = StringHelpers.screenTitle(title)
                        NavigationHelper.findNavController(this)
                            .navigate(MenuFragmentDirections.navigateToMenu("lestari"))
                    }
                    title.lowercase(Locale.ROOT).equals("kolom") -> {
                        titleScreen = StringHelpers.screenTitle(title)
                        NavigationHelper.findNavController(this)
                            .navigate(MenuFragmentDirections.navigateToKolomList())
                    }

                    title.lowercase(Locale.ROOT).equals("video") -> {
                        titleScreen = StringHelpers.screenTitle(title)
                        NavigationHelper.findNavController(this)
                            .navigate(MenuFragmentDirections.navigateToVideo())
                        titleScreen = ""
                    }
                    title.lowercase(Locale.ROOT).equals("play") -> {
                        NavigationHelper.findNavController(this)
                            .navigate(MenuFragmentDirections.navigateToKompasPlay())
                    }
                    title.lowercase(Locale.ROOT).equals("e-paper") -> {
                        NavigationHelper.findNavController(this)
                            .navigate(MenuFragmentDirections.navigateToEPaper())
                    }
                    else -> {
                        // Any other title is treated as a link: path is parsed as the URL and
                        // opened in a Custom Tab whose URL bar hides while scrolling.
                        val intentBuilder = CustomTabsIntent.Builder()
                        intentBuilder.setUrlBarHidingEnabled(true)
                        intentBuilder
                            .build()
                            .launchUrl(requireContext(), Uri.parse(path))
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.logError()
            }
        }
        // A screen_name of "webview" is logged as an empty name. Any other value is passed through
        // unchanged.
        if (!(screen_name).equals("webview")) {
            logEvent.logScreenView("view_kanal", "menu", titleScreen, screen_name)
        } else {
            logEvent.logScreenView("view_kanal", "menu", titleScreen, "")
        }
    }

}
