/*
 * Drives the events screen under Robolectric against a local ApiServer to check a reader's ticket
 * list, its filters, the per-seat e-ticket preview and the error dialog shown when tickets cannot
 * load. startServer points RestClient at the server through a system property, marks a reader as
 * logged in and creates an order for that same reader through the API, so the ticket screens have
 * something to show. Each test opens the events list with openEvents, taps the "see all" link in
 * the list's second child and follows the navigation controller's destinations. stopServer clears
 * the property before stopping the server.
 */
package com.belneza.kompas.official.events

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.dialogmessage.MessageDialogFragment
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.UserProfile

/** A reader's tickets, from the event list's "see all", and the e-tickets of one order. */
@RunWith(RobolectricTestRunner::class)
class MyTicketTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // RestClient takes its base URL from this property, so it must be set before the client
        // below is built. Otherwise createOrder would not reach this server.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-7")
        // Two seats of the free discussion, which the stand-in issues at once.
        RestClient().apiService!!.createOrder(mapOf("user_id" to "reader-7", "event_id" to "802",
            "items" to listOf(mapOf("ticket_id" to "t-802-a", "qty" to 2)), "fullname" to "Budi Santoso", "email" to "budi@example.com")).execute()
    }

    @After
    fun stopServer() {
        // The property is cleared so a later test cannot pick up the URL of a server that has
        // already been stopped.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun myTicketsListTheReadersActiveTicketAndItsPreviewShowsOneETicketPerSeat() {
        val (activity, list) = openEvents()
        // Polls until the list has laid out at least one see-all link. The click below assumes
        // that link sits in the list's second child.
        waitFor { list.layOut().texts(R.id.seeAllTicket).isNotEmpty() }
        list.getChildAt(1).findViewById<TextView>(R.id.seeAllTicket)!!.performClick()
        // Idling the main looper runs the navigation posted by the click, so currentDestination
        // already reflects the tap.
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.myTicketFragment, nav.currentDestination?.id)

        val tickets = activity.findViewById<RecyclerView>(R.id.myTicketRecyclerView)!!
        // A transaction id only shows once the order has loaded. Until then the title read below
        // would find nothing.
        waitFor { tickets.layOut().texts(R.id.transactionIdValue).isNotEmpty() }
        // The two-seat order appears as a single row here. Its seats are listed separately only in
        // the preview.
        assertEquals(listOf("Diskusi Publik: Masa Depan Transportasi Kota"), tickets.texts(R.id.title))
        val filters = activity.findViewById<RecyclerView>(R.id.myTicketFilterRecyclerView)!!.layOut()
        // Two filters in this order: index 0 is the active filter and index 1 is the ended filter,
        // which the second test taps.
        assertEquals(listOf("Tiket Aktif", "Berakhir"), filters.texts(R.id.ticketFilterName))

        tickets.getChildAt(0).findViewById<android.view.View>(R.id.detailTicket)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myTicketPreviewFragment, nav.currentDestination?.id)
        val preview = activity.findViewById<RecyclerView>(R.id.myTicketPreviewRecyclerView)!!
        // Waits for one preview item per seat, two for the qty 2 order. layOut then binds the
        // visible rows so their texts can be read.
        waitFor { (preview.adapter?.itemCount ?: 0) == 2 }
        preview.layOut()
        // The labels count seats within the order: with two seats they run "1 of 2" and "2 of 2".
        assertEquals(listOf("Tiket 1 dari 2", "Tiket 2 dari 2"), preview.texts(R.id.totalTicket))
        assertEquals(listOf("Peserta", "Peserta"), preview.texts(R.id.categoryValue))
        // Each seat repeats the fullname given to createOrder in setup.
        assertEquals(listOf("Budi Santoso", "Budi Santoso"), preview.texts(R.id.buyerNameValue))
    }

    @Test
    fun myTicketsEndedFilterShowsTheNoTicketRowWhenNoneHasEnded() {
        val (activity, list) = openEvents()
        waitFor { list.layOut().texts(R.id.seeAllTicket).isNotEmpty() }
        list.getChildAt(1).findViewById<TextView>(R.id.seeAllTicket)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tickets = activity.findViewById<RecyclerView>(R.id.myTicketRecyclerView)!!
        waitFor { tickets.layOut().texts(R.id.transactionIdValue).isNotEmpty() }

        val filters = activity.findViewById<RecyclerView>(R.id.myTicketFilterRecyclerView)!!.layOut()
        // Index 1 is the "Berakhir" (ended) filter, per the order asserted in the first test.
        filters.getChildAt(1).findViewById<TextView>(R.id.ticketFilterName)!!.performClick()
        waitFor { tickets.layOut().texts(R.id.titleText).isNotEmpty() }
        // The only order was just created and is still active, so the ended filter shows a single
        // empty-state row.
        assertEquals(listOf("Kamu belum memiliki tiket"), tickets.texts(R.id.titleText))
    }

    @Test
    fun myTicketsThatCannotLoadShowTheMessageDialogOfAFailedRequest() {
        val (activity, list) = openEvents()
        waitFor { list.layOut().texts(R.id.seeAllTicket).isNotEmpty() }
        // Starting and at once stopping a second server yields a base URL whose server is gone.
        // The property is switched only after the events list has loaded, so only the ticket
        // request fails.
        val closed = ApiServer.start(0)
        closed.stop()
        System.setProperty(RestClient.BASE_URL_PROPERTY, closed.baseUrl())

        list.getChildAt(1).findViewById<TextView>(R.id.seeAllTicket)!!.performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Polls because the failed request is reported asynchronously. The failure is expected to
        // navigate to messageDialogFragment.
        waitFor { navHost.navController.currentDestination?.id == R.id.messageDialogFragment }
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one MessageDialogFragment is attached to the nav
        // host.
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        assertEquals("Terjadi Kesalahan", dialog.viewBind.errorTitle.text)
    }
}
