package com.belneza.kompas.official.events

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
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

/** J46: buying tickets, from the event's page: pick tickets, order, voucher, pay, the payment's state. */
@RunWith(RobolectricTestRunner::class)
class EventOrderTest {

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The run's ticket list: the event list's pinned run, its page, its order button. */
    private fun openTickets(): Pair<MainActivity, RecyclerView> {
        val (activity, list) = openEvents()
        list.getChildAt(2).performClick()
        idle()
        val detail = activity.findViewById<RecyclerView>(R.id.ticketRecyclerView)!!
        waitFor { detail.adapter!!.itemCount == 3 }
        detail.layOut().getChildAt(0).findViewById<View>(R.id.orderButton)!!.performClick()
        idle()
        val tickets = activity.findViewById<RecyclerView>(R.id.eventTicketRecyclerView)!!
        waitFor { tickets.adapter!!.itemCount == 4 }
        return activity to tickets.layOut()
    }

    @Test
    fun ticketsPickedByALoggedInReaderGoToTheOrderWithTheirTotal() {
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-7")
        val (activity, tickets) = openTickets()
        assertEquals(listOf("Early Bird", "Reguler"), tickets.texts(R.id.ticketType))

        val earlyBird = tickets.getChildAt(2)
        repeat(3) { earlyBird.findViewById<View>(R.id.plus)!!.performClick() }
        assertEquals("2", earlyBird.findViewById<android.widget.TextView>(R.id.totalTicket)!!.text)
        val bar = activity.binding.bottomBar
        assertEquals("Jumlah (2 Tiket)", bar.confirmTotal.text)
        assertEquals("Rp300.000", bar.confirmPrice.text.toString().replace("\u00A0", ""))

        bar.confirmButton.performClick()
        idle()
        assertEquals(R.id.detailOrderFragment, activity.nav().currentDestination?.id)
        val args = activity.nav().currentBackStackEntry!!.arguments!!
        assertEquals(300000, args.getInt("totalAmount"))
        val event = args.getParcelable<DetailOrderItemUiModel.Event>("selectedTicketList")!!
        assertEquals("e-801", event.id)
        assertEquals(listOf("t-801-a" to 2), event.listTicket.map { it.id to it.total })
    }

    @Test
    fun ticketsPickedByAReaderNotLoggedInAskForALoginFirst() {
        val (activity, tickets) = openTickets()
        tickets.getChildAt(3).findViewById<View>(R.id.plus)!!.performClick()

        activity.binding.bottomBar.confirmButton.performClick()
        idle()
        assertEquals(R.id.loginDialogFragment, activity.nav().currentDestination?.id)
        assertEquals("event_ticket", activity.nav().currentBackStackEntry!!.arguments!!.getString("fromPage"))
    }
}
