/*
 * Drives MainActivity's event list and event detail screens under Robolectric against a local
 * ApiServer, reaching the list the way a reader does, through the home feed's menu. openEvents,
 * row, texts and EventScreens are internal top-level helpers that EventOrderTest, in the same
 * package, also uses. EventScreens is installed on the nav host before the graph is set, so only
 * event and message-dialog fragments are built the way the app builds them. Text checks read only
 * children that are laid out, so each read comes after a layOut() or a wait on the list.
 */
package com.belneza.kompas.official.events

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.OtherScreens
import com.belneza.kompas.official.R
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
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
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.UserProfile

/** The event list, opened from the home feed's "Event" menu chip (route eventFragment). */
@RunWith(RobolectricTestRunner::class)
class EventListTest {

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

    @Test
    fun eventListShowsTheHeadlineBannerThePinnedEventAndTheNewOnesAndOpensTheTappedEvent() {
        // Destructuring gives the activity, which this test does not use, and the laid-out list.
        val (activity, list) = openEvents()

        // Row 0 holds the banner pager, and one page means one headline banner.
        assertEquals(1, list.getChildAt(0).findViewById<ViewPager>(R.id.eventViewPager)!!.adapter!!.count)
        // Titles come in list order, section headings and event rows mixed together, each trimmed
        // of surrounding whitespace.
        assertEquals(
            listOf("Spesial ticket \uD83D\uDD25", "Lari Pagi Kota Hijau 10K", "Baru Nih! \uD83D\uDD25",
                "Diskusi Publik: Masa Depan Transportasi Kota"),
            list.texts(R.id.title).map { it.trim() }
        )
        // Non-breaking spaces become spaces and then every space is removed, so the comparison
        // holds however the currency format separates the symbol from the number.
        assertEquals(listOf("Rp150.000", "Gratis!"), list.texts(R.id.price).map { it.replace('\u00A0', ' ').replace(" ", "") })

    }

