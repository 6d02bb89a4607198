/*
 * Robolectric tests for the most-read list against a local ApiServer. They cover row order and
 * opening an article, loading the next page, the error row when the server is down, the ad list
 * after recreation, and a row's overflow menu. Most tests reach the screen through openTrending,
 * which sets OtherScreens as the fragment factory before setGraph and then navigates by action id.
 * The first test arrives instead through the home feed's menu chip. The fragment is found from its
 * RecyclerView, so each test can reach the view model's state directly.
 */
package com.belneza.kompas.official.trending

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.trending.data.TrendingItemUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient
import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.OtherScreens

@RunWith(RobolectricTestRunner::class)
class TrendingTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; the app reads the resulting URL through the
        // property.
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cleared so the JVM-wide property does not carry this test's URL into the next test.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun mostReadListShowsTheStandInsArticlesInOrderAndOpensTheTappedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Set before setGraph so every screen the graph builds goes through OtherScreens.
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        val nav = navHost.navController
        nav.setGraph(R.navigation.main_navigation)
        // The home feed's "Terpopuler" menu chip, whose route the remote config names.
        fun chip() = activity.findViewById<RecyclerView>(R.id.rvDynamicMenu)?.let { menu ->
            (0 until menu.childCount).map { menu.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.dynamicMenuTitle)?.text == "Terpopuler" }
        }
        // The chip exists only once the dynamic menu has loaded and bound, and chip() searches
        // afresh on each call because the children change.
        waitFor { chip() != null }
        chip()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.trendingRecyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0)
        // A 20 000 px tall layout binds every loaded row as a child, so the titles can be read
        // without scrolling.
        list.layout(0, 0, 1080, 20000)
        // Only article rows have a title view; any other row type is filtered out, so rows[0] is
        // the first article.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.forYouArticleListItemTitle) != null }
        val titles = rows.map { it.findViewById<TextView>(R.id.forYouArticleListItemTitle)!!.text.toString() }
        assertEquals(
            listOf(
                "Bank Sentral Tahan Suku Bunga Acuan",
                "Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum",
                "Timnas U-23 Tekuk Lawan 2-1 di Laga Uji Coba",
                "Startup Lokal Rilis Aplikasi Pemantau Kualitas Udara",
                "Liga Domestik Umumkan Jadwal Musim Baru"
            ),
            titles.take(5)
        )

        // Tapping the first article opens the detail screen with that article's guid and
        // "trending" as its origin.
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals("a-250611-02", args.getString("guid"))
        assertEquals("trending", args.getString("origin"))
    }

    private fun openTrending(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        navHost.navController.setGraph(R.navigation.main_navigation)
        // The caller waits for the list to load; this only returns the activity and the list.
        navHost.navController.navigate(R.id.navigateToTrending)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findViewById(R.id.trendingRecyclerView)!!
    }

    @Test
    fun mostReadListLoadsTheNextPageAtTheEnd() {
        val (_, list) = openTrending()
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        val fragment = list.findFragmentOf()
        // A full first page ends in the loading row, which asks for page 2.
        fragment.viewModel.loadMore()
        // Loading has finished once the list no longer ends in a LoadingItem row.
        waitFor { fragment.viewModel.dataState.value!!.last() !is TrendingItemUiModel.LoadingItem }

        val guids = fragment.viewModel.dataState.value!!.filterIsInstance<TrendingItemUiModel.ArticleListItem>().map { it.guid }
        // Twelve articles across both pages, all with distinct guids, shows the second page was
        // appended once and without repeats.
        assertEquals(12, guids.size)
        assertEquals(guids.distinct(), guids)
    }

    @Test
    fun mostReadListShowsTheRetryRowWhenTheApiIsUnreachable() {
        server.stop()
        val (_, list) = openTrending()
        // Waiting for one row of ERROR view type excludes the loading row that may come first.
        waitFor { list.adapter?.itemCount == 1 && list.adapter?.getItemViewType(0) == TrendingItemUiModel.ViewType.ERROR.intValue }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)

        assertEquals(1, list.childCount)
        assertTrue(list.getChildAt(0).findViewById<android.view.View>(R.id.retryButton) != null)
        // A new server is assigned so stopServer has a running one to stop.
        server = ApiServer.start(0)
    }

    @Test
    fun mostReadListKeepsOneAdSlotOfTheNewActivityWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        navHost.navController.setGraph(R.navigation.main_navigation)
        navHost.navController.navigate(R.id.navigateToTrending)
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys and rebuilds the activity, while the fragment's view model is kept
        // across the change.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.trendingRecyclerView)!!
        val ads = list.findFragmentOf().viewModel.dfpAdList
        assertEquals(1, ads.size)
        // Identity comparison: the single ad must hold the new activity as its context, not the
        // destroyed one.
        assertTrue(ads[0].context === controller.get())
    }

    private fun RecyclerView.findFragmentOf(): TrendingFragment =
        androidx.fragment.app.FragmentManager.findFragment(this)

    @Test
    fun mostReadRowMenuOpensTheArticleDialog() {
        val (_, list) = openTrending()
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        val nav = NavHostFragment.findNavController(list.findFragmentOf())

        // findViewById searches depth first, so this is the overflow button of the first row that
        // has one.
        list.findViewById<android.view.View>(R.id.forYouArticleListItemOverflow)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.articleDialogFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals("a-250611-02", args.getString("guid"))
        // The dialog receives the article's guid and title as its arguments.
        assertEquals("Bank Sentral Tahan Suku Bunga Acuan", args.getString("title"))
    }
}
