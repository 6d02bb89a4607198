/*
 * Walks the ticket purchase flow of MainActivity under Robolectric against a local ApiServer: from
 * an event's page to its ticket list, the order form, the voucher dialog, the payment web page and
 * the payment state, then on to the order history. The helpers build on one another: openTickets
 * uses openEvents from EventListTest, orderOneTicket builds on openTickets, and payForOneTicket on
 * orderOneTicket, so each test starts from the furthest step it needs. Logged-in state goes into
 * AppPreferences before the activity opens. The main looper is idled after each click that
 * navigates, and waitFor covers anything that depends on a server response.
 */
package com.belneza.kompas.official.events

import android.os.Looper
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.paymentdetail.PaymentDetailDialogFragment
import com.belneza.kompas.official.events.paymentstate.PaymentStateFragment
import com.belneza.kompas.official.events.voucher.VoucherDialogFragment
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.UserProfile

/** Buying tickets, from the event's page: pick tickets, order, voucher, pay, the payment's state. */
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

    /**
     * Runs everything queued on the main looper, including navigation that clicks post.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** An event's ticket list (the pinned run's by default): the event list's row, its page, its order button. */
    private fun openTickets(event: String = "Lari Pagi Kota Hijau 10K", rows: Int = 4): Pair<MainActivity, RecyclerView> {
        // The default of 4 rows fits the default event; the free event passes 3.
        val (activity, list) = openEvents()
        list.row(event).performClick()
        idle()
        val detail = activity.findViewById<RecyclerView>(R.id.ticketRecyclerView)!!
        // Waits until row 0's order button exists, because the detail's rows are bound only after
        // the server answers.
        waitFor { detail.adapter!!.itemCount == 3 && detail.layOut().getChildAt(0)?.findViewById<View>(R.id.orderButton) != null }
        detail.getChildAt(0).findViewById<View>(R.id.orderButton)!!.performClick()
        idle()
        val tickets = activity.findViewById<RecyclerView>(R.id.eventTicketRecyclerView)!!
        // The exact row count the caller passes shows that the ticket list has loaded.
        waitFor { tickets.adapter!!.itemCount == rows }
        return activity to tickets.layOut()
    }

    @Test
    fun ticketsPickedByALoggedInReaderGoToTheOrderWithTheirTotal() {
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-7")
        val (activity, tickets) = openTickets()
        // Only two rows carry a ticket type, and they sit at positions 2 and 3 of the list.
        assertEquals(listOf("Early Bird", "Reguler"), tickets.texts(R.id.ticketType))

        val earlyBird = tickets.getChildAt(2)
        // Three taps, yet the count stays at 2: the test expects the count to stop there.
        repeat(3) { earlyBird.findViewById<View>(R.id.plus)!!.performClick() }
        assertEquals("2", earlyBird.findViewById<TextView>(R.id.totalTicket)!!.text)
        val bar = activity.binding.bottomBar
        assertEquals("Jumlah (2 Tiket)", bar.confirmTotal.text)
        // 2 × 150,000 = 300,000, shown here with its non-breaking spaces removed.
        assertEquals("Rp300.000", bar.confirmPrice.text.toString().replace("\u00A0", ""))

        bar.confirmButton.performClick()
        idle()
        assertEquals(R.id.detailOrderFragment, activity.nav().currentDestination?.id)
        val args = activity.nav().currentBackStackEntry!!.arguments!!
        // The total reaches the order screen as an int argument.
        assertEquals(300000, args.getInt("totalAmount"))
        // The picked tickets reach it as one parcelable Event that lists each ticket id with its
        // count.
        val event = args.getParcelable<DetailOrderItemUiModel.Event>("selectedTicketList")!!
        assertEquals("801", event.id)
        assertEquals(listOf("t-801-a" to 2), event.listTicket.map { it.id to it.total })
    }

    @Test
    fun ticketsPickedByAReaderNotLoggedInAskForALoginFirst() {
        // No login is set up here, so the confirm leads to the login dialog.
        val (activity, tickets) = openTickets()
        // One Reguler ticket, at position 3.
        tickets.getChildAt(3).findViewById<View>(R.id.plus)!!.performClick()

        activity.binding.bottomBar.confirmButton.performClick()
        idle()
        assertEquals(R.id.loginDialogFragment, activity.nav().currentDestination?.id)
        assertEquals("event_ticket", activity.nav().currentBackStackEntry!!.arguments!!.getString("fromPage"))
    }

    /** A logged-in reader's order of one ticket (an Early Bird by default), with the buyer's data filled in. */
    private fun orderOneTicket(event: String = "Lari Pagi Kota Hijau 10K", rows: Int = 4): MainActivity {
        // Logged in before opening, because otherwise the confirm goes to the login dialog, as the
        // test above shows.
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-7")
        val (activity, tickets) = openTickets(event, rows)
        // One Early Bird ticket.
        tickets.getChildAt(2).findViewById<View>(R.id.plus)!!.performClick()
        activity.binding.bottomBar.confirmButton.performClick()
        idle()
        val order = activity.findViewById<RecyclerView>(R.id.detailOrderRecyclerView)!!
        // More than one child plus a name field mean the form row has been bound.
        waitFor { order.layOut().childCount > 1 && order.findViewById<View>(R.id.name) != null }
        // setText fires the fields' text listeners just as typing would.
        mapOf(R.id.name to "Budi Santoso", R.id.gender to "Laki-laki", R.id.email to "budi@example.com", R.id.whatsapp to "08120000000")
            .forEach { (id, text) -> order.findViewById<EditText>(id)!!.setText(text) }
        // Idles so that anything reacting to the new text runs before the caller acts.
        idle()
        return activity
    }

    /**
     * reified lets the is T check see the type at run time, and only an inline function can take
     * it.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): View {
        idle()
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // first throws if the nav host has no T fragment, and requireView throws if that
        // fragment's view has not been created.
        return navHost.childFragmentManager.fragments.first { it is T }.requireView()
    }

    @Test
    fun voucherTheStandInKnowsLowersThePaymentTotalAndAnUnknownOneIsRefused() {
        val activity = orderOneTicket()
        // The order bar's backButton opens the payment detail dialog.
        activity.binding.detailOrderBottomBar.backButton.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.paymentDetailDialogFragment }
        // Kept and used again after the voucher dialog closes, because the payment detail stays
        // underneath it.
        val detail = activity.screen<PaymentDetailDialogFragment>()
        assertEquals("Rp150.000", detail.findViewById<TextView>(R.id.grandTotalValue)!!.text.toString().replace("\u00A0", ""))

        detail.findViewById<View>(R.id.voucher)!!.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.voucherDialogFragment }
        val voucher = activity.screen<VoucherDialogFragment>()
        // An unknown code brings a toast, and the voucher dialog stays open.
        voucher.findViewById<EditText>(R.id.voucherCode)!!.setText("NGAWUR")
        voucher.findViewById<View>(R.id.applyVoucher)!!.performClick()
        // The toast comes after the server answers, so the test waits for it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Voucher tidak valid", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.voucherDialogFragment, activity.nav().currentDestination?.id)

        // A known code closes the voucher dialog and goes back to the payment detail.
        voucher.findViewById<EditText>(R.id.voucherCode)!!.setText("LARIHEMAT")
        voucher.findViewById<View>(R.id.applyVoucher)!!.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.paymentDetailDialogFragment }
        // 150,000 − 15,000 = 135,000, shown on the dialog and on the order's bar alike.
        assertEquals("Rp135.000", detail.findViewById<TextView>(R.id.grandTotalValue)!!.text.toString().replace("\u00A0", ""))
        assertEquals("Rp135.000", activity.binding.detailOrderBottomBar.totalText.text.toString().replace("\u00A0", ""))

        // Closing the sheet hands the voucher to the order once; the order is paid with it.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<PaymentDetailDialogFragment>().single().requireDialog().cancel()
        idle()
        // Pays the order already on screen rather than building a new one.
        val (_, transaction) = payForOneTicket(activity)
        val state = activity.screen<PaymentStateFragment>()
        // The transaction id shows once the state screen has loaded the order.
        waitFor { state.findViewById<TextView>(R.id.transactionIdValue)!!.text == transaction }
        assertEquals("Rp135.000", state.findViewById<TextView>(R.id.totalAmountValue)!!.text.toString().replace("\u00A0", ""))
    }

    /** A paid order of one ticket, through its payment page to the state screen; gives the transaction id. */
    private fun payForOneTicket(activity: MainActivity = orderOneTicket()): Pair<MainActivity, String> {
        // The pay button requests a payment and opens its link in the web view.
        activity.binding.detailOrderBottomBar.payButton.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.webviewFragment }
        val link = activity.nav().currentBackStackEntry!!.arguments!!.getString("url")!!
        // The id is the link's last path segment: a link ending in /pay/TRX-1 gives TRX-1.
        val transaction = link.substringAfterLast("/")
        assertEquals("https://payment.news.example/pay/$transaction", link)

        // The payment page ends on its success address, which the web view hands to the state screen.
        val web = activity.findViewById<WebView>(R.id.webView)!!
        // Built from the same transaction id as the payment link.
        val success = Uri.parse("https://payment.news.example/payment_success/$transaction")
        // Calls the web view's client directly with a hand-built GET redirect in the main frame,
        // as the web view would when the page redirects; the return value is not used.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = success
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Arriving at the state screen shows that the client recognised the address.
        waitFor { activity.nav().currentDestination?.id == R.id.paymentStateFragment }
        return activity to transaction
    }

    @Test
    fun paidOrderOpensItsPaymentPageAndThePaymentStateShowsTheStandInsOrder() {
        val (activity, transaction) = payForOneTicket()
        val state = activity.screen<PaymentStateFragment>()
        waitFor { state.findViewById<TextView>(R.id.transactionIdValue)!!.text == transaction }
        // The buyer name is the one typed in orderOneTicket.
        assertEquals("Budi Santoso", state.findViewById<TextView>(R.id.buyerNameValue)!!.text)
        assertEquals("Rp150.000", state.findViewById<TextView>(R.id.totalAmountValue)!!.text.toString().replace("\u00A0", ""))
    }

    @Test
    fun freeTicketOrderIsPaidAtOnceWithoutAPaymentPage() {
        // The free event has 3 ticket rows instead of 4, so row 2 is its only ticket.
        val activity = orderOneTicket("Diskusi Publik: Masa Depan Transportasi Kota", 3)
        activity.binding.detailOrderBottomBar.payButton.performClick()
        // There is no web view step here: pay goes straight to the state screen.
        waitFor { activity.nav().currentDestination?.id == R.id.paymentStateFragment }
        val state = activity.screen<PaymentStateFragment>()
        assertEquals(true, state.findViewById<TextView>(R.id.transactionIdValue)!!.text.startsWith("TRX-"))
        assertEquals("Gratis!", state.findViewById<TextView>(R.id.totalAmountValue)!!.text.toString().replace("\u00A0", ""))
    }

    /** The order history, from the payment state's history button: the order as a transaction, the service chips. */
    @Test
    fun orderHistoryListsTheOrderAndItsServiceChipFiltersTheList() {
        val (activity, _) = payForOneTicket()
        // The history opens from the state screen.
        activity.screen<PaymentStateFragment>().findViewById<View>(R.id.showTransactionHistory)!!.performClick()
        idle()
        assertEquals(R.id.orderHistoryFragment, activity.nav().currentDestination?.id)
        val history = activity.findViewById<RecyclerView>(R.id.orderHistoryRV)!!
        // Waits for a row with title text, because the history loads from the server.
        waitFor { history.layOut().texts(R.id.titleText).isNotEmpty() }
        assertEquals(listOf("Lari Pagi Kota Hijau 10K"), history.texts(R.id.titleText))
        assertEquals(listOf("Menunggu Pembayaran"), history.texts(R.id.statusText))
        assertEquals("Rp150.000", history.texts(R.id.amountText).single().replace("\u00A0", ""))

        val chips = activity.findViewById<ChipGroup>(R.id.filterOrderHistoryGroup)!!
        // The chips can appear after the list, so the test waits on their count.
        waitFor { chips.childCount == 3 }
        assertEquals(listOf("Semua", "Event & Tiket", "Langganan"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        (chips.getChildAt(2) as Chip).performClick()
        // The third chip leaves no order, so the list shows one empty-state row, read through its
        // title id rather than titleText.
        history.layOut()
        assertEquals(listOf("Belum ada transaksi"), history.texts(R.id.title))
        (chips.getChildAt(1) as Chip).performClick()
        // The second chip brings the order back.
        assertEquals(listOf("Lari Pagi Kota Hijau 10K"), history.layOut().texts(R.id.titleText))
    }
}
