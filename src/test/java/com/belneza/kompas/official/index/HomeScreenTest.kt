/*
 * Launches the app as the launcher does, with the API served by a local ApiServer, and checks the
 * home list and where its rows lead. The tests look for rows by the text they show. To do that
 * they force the RecyclerView to measure and lay out at a fixed, very tall size, so every row gets
 * a view at once. Taps on rows are checked only as far as navigation goes: the nav host's
 * fragments are built through OtherScreens, and the tests read the destination id and the "guid"
 * argument of the back stack entry. Other tests cover paging at the end of the list, the
 * notification badge driven by a DataStore flag, and the retry row after a failed first load.
 */
package com.belneza.kompas.official.index

import android.os.Looper
import android.view.View
import android.view.ViewOverlay
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.appDataStore
import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.launchFromLauncher

/** Home feed, from the launcher with onboarding done: the start screen and where its rows lead. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    /** The screens the rows lead to are other jobs': they come up as blank pages here. */
    private class OtherScreens : FragmentFactory() {
        /**
         * loadFragmentClass throws when the name cannot be loaded as a Fragment class, and
         * runCatching turns that into a failure, so only those names get a plain empty Fragment;
         * classes that load are built as usual.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (runCatching { loadFragmentClass(classLoader, className) }.isFailure) Fragment()
            else super.instantiate(classLoader, className)
    }

    /**
     * The nav host's primary navigation fragment is the fragment of the current destination.
     */
    private fun MainActivity.currentFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Lays the whole list out at once and gives the rows' views showing this text. */
    private fun RecyclerView.rowsShowing(text: String): List<View> {
        // An exact 1080 by 40,000 px size makes the list tall enough to bind every row, including
        // ones far below the screen. Binding the last row, the loading row, is also what the
        // paging test relies on.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40_000)
        val found = ArrayList<View>()
        (0 until childCount).forEach { getChildAt(it).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT) }
        return found
    }

    private fun MainActivity.homeList(): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // More than five items is taken as the feed having loaded.
        waitFor { (list.adapter?.itemCount ?: 0) > 5 }
        return list
    }

    private fun todaysTitles(): List<String> {
        val home = JsonParser.parseString(URL(server.baseUrl() + "apps/home").readText()).asJsonObject
        // Takes ten titles, matching the first page that the list shows.
        return home.getAsJsonArray("latest").take(10).map { it.asJsonObject["title"].asString }
    }

    @Test
    fun homeFeed_startScreenShowsTheStandInsArticles() {
        val activity = launchFromLauncher()

        assertTrue(activity.currentFragment() is IndexFragment)
        val list = activity.homeList()
        val titles = todaysTitles()
        assertTrue(titles.isNotEmpty())
        // The title is passed as the assertion message, so a failure names the missing article.
        titles.forEach { title -> assertTrue(title, list.rowsShowing(title).any { it is TextView }) }
    }

    @Test
    fun homeFeed_tappingAnArticleOpensItsDetail() {
        val activity = launchFromLauncher()
        val list = activity.homeList()
        val home = JsonParser.parseString(URL(server.baseUrl() + "apps/home").readText()).asJsonObject
        val article = home.getAsJsonArray("latest")[0].asJsonObject

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Must be set before the click, because the destination fragment is created during the
        // navigation that the click starts.
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        val row = list.rowsShowing(article["title"].asString).first()
        // findContainingItemView climbs from the matching text view to the row's item view, which
        // is the view that gets clicked.
        list.findContainingItemView(row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val nav = navHost.navController
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        // The detail screen must receive the guid of the same article from the payload.
        assertEquals(article["guid"].asString, nav.currentBackStackEntry?.arguments?.getString("guid"))
    }

    @Test
    fun homeFeed_loadMoreAtTheEndAddsTheRestOfTheArticlesOnce() {
        val activity = launchFromLauncher()
        val list = activity.homeList()
        val home = JsonParser.parseString(URL(server.baseUrl() + "apps/home").readText()).asJsonObject
        val all = home.getAsJsonArray("latest").map { it.asJsonObject["title"].asString }
        val adapter = list.adapter as ListAdapter<*, *>
        fun shown() = adapter.currentList.drop(adapter.currentList.indexOfFirst { it is IndexItemUiModel.Header && it.title == "Hari Ini" })
            .filterIsInstance<IndexItemUiModel.ArticleListItem>().map { it.title }
        // The payload must hold more than ten articles, or loading more would have nothing to add.
        assertTrue(all.size > 10)
        assertEquals(all.take(10), shown())

        // The loading row coming into view at the end asks for the next page, then for the articles before the last one's time.
        list.rowsShowing(all.last())
        waitFor { shown().size > 10 }
        list.rowsShowing(all.last())
        // Waits until the view model's page counter reaches 3, which marks that the second request
        // was made.
        waitFor { (activity.currentFragment() as IndexFragment).viewModel.page == 3 }

        // All titles must be shown, in the payload's order and each once, with the loading row
        // still last.
        assertEquals(all, shown())
        assertTrue(adapter.currentList.last() is IndexItemUiModel.LoadingItem)
    }

    /** On a phone's width the toolbar shows the notification item, as its icon, beside search. */
    @Test
    @Config(qualifiers = "w360dp")
    fun homeFeed_unreadNotificationsPutTheBadgeOnTheToolbarsNotificationItem() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The flag is written before launch so the activity sees it on start; the DataStore
        // outlives the test, which is why it is cleared at the end.
        runBlocking { context.appDataStore.edit { it[booleanPreferencesKey("newUnreadNotification")] = true } }
        val activity = launchFromLauncher()
        // Rebuilds the options menu so that the toolbar item reflects the flag.
        activity.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        val item = activity.findViewById<View>(R.id.indexToolbarMenuNotificationCenter)!!
        // Empty text shows that the item is drawn as an icon at this width.
        assertTrue((item as TextView).text.isEmpty())
        // The badge is drawn on the item's overlay.
        fun badges(): List<*> {
            // Reaches by reflection into ViewOverlay's private mOverlayViewGroup and its
            // mDrawables list, because the overlay has no public getter for the drawables it
            // holds.
            val group = ViewOverlay::class.java.getDeclaredField("mOverlayViewGroup").apply { isAccessible = true }.get(item.overlay)
            return (group.javaClass.getDeclaredField("mDrawables").apply { isAccessible = true }.get(group) as List<*>)
        }
        waitFor { badges().any { it is BadgeDrawable } }
        assertTrue(badges().any { it is BadgeDrawable })
        runBlocking { context.appDataStore.edit { it.clear() } }
    }

    @Test
    fun homeFeed_unreachableApiShowsTheRetryRowThatLoadsAgain() {
        val down = ApiServer.start(0)
        // The address is read while this server runs and then the server stops, so the first load
        // fails.
        System.setProperty("kompas.api.base", down.baseUrl())
        down.stop()
        val activity = launchFromLauncher()
        val list = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // Any item at all means the failure row has been added.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        val retry = activity.findViewById<View>(R.id.retryButton)
        assertTrue(retry != null && retry.isShown)
        // The property points back at the live server before the click, so that the retried load
        // succeeds.
        System.setProperty("kompas.api.base", server.baseUrl())
        retry!!.performClick()
        waitFor { (list.adapter?.itemCount ?: 0) > 5 }

        // The first title of today's list being shown proves that the reload replaced the failure
        // row.
        assertTrue(list.rowsShowing(todaysTitles().first()).isNotEmpty())
    }

    @Test
    fun homeFeed_tappingTheTickerOpensItsArticle() {
        val activity = launchFromLauncher()
        val list = activity.homeList()
        // The ticker is read from the same apps/home payload that the list is built from.
        val ticker = JsonParser.parseString(URL(server.baseUrl() + "apps/home").readText()).asJsonObject["ticker"].asJsonObject

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        list.findContainingItemView(list.rowsShowing(ticker["title"].asString).first())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.detailFragment, navHost.navController.currentDestination?.id)
        // Its read link's article id.
        assertEquals("a-250611-01", navHost.navController.currentBackStackEntry?.arguments?.getString("guid"))
    }
}