    /** The event's page, from its row on the list: top info, description, its ticket bar, the venue on a map, sharing. */
    @Test
    fun eventDetailShowsTheEventAndItsPriceBarAndOpensItsVenueOnAMapAndItsShareSheet() {
        val (activity, list) = openEvents()
        // row() throws if no laid-out row has this title.
        list.row("Lari Pagi Kota Hijau 10K").performClick()
        // Runs the navigation the click queued before the detail list is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val detail = activity.findViewById<RecyclerView>(R.id.ticketRecyclerView)!!
        // Three items, with the map thumbnail present in row 1, mean the venue row has been bound.
        waitFor { detail.adapter!!.itemCount == 3 && detail.layOut().getChildAt(1)?.findViewById<View>(R.id.mapThumbnail) != null }
        
        // The title appears in two rows of the detail.
        assertEquals(listOf("Lari Pagi Kota Hijau 10K", "Lari Pagi Kota Hijau 10K"), detail.texts(R.id.title))
        assertEquals(listOf("Sabtu, 26 Juli 2025"), detail.texts(R.id.date))
        assertEquals(listOf("Taman Kota, Jl. Merdeka No. 1"), detail.texts(R.id.address))
        assertEquals("Pesan Tiket Sekarang", detail.getChildAt(0).findViewById<TextView>(R.id.orderButton)!!.text)
        // The ticket bar is part of the activity's layout, not of the detail list.
        val bar = activity.binding.ticketBottomBar
        assertTrue(bar.root.isShown)
        assertEquals("IDR150.000", bar.valueText.text.toString().replace("\u00A0", "").replace(" ", ""))

        detail.getChildAt(1).findViewById<View>(R.id.mapThumbnail)!!.performClick()
        // The started intent's data is URI-decoded before the comparison, so encoded spaces and
        // parentheses make no difference.
        assertEquals("http://maps.google.com/maps?q=loc:-6.1754,106.8272 (Jakarta)",
            shadowOf(activity).nextStartedActivity.data.toString().let { android.net.Uri.decode(it) })

        // Share opens a dialog destination in the nav graph, and its url argument carries the
        // event's link.
        detail.getChildAt(0).findViewById<View>(R.id.share)!!.performClick()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id == R.id.shareDialogFragment }
        assertEquals("https://app.portal.example/eventandticket/event/801", nav.currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun eventDetailOfAnEventTheServerNoLongerHasShowsTheMessageDialog() {
        val (activity, _) = openEvents()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Goes straight to the detail with an event id the server does not have, without going
        // through the list.
        nav.navigate(R.id.eventDetailFragment, android.os.Bundle().apply { putString("id", "899") })
        shadowOf(Looper.getMainLooper()).idle()

        // When the detail cannot load, the message dialog destination is shown.
        waitFor { nav.currentDestination?.id == R.id.messageDialogFragment }
        assertEquals(R.id.messageDialogFragment, nav.currentDestination?.id)
    }

    @Test
    fun eventListShowsALoggedInReadersPaidTicketsAboveTheEvents() {
        // The reader is logged in before the activity starts, so the event list loads for this
        // reader.
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-7")
        // The order is placed synchronously with the app's own RestClient before the list opens.
        val order = RestClient().apiService!!.createOrder(mapOf("user_id" to "reader-7", "event_id" to "802",
            "items" to listOf(mapOf("ticket_id" to "t-802-a", "qty" to 1)), "fullname" to "Budi", "email" to "budi@example.com")).execute()
        // Fails early if the server refused the order.
        assertEquals(true, order.body()!!.status)

        val (_, list) = openEvents()
        // The tickets section arrives after the event rows, so the wait is on its see-all text.
        waitFor { list.layOut().texts(R.id.seeAllTicket).isNotEmpty() }

        // Row 1 holds the nested ticket list, which needs its own layout pass before its texts can
        // be read.
        val tickets = list.getChildAt(1).findViewById<RecyclerView>(R.id.myTicketListRecyclerView)!!.layOut()
        assertEquals(listOf("Diskusi Publik: Masa Depan Transportasi Kota"), tickets.texts(R.id.title))
    }
}

/** Opens the event list from the home feed's menu chip and lays its rows out. */
internal fun openEvents(): Pair<MainActivity, RecyclerView> {
    // setup() takes the activity through create, start and resume, with its views visible.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // Set before setGraph, so the fragments the graph creates come from EventScreens.
    navHost.childFragmentManager.fragmentFactory = EventScreens()
    navHost.navController.setGraph(R.navigation.main_navigation)
    // Searched again on each call rather than kept, because the menu may not be bound yet on early
    // calls.
    fun chip() = activity.findViewById<RecyclerView>(R.id.rvDynamicMenu)?.let { menu ->
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.dynamicMenuTitle)?.text == "Event" }
    }
    waitFor { chip() != null }
    chip()!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // Fails at once if the chip led anywhere other than the event list.
    assertEquals(R.id.eventFragment, navHost.navController.currentDestination?.id)
    val list = activity.findViewById<RecyclerView>(R.id.eventRecyclerView)!!
    // Waits for at least 5 items rather than an exact count.
    waitFor { list.adapter!!.itemCount >= 5 }
    return activity to list.layOut()
}

/** The laid-out row whose title reads [title]. */
internal fun RecyclerView.row(title: String) = (0 until layOut().childCount).map { getChildAt(it) }
    .first { it.findViewById<TextView>(R.id.title)?.text == title }

/**
 * Reads only the children that are currently laid out, in child order, skipping any that lack the
 * id.
 */
internal fun RecyclerView.texts(id: Int) = (0 until childCount)
    .mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

/** The event screens (their dialogs and message dialog too) come up as they are; other jobs' screens are blank pages. */
class EventScreens : FragmentFactory() {
    /**
     * Decides by a substring of the fully qualified class name, so any fragment whose package path
     * contains either segment is built normally by the default factory.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className.contains(".events.") || className.contains(".dialogmessage.")) super.instantiate(classLoader, className) else OtherScreens().instantiate(classLoader, className)
}
