/*
 * Opens the For You screen the way a user reaches it and checks what it shows, where its taps lead
 * and how it recovers from a failed load. openFromHome follows each activity started from the
 * launcher intent until none is left, installs OtherScreens as the nav host's fragment factory,
 * taps "Untukmu" in the home list and waits for the feed to fill. showing finds views by text
 * among the RecyclerView's laid-out children. The error tests stop the server, reload, and then
 * start a new server and point RestClient at it before pressing retry.
 */
package com.belneza.kompas.official.foryou

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient
import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.OtherScreens
import com.belneza.kompas.official.layOut

/** For You feed, opened from the home screen's menu row ("Untukmu", route "foryou"). */
@RunWith(RobolectricTestRunner::class)
class ForYouScreenTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun RecyclerView.showing(text: String): List<View> {
        val found = ArrayList<View>()
        layOut()
        (0 until childCount).forEach { getChildAt(it).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT) }
        return found
    }

    /** From the launcher (onboarding done) to the home screen, then a tap on its "Untukmu" menu item. */
    private fun openFromHome(): Pair<NavController, RecyclerView> {
        // Setting onboardingstatus to false marks onboarding as done, so the launch chain ends on
        // the home screen.
        AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        // Each built activity may start another; the loop builds each in turn and stops once one
        // starts nothing. That last activity must be MainActivity for the cast below.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val main = activity as MainActivity
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Set before the tap, so the fragments the navigation creates afterwards are built through
        // OtherScreens.
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        val home = main.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        waitFor { home.showing("Untukmu").isNotEmpty() }
        home.showing("Untukmu").first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val feed = main.findViewById<RecyclerView>(R.id.forYouRecyclerView)!!
        // Polls until the adapter holds more than four items, so content beyond the first few
        // section items has arrived.
        waitFor { (feed.adapter?.itemCount ?: 0) > 4 }
        return navHost.navController to feed.layOut()
    }

    @Test
    fun forYou_homeMenuOpensTheFeedWithTheStandInsArticlesAndATapOpensOne() {
        val (nav, feed) = openFromHome()
        assertEquals(R.id.forYouFragment, nav.currentDestination?.id)
        val latest = JsonParser.parseString(URL(server.baseUrl() + "apps/minat?id=0&page=1").readText()).asJsonObject
            .getAsJsonArray("latest").map { it.asJsonObject }
        val titles = (0 until feed.childCount).mapNotNull { feed.getChildAt(it).findViewById<TextView>(R.id.forYouArticleListItemTitle)?.text?.toString() }
        // Only titles that belong to the endpoint's articles are kept from the visible rows. They
        // must appear in the endpoint's order.
        assertEquals(latest.map { it["title"].asString }, titles.filter { t -> latest.any { it["title"].asString == t } })
        // Every article from the endpoint must be visible somewhere in the laid-out feed, counted
        // one by one.
        assertEquals(latest.size, latest.count { a -> feed.showing(a["title"].asString).isNotEmpty() })
        // Its section headers show no premium badge.
        val badges = (0 until feed.childCount).mapNotNull { feed.getChildAt(it).findViewById<View>(R.id.sectionPremiumBadge) }
        // The non-empty check keeps the assertion from passing when no section header is laid out
        // at all.
        assertTrue(badges.isNotEmpty() && badges.none { it.visibility == View.VISIBLE })

        // findContainingItemView climbs from the matched title to its row in the feed, and the
        // click goes to that row.
        feed.findContainingItemView(feed.showing(latest[0]["title"].asString).first())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertEquals(latest[0]["guid"].asString, nav.currentBackStackEntry?.arguments?.getString("guid"))
        // The detail screen is told the article came from the For You feed through the "origin"
        // argument.
        assertEquals("for you", nav.currentBackStackEntry?.arguments?.getString("origin"))
    }

    @Test
    fun forYou_aRecommendedTopicOpensItsArticleList() {
        val (nav, feed) = openFromHome()
        // Keeps only the exact "Cuaca" text, since showing also matches longer texts and other
        // letter cases.
        val topic = feed.showing("Cuaca").first { (it as TextView).text.toString() == "Cuaca" }
        var row = topic
        // Climbs until the view's parent is a nested RecyclerView, meaning the view is an item of
        // the suggestions row rather than of the feed itself.
        while (row.parent !is RecyclerView || row.parent === feed) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.interestArticleListFragment, nav.currentDestination?.id)
        assertEquals("cuaca", nav.currentBackStackEntry?.arguments?.getString("id"))
        assertEquals("Cuaca", nav.currentBackStackEntry?.arguments?.getString("channel"))
    }

    @Test
    fun forYou_failedLoadShowsTheErrorDialogWhoseRetryLoadsAgain() {
        val (_, feed) = openFromHome()
        val fragment = androidx.fragment.app.FragmentManager.findFragment<ForYouFragment>(feed)
        // The current list is kept so the retry can be detected by reference: a new load replaces
        // it with a different object.
        val shown = fragment.viewModel.resultsData.value
        server.stop()
        fragment.viewModel.update()
        // Polls because the failed update reports its error asynchronously. The dialog is added to
        // the fragment's parent manager under this tag.
        waitFor { fragment.parentFragmentManager.findFragmentByTag("ForYouFragmentError") != null }
        val dialog = (fragment.parentFragmentManager.findFragmentByTag("ForYouFragmentError") as DialogFragment).dialog as AlertDialog
        assertEquals("Terjadi kesalahan pada server. Silahkan coba beberapa saat lagi.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The new server may listen on a different URL, so the property must be updated before
        // retry is pressed.
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { fragment.viewModel.resultsData.value !== shown }
        assertTrue(fragment.viewModel.resultsData.value !== shown)
    }

    @Test
    fun forYou_errorDialogShownWhenTheScreenTurnsComesBackWithARetryThatLoadsAgain() {
        val (_, feed) = openFromHome()
        val fragment = androidx.fragment.app.FragmentManager.findFragment<ForYouFragment>(feed)
        server.stop()
        fragment.viewModel.update()
        waitFor { fragment.parentFragmentManager.findFragmentByTag("ForYouFragmentError") != null }

        // The screen turns while the dialog shows: the activity and its fragments are built anew.
        val main = fragment.requireActivity()
        // recreate builds a new activity, and main stays the old instance. The activity
        // ActivityController now holds is read through the shadow's "controller" field.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val turned = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(main), "controller").get()
        val navHost = turned.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // No dialog is left without its texts and actions: the error shows again, with its retry.
        val dialogs = navHost.childFragmentManager.fragments.filterIsInstance<cDialog>().map { it.dialog as AlertDialog }
        assertTrue(dialogs.isNotEmpty() && dialogs.all { it.findViewById<TextView>(android.R.id.message)!!.text.toString() == "Terjadi kesalahan pada server. Silahkan coba beberapa saat lagi." })
        // After recreation the ForYouFragment is a new instance, and the reference held earlier is
        // stale.
        val forYou = navHost.childFragmentManager.primaryNavigationFragment as ForYouFragment
        val shown = forYou.viewModel.resultsData.value
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        // The last restored dialog's retry must start a load that replaces resultsData.
        dialogs.last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { forYou.viewModel.resultsData.value !== shown }
        assertTrue(forYou.viewModel.resultsData.value !== shown)
    }
}
