/*
 * Calls DetailOrderViewModel.payment directly, with a real DetailOrderRepository talking to a
 * local ApiServer, and checks which of two outputs an order produces: a payment result in
 * dataStatePayment or a message code in dialogMessageState. No activity or fragment is created.
 * order() polls the view model while idling the main looper, so values posted to the main thread
 * are delivered before each check.
 */
package com.belneza.kompas.official.events

import android.os.Looper
import com.belneza.kompas.official.events.detailorder.DetailOrderViewModel
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.detailorder.data.DetailOrderRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient

/**
 * Event order: the order screen's pay button goes through DetailOrderViewModel.payment and
 * DetailOrderRepository to the order endpoint. The screen itself waits for the AppUtils cluster.
 */
@RunWith(RobolectricTestRunner::class)
class DetailOrderPaymentTest {

    /**
     * Started before each test and stopped after it.
     */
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
     * Places one order of quantity tickets for event 801 and returns the view model once either
     * value is set or 5 seconds have passed; if time runs out, both values are still null and the
     * caller's checks fail.
     */
    private fun order(ticketId: String, quantity: Int): DetailOrderViewModel {
        val viewModel = DetailOrderViewModel(DetailOrderRepository())
        viewModel.payment(
            "801", "Budi Santoso", "male", "budi@example.com", "08120000000",
            mutableListOf(DetailOrderItemUiModel.Ticket(ticketId, "Reguler", 150000, quantity, false))
        )
        // A wall-clock deadline: 5000 ms at 20 ms per round allows about 250 rounds at most.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.dataStatePayment.value == null && viewModel.dialogMessageState.value == null &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(20)
            // Idling the main looper runs the tasks queued on it, so work the payment call posts
            // to the main thread has run before the next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel
    }

    @Test
    fun eventOrderForPaidTicketsGivesTheTransactionAndItsPaymentLink() {
        // Two tickets of t-801-a. The !! fails if only the dialog value was set or if the wait ran
        // out.
        val payment = order("t-801-a", 2).dataStatePayment.value!!

        assertTrue(payment.status)
        assertTrue(payment.transactionId.startsWith("TRX-"))
        assertEquals("https://payment.news.example/pay/${payment.transactionId}", payment.paymentLink)
    }

    @Test
    fun eventOrderTheServerRefusesShowsTheMessageDialogInsteadOfPaying() {
        // The server refuses a quantity of 1000, so only the dialog value is set, and 200 is the
        // code the test expects in it.
        val viewModel = order("t-801-a", 1000)

        assertNull(viewModel.dataStatePayment.value)
        assertEquals(200, viewModel.dialogMessageState.value)
    }
}
