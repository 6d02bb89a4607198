/*
 * Robolectric tests build MainActivity, replace its nav graph with one that starts at the
 * destination of the daily-top-stories action, then wait until that screen's RecyclerView has
 * rows. The list is then laid out tall enough that every row is a child, so child indexes line up
 * with adapter positions. ApiServer supplies the data through the "kompas.api.base" property. One
 * test points that property at a stopped server to reach the error row.
 */
package com.belneza.kompas.official.dailytopstories

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * Daily top stories: the screen the notification center's action (navigate_to_daily_top_stories)
 * opens in the main activity's graph. The home screen, the graph's start, is not in the build yet,
 * so the graph is started from the notification center's target.
 */
@RunWith(RobolectricTestRunner::class)
class DailyTopStoriesTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // The property must be set before the activity is built, since the screen loads as soon as
        // the graph is set.
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    private fun openDailyTopStories(): RecyclerView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The graph is inflated fresh so its start can be changed before the controller receives
        // it.
        val graph = navController.navInflater.inflate(R.navigation.main_navigation)
        // getAction's `!!` fails the test if the graph no longer has that action.
        graph.setStartDestination(graph.getAction(R.id.navigate_to_daily_top_stories)!!.destinationId)
        // Setting the graph navigates to its start at once, and the idle on the next line runs the
        // fragment's creation.
        navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.DTSRecyclerView)!!
        val deadline = System.currentTimeMillis() + 10_000
        // A missing adapter counts as zero rows; the loop gives up after ten seconds and leaves
        // the checks to fail.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // At most 20,000 px tall, the list lays out every row, so getChildAt(i) is adapter
        // position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    @Test
    fun dailyTopStories_showsTheGreetingAndTheDaysTopThree() {
        // The expected titles are read from the same server endpoint, so the test follows whatever
        // data it serves.
        val served = JsonParser.parseString(URL(server.baseUrl() + "apps/headline_top3").readText())
            .asJsonObject.getAsJsonArray("data").map { it.asJsonObject["title"].asString }

        val list = openDailyTopStories()

        // One greeting row comes before the stories; three stories give four items, the titles
        // being children 1 to 3.
        assertEquals(1 + served.size, list.adapter!!.itemCount)
        assertEquals("Hai, Pembaca", list.getChildAt(0).findViewById<TextView>(R.id.username)!!.text.toString())
        val titles = (1..served.size).map { list.getChildAt(it).findViewById<TextView>(R.id.daily_top_stories_big_title)!!.text.toString() }
        assertEquals(3, served.size)
        assertEquals(served, titles)
    }

    @Test
    fun dailyTopStories_swipeToRefreshIsAvailableOnceLoaded() {
        val list = openDailyTopStories()

        // The user can pull the loaded list to reload it.
        assertTrue(list.rootView.findViewById<SwipeRefreshLayout>(R.id.DTSSwipeRefreshLayout)!!.isEnabled)
    }

    @Test
    fun dailyTopStories_unreachableServerShowsOnlyTheRetryRow() {
        // Starting and then stopping a server yields an address where nothing listens.
        val closed = ApiServer.start(0)
        closed.stop()
        // This overrides the address set in @Before; @After still clears the property.
        System.setProperty("kompas.api.base", closed.baseUrl())

        val list = openDailyTopStories()

        // With the request failing, the list holds nothing but the single row carrying the retry
        // view.
        assertEquals(1, list.adapter!!.itemCount)
        assertNotNull(list.getChildAt(0).findViewById(R.id.error_refresh))
    }
}
