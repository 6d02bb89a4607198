/*
 * Opens search the way a reader would, following the launcher through each started activity to
 * MainActivity and then using its toolbar search item. Queries are typed into the toolbar's
 * SearchView, and the result rows' texts are read from a list that is measured by hand. Before a
 * query, the tests set the fragment's view model date filter to its first option with no dates.
 * History is read directly from the SearchHistoryDao in Koin, to check what a query stored or that
 * a blank one stored nothing.
 */
package com.belneza.kompas.official.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.SearchHistoryDao
import com.belneza.kompas.official.waitFor

/** Search: from the home toolbar's search item, a typed query lists the stand-in's matches and is kept in history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * A new server for each test, started before any activity launches.
     */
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

    /** Launcher to home (onboarding done), then the toolbar's search item. */
    private fun openSearch(): Pair<MainActivity, SearchView> {
        // Committed synchronously, so the launcher activity already sees it when it starts.
        AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        // Follows the launch chain: each activity is built from the intent that started it, set up
        // and made visible, and the next intent it started, or null, drives the next pass; the
        // last one built must be MainActivity.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                .setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val main = activity as MainActivity
        // Robolectric dispatches the item as an options-menu selection; the wait covers the
        // navigation to SearchFragment that follows.
        shadowOf(main).clickMenuItem(R.id.indexToolbarMenuSearch)
        waitFor { main.currentFragment() is SearchFragment }
        // The toolbar's search item, opened as the reader taps it.
        val item = main.findViewById<Toolbar>(R.id.main_toolbar)!!.menu.findItem(R.id.searchToolbarMenuItem)!!
        // Expanding the item shows its SearchView, and setQuery with submit true then acts as a
        // reader's submit.
        item.expandActionView()
        val searchView = item.actionView as SearchView
        return main to searchView
    }

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The fragment the nav host shows now, or null before any destination has a fragment.
     */
    private fun MainActivity.currentFragment() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Lays out the list at 1080 by 40,000 px so that a short result list binds all its rows.
     * findViewsWithText then collects each view whose text contains "a", case-insensitively, so
     * titles without that letter are not returned. Each match is cast to TextView.
     */
    private fun RecyclerView.shownTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40_000)
        val found = ArrayList<View>()
        (0 until childCount).forEach { getChildAt(it).findViewsWithText(found, "a", View.FIND_VIEWS_WITH_TEXT) }
        return found.map { (it as android.widget.TextView).text.toString() }
    }

    @Test
    fun search_queryListsMatchingArticlesAndIsKeptInHistory() {
        val (activity, searchView) = openSearch()
        val list = activity.findViewById<RecyclerView>(R.id.searchRootRecyclerView)!!

        // The stand-in's articles are older than the default last-30-days window, so the reader's
        // filter is on "all time", as the filter dialog's first option leaves it.
        (activity.currentFragment() as SearchFragment).viewModel.apply {
            dateSelectOption = R.id.filterOption1
            startDate = null
            endDate = null
        }
        searchView.setQuery("banjir", true)
        waitFor { list.shownTexts().contains("Banjir Rob Genangi Kawasan Pesisir Utara") }
        val shown = list.shownTexts()
        assertTrue(shown.contains("Banjir Rob Genangi Kawasan Pesisir Utara"))
        // A title that is not among this query's matches must not appear.
        assertTrue(shown.none { it == "Harga Cabai Turun di Sejumlah Pasar Menjelang Panen Raya" })

        // The submitted keyword is stored once, as the only entry.
        val history = runBlocking { GlobalContext.get().get<SearchHistoryDao>().searchQuery().first() }
        assertEquals(listOf("banjir"), history.map { it.keyWord })
    }

    @Test
    fun search_filterByChannelKeepsOnlyThatChannelsArticles() {
        val (activity, searchView) = openSearch()
        val list = activity.findViewById<RecyclerView>(R.id.searchRootRecyclerView)!!
        (activity.currentFragment() as SearchFragment).viewModel.apply {
            dateSelectOption = R.id.filterOption1
            startDate = null
            endDate = null
        }
        searchView.setQuery("baru", true)
        waitFor { list.shownTexts().contains("Bank Sentral Tahan Suku Bunga Acuan") }

        // The filter is opened only once the view model holds the site data.
        waitFor { (activity.currentFragment() as SearchFragment).viewModel.siteDataResult.value != null }
        // The filter button is a view inside the result list, so it is found through the list.
        list.findViewById<View>(R.id.searchFilterButton)!!.performClick()
        waitFor { activity.navHost().childFragmentManager.fragments.any { it is SearchFilterDialogFragment } }
        val dialog = activity.navHost().childFragmentManager.fragments.filterIsInstance<SearchFilterDialogFragment>().single()
        val view = dialog.requireView()
        // Passing false as the filter argument sets the channel name without showing the dropdown.
        view.findViewById<AutoCompleteTextView>(R.id.searchFilterChannelOption)!!.setText("Olahraga", false)
        view.findViewById<RadioGroup>(R.id.searchFilterSelectTimeGroup)!!.check(R.id.filterOption1)
        view.findViewById<View>(R.id.searchFilterSubmitButton)!!.performClick()
        // The other channel's title disappearing shows that the filtered results have replaced the
        // earlier ones.
        waitFor { !list.shownTexts().contains("Bank Sentral Tahan Suku Bunga Acuan") }

        val shown = list.shownTexts()
        assertTrue(shown.contains("Liga Domestik Umumkan Jadwal Musim Baru"))
        assertTrue(shown.none { it == "Bank Sentral Tahan Suku Bunga Acuan" || it == "Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum" })
    }

    @Test
    fun search_blankQueryRunsNoSearchAndKeepsTheHistoryList() {
        val (activity, searchView) = openSearch()
        val list = activity.findViewById<RecyclerView>(R.id.searchRootRecyclerView)!!
        val before = list.adapter!!.itemCount

        // A query of spaces only: the item count and the empty history show that no search ran and
        // nothing was stored.
        searchView.setQuery("   ", true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before, list.adapter!!.itemCount)
        assertTrue(runBlocking { GlobalContext.get().get<SearchHistoryDao>().searchQuery().first() }.isEmpty())
    }
}
