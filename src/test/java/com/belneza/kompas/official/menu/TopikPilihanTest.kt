/*
 * Runs the app under Robolectric against a local ApiServer and follows the curated-topics path:
 * tapping "Cuaca Ekstrem" in the home feed opens the topics page, and tapping its first topic
 * opens that topic's article list. Before each test, the setup starts the server on a free port
 * and points RestClient at it through a system property. The teardown clears that property and
 * then stops the server. Between steps the test polls with waitFor, because each screen fills from
 * a network response. It reads each screen through the nav host's primary navigation fragment,
 * which is the fragment currently shown.
 */
package com.belneza.kompas.official.menu

import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer
import unnamed.RestClient

/** Curated topics: the home's topic row opens the topic list, a topic its articles, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TopikPilihanTest {
    /**
     * A new server is started in startServer for each test, so no server state carries from one
     * test to the next.
     */
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, and baseUrl() reports the port actually
        // bound.
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * Collects every descendant view whose text contains the given string. The platform matches
     * containment without regard to case, so an empty list means no visible text includes it.
     */
    private fun View.showing(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    private val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Test
    fun topikPilihan_homeTopicRowOpensTheTopicsAndATopicItsArticles() {
        val activity = launchFromLauncher()
        val home = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        waitFor { home.layOut().showing("Cuaca Ekstrem").isNotEmpty() }
        home.showing("Cuaca Ekstrem").first().performClick()
        // Declared outside the lambda so that the list found by the last poll is the one asserted
        // on below.
        var topics: LinearLayout? = null
        waitFor {
            topics = activity.navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById(R.id.topilLinearRoot)
            (topics?.childCount ?: 0) > 0
        }
        assertEquals(R.id.topikPilihanFragment, activity.navHost.navController.currentDestination?.id)
        // Compares the R.id.u5 text of every row in order, so an extra, missing or reordered topic
        // fails the test.
        assertEquals(listOf("Cuaca Ekstrem", "Transportasi Kota"), (0 until topics!!.childCount).map {
            topics!!.getChildAt(it).findViewById<android.widget.TextView>(R.id.u5)!!.text.toString()
        })

        // The first row is "Cuaca Ekstrem", as the assertion above fixes. Its R.id.t5 view is the
        // one clicked.
        topics!!.getChildAt(0).findViewById<View>(R.id.t5)!!.performClick()
        var articles: RecyclerView? = null
        waitFor {
            articles = activity.navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById(R.id.rvTopikPilihan)
            articles?.layOut()?.showing("Banjir Rob Genangi Kawasan Pesisir Utara")?.isNotEmpty() == true
        }
        assertEquals(R.id.toPilSubListFragment, activity.navHost.navController.currentDestination?.id)
        // Because matching is by containment, 1 means exactly one view carries this headline, and
        // 0 means no text in the list contains "Subsidi" at all.
        assertEquals(1, articles!!.showing("Musim Kemarau Diprediksi Mundur, Petani Diminta Siaga").size)
        assertEquals(0, articles!!.showing("Subsidi").size)
    }
}
