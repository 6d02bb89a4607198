/*
 * Covers the interests page (ObInterestFragment) against a local ApiServer. Its chips must match
 * the server's interest list. Two chosen chips are saved both to AppPreferences and on the server,
 * while one chosen chip is not saved. A reader who is not logged in is asked to log in, and the
 * choice is kept. When the page is opened from the home, saving returns there. openInterests
 * builds the living assistance screen directly: it loads the home data with a separate
 * IndexViewModel, inflates the main graph with that screen as start destination, and passes the
 * loaded items in. The tests check server state by reading the list endpoint again with
 * URL.readText() and Gson's JsonParser.
 */
package com.belneza.kompas.official.onboarding.pages.interest

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.IndexViewModel
import unnamed.UserProfile
import java.net.URL
import com.belneza.kompas.official.waitFor

/**
 * Interests: the living assistance grid's interests card opens the interests page
 * (navigateToInterest, fromPage "living_assistance"), which lists the stand-in's interests as chips
 * and POSTs the reader's choice.
 */
@RunWith(RobolectricTestRunner::class)
class InterestTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // Set before any activity starts, so requests made during the test reach this server.
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    /**
     * The nav host's primary navigation fragment is the destination currently shown, which the
     * waits below compare against ObInterestFragment.
     */
    private fun MainActivity.currentFragment() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Living assistance as the home feed's row opens it, then its interests ("minat") card. */
    private fun openInterests(): Pair<MainActivity, ChipGroup> {
        // The home data is loaded in the test's own view model first. When loadingState turns
        // false, livingAssistanceItems holds the cards passed to the screen below.
        val home = IndexViewModel().apply { refresh() }
        waitFor { home.loadingState.value == false }
        // Built directly with Robolectric so that the test, rather than the launcher path, sets
        // the graph and its start destination next.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.main_navigation)
        // The freshly inflated graph gets living assistance as its start destination. setGraph
        // shows it with hideNavbar true and the loaded items as a Parcelable array.
        graph.setStartDestination(R.id.livingAssistanceIndexFragment)
        navController.setGraph(graph, Bundle().apply {
            putBoolean("hideNavbar", true)
            putParcelableArray("itemList", home.livingAssistanceItems.toTypedArray())
        })
        shadowOf(Looper.getMainLooper()).idle()
        val found = ArrayList<View>()
        // first throws if the home data has no item with id "minat", which fails the test at this
        // point.
        val card = home.livingAssistanceItems.first { it.id == "minat" }
        activity.window.decorView.findViewsWithText(found, card.title, View.FIND_VIEWS_WITH_TEXT)
        // The match is the card's text. Walking up through its parents to the first view with a
        // click listener reaches the clickable card.
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { activity.currentFragment() is ObInterestFragment }
        val chips = activity.findViewById<ChipGroup>(R.id.interestChipGroup)!!
        // Chips are added after the page's request returns, so an empty group is waited out before
        // returning.
        waitFor { chips.childCount > 0 }
        return activity to chips
    }

    private fun logIn(userId: String) {
        // Only the preferences are set. No login request is made, so the page uses whatever user
        // id is given here.
        AppPreferences.user = UserProfile(userId = userId)
        AppPreferences.isLoggedIn = true
    }

    @Test
    fun interests_listsTheInterestsAndSavesTheChoiceForTheUser() {
        logIn("u-29")
        val (activity, chips) = openInterests()
        // Each group in the response has a "value" array of interests, and flatMap joins the
        // groups in order. For example, [{value:[a,b]},{value:[c]}] gives [a,b,c].
        val ids = JsonParser.parseString(URL(server.baseUrl() + "apps/minat/list?id=u-29").readText()).asJsonArray
            .flatMap { g -> g.asJsonObject.getAsJsonArray("value").map { it.asJsonObject["id"].asString } }
        // Each chip's tag holds an interest id, so this checks both the count and the order of the
        // chips against the server list.
        assertEquals(ids, (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).tag.toString() })

        (chips.getChildAt(0) as Chip).performClick()
        (chips.getChildAt(2) as Chip).performClick()
        activity.findViewById<Button>(R.id.buttonSave)!!.performClick()
        // The page going away marks the end of the save.
        waitFor { activity.currentFragment() !is ObInterestFragment }

        val chosen = listOf(ids[0], ids[2])
        // Stored locally as the ids joined by commas. For example, chosen ids x and z give "x,z".
        assertEquals(chosen.joinToString(","), AppPreferences.savedInterests)
        // Reads the list again and keeps only entries with "selected" true, so the server must now
        // mark exactly the two chosen ids, in list order.
        val stored = JsonParser.parseString(URL(server.baseUrl() + "apps/minat/list?id=u-29").readText()).asJsonArray
            .flatMap { g -> g.asJsonObject.getAsJsonArray("value").filter { it.asJsonObject["selected"].asBoolean } }
            .map { it.asJsonObject["id"].asString }
        assertEquals(chosen, stored)
    }

    @Test
    fun interests_aSingleInterestIsNotSaved() {
        logIn("u-30")
        val (activity, chips) = openInterests()
        (chips.getChildAt(0) as Chip).performClick()
        activity.findViewById<Button>(R.id.buttonSave)!!.performClick()
        // Idles the looper once instead of waiting for the page to leave, because with one chip
        // the page is expected to stay.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.currentFragment() is ObInterestFragment)
        val stored = JsonParser.parseString(URL(server.baseUrl() + "apps/minat/list?id=u-30").readText()).asJsonArray
            .flatMap { g -> g.asJsonObject.getAsJsonArray("value").filter { it.asJsonObject["selected"].asBoolean } }
        assertTrue(stored.isEmpty())
    }

    @Test
    fun interests_aReaderNotLoggedInIsAskedToLogInAndTheChoiceIsKept() {
        // Only the logged-in flag is cleared. Any user stored by an earlier test is left as it is.
        AppPreferences.isLoggedIn = false
        val (activity, chips) = openInterests()
        (chips.getChildAt(0) as Chip).performClick()
        (chips.getChildAt(1) as Chip).performClick()
        activity.findViewById<Button>(R.id.buttonSave)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val page = activity.currentFragment() as ObInterestFragment
        // The choice is kept on the page's view model as the two tapped chips' tags, in chip
        // order.
        assertEquals(listOf(chips.getChildAt(0).tag, chips.getChildAt(1).tag).map { it.toString() }, page.viewModel.selectedIds)
        // "Ya" opens the login screen, which returns to this page.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = NavHostFragment.findNavController(page)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        // The login destination receives fromPage "interest".
        assertEquals("interest", nav.currentBackStackEntry!!.arguments!!.getString("fromPage"))
    }

    @Test
    fun interests_theHomesMinatChipOpensThePageWhoseSavedChoiceReturnsHome() {
        logIn("u-31")
        val activity = launchFromLauncher()
        val found = ArrayList<View>()
        waitFor {
            // Each poll lays out the home list, then clears found before searching, so matches
            // from earlier polls do not pile up.
            activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!.layOut()
            found.clear()
            activity.window.decorView.findViewsWithText(found, "Minat", View.FIND_VIEWS_WITH_TEXT)
            // Several views may contain "Minat". Only one with a click listener counts as the
            // entry to tap.
            found.any { it.hasOnClickListeners() }
        }
        found.first { it.hasOnClickListeners() }.performClick()
        waitFor { activity.currentFragment() is ObInterestFragment }
        val page = activity.currentFragment() as ObInterestFragment
        // Opened from the home, the page's fromPage argument is "index" rather than
        // "living_assistance".
        assertEquals("index", page.requireArguments().getString("fromPage"))
        // Opened from the home, the page has nothing to skip.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonSkip)!!.visibility)
        val chips = activity.findViewById<ChipGroup>(R.id.interestChipGroup)!!
        // Two chips are tapped below, so at least two must be present.
        waitFor { chips.childCount > 1 }

        (chips.getChildAt(0) as Chip).performClick()
        (chips.getChildAt(1) as Chip).performClick()
        activity.findViewById<Button>(R.id.buttonSave)!!.performClick()
        waitFor { activity.currentFragment() !is ObInterestFragment }

        // Saving from a page opened on the home returns to IndexFragment.
        assertTrue(activity.currentFragment() is IndexFragment)
    }
}
