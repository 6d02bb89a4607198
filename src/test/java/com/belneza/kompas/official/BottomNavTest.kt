/*
 * Launches the app from the launcher against an ApiServer whose address is set in the API base-url
 * property. The test checks that the bottom bar shows with the home tab checked and titled. It
 * then opens search from the toolbar menu, where the bar is hidden. Going back returns to the
 * index, and the bar shows again.
 */
package com.belneza.kompas.official

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The main screen's tabs, from the launcher: the home tab, hidden by a screen opened with hideNavbar. */
@RunWith(RobolectricTestRunner::class)
class BottomNavTest {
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

    @Test
    fun bottomNav_showsTheHomeTabAndHidesUnderSearch() {
        val activity = launchFromLauncher()
        val bar = activity.binding.bottomNav
        val home = bar.menu.findItem(R.id.indexFragment)
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(home.isChecked)
        assertEquals(activity.getString(R.string.bottom_nav_home), home.title.toString())

        shadowOf(activity).clickMenuItem(R.id.indexToolbarMenuSearch)
        // waitFor lets the navigation settle before the bar's visibility is checked.
        waitFor { activity.navigatedFragmentPosition == R.id.searchFragment }
        assertEquals(R.id.searchFragment, activity.navigatedFragmentPosition)
        assertEquals(View.GONE, bar.visibility)

        // Back from search must land on the index, show the bar again and keep the home item
        // checked.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.navigatedFragmentPosition == R.id.indexFragment }
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(home.isChecked)
    }
}
