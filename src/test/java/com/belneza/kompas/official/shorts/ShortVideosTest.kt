/*
 * Robolectric UI tests for the shorts feature, run against a local ApiServer whose base URL
 * reaches the app through a JVM-wide system property set before any activity is built. One test
 * taps a tile in the home feed's shorts row and reads the player destination's arguments. One
 * navigates straight to the player and waits for the selected page to play the matching video. One
 * stops the server first so the short list ends in its retry row.
 */
package com.belneza.kompas.official.shorts

import android.os.Looper
import androidx.media3.common.Player
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragmentDirections
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import unnamed.ShortViewHolder
import com.belneza.kompas.official.waitFor

@RunWith(RobolectricTestRunner::class)
class ShortVideosTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, so the URL is read back from the server rather
        // than fixed.
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // The property is JVM-wide, so it is cleared to keep one test's URL from reaching the next
        // test.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Screens not yet in the build come up as blank pages. */
    private class OtherScreens : FragmentFactory() {
        /**
         * loadFragmentClass throws when a destination's class is absent or is not a Fragment;
         * runCatching turns that into a blank Fragment, so navigating to such a destination still
         * succeeds.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (runCatching { loadFragmentClass(classLoader, className) }.isFailure) Fragment()
            else super.instantiate(classLoader, className)
    }

    /** The tiles of the home's shorts row, in their order. */
    private fun View.shortTiles(): List<View> = if (id == R.id.iv_short) listOf(parent as View)
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).shortTiles() }

    @Test
    fun shortVideos_homeShortsRowOpensThePlayerAtTheTappedShort() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 5 }
        // Measuring with 0 (unspecified) and laying out 40 000 px tall makes the RecyclerView bind
        // rows far below the screen, so the shorts row exists as a child to search.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 40_000)
        val tiles = list.shortTiles()
        assertEquals(4, tiles.size)

        // Tapping index 1 should open the player with selectedVideoIndex 1 and every id of the
        // row, not only the tapped one.
        tiles[1].performClick()
        // Navigation from the click is posted to the main looper; idling runs it before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.shortFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry?.arguments!!
        assertArrayEquals(arrayOf("r-3001", "r-3002", "r-3003", "r-3004"), args.getStringArray("listVideoId"))
        assertEquals(1, args.getInt("selectedVideoIndex"))
    }

    @Test
    fun shortVideoPagerPlaysTheSelectedShort() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The factory is set before setGraph, so every screen built from the graph goes through
        // OtherScreens.
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        val nav = navHost.navController
        nav.setGraph(R.navigation.main_navigation)
        // The home feed's shorts row opens the player at the tapped video.
        nav.navigate(IndexFragmentDirections.navigateToShort(arrayOf("r-3001", "r-3002", "r-3003", "r-3004"), 2))
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerVideos)!!
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, whose holders carry
        // each page's player.
        val pages = pager.getChildAt(0) as RecyclerView
        var holder: ShortViewHolder? = null
        waitFor {
            holder = pages.findViewHolderForAdapterPosition(pager.currentItem) as? ShortViewHolder
            holder?.player?.playWhenReady == true
        }

        assertEquals(2, pager.currentItem)
        val player = holder!!.player!!
        // Index 2 selects the third id, so the expected URI is the base URL followed by
        // "stub/video/r-3003.mp4".
        assertEquals(server.baseUrl() + "stub/video/r-3003.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // The stand-in serves the short's video, which the player reads.
        waitFor { player.playbackState == Player.STATE_READY || player.playerError != null }
        // Checking the error before the state makes a failed load report its error rather than
        // only a wrong state.
        assertEquals(null, player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
    }

    @Test
    fun shortVideoListShowsTheRetryRowWhenTheApiIsUnreachable() {
        server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        navHost.navController.setGraph(R.navigation.main_navigation)
        navHost.navController.navigate(R.id.navigateToShortList)
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.short_list_recyclerView)!!
        waitFor { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)

        assertTrue(list.getChildAt(0).findViewById<android.view.View>(R.id.shortRetryButton) != null)
        // A new server is assigned so stopServer has a running one to stop.
        server = ApiServer.start(0)
    }
}
