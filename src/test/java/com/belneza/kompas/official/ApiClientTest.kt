/*
 * Runs the REST client and the tracker against an ApiServer started before each test. RestClient
 * is pointed at that server through the base-url system property, which is cleared after the test.
 * One test fetches the home feed and checks its parsed headline order, latest count and highlight
 * title. The other sends a screen view, then polls the server's posted bodies until the event
 * arrives.
 */
package com.belneza.kompas.official

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer
import unnamed.OvalTracker
import unnamed.RestClient

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // Set before any RestClient is built in the test, so that its requests go to this server.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun homeFeedIsFetchedAndParsedFromTheApi() = runBlocking {
        // runBlocking lets the suspending getHomePage call run on the test thread.
        val home = RestClient().apiService!!.getHomePage(1)!!

        assertEquals(listOf("a-250612-01", "a-250612-04", "a-250612-02"), home.headline!!.map { it.guid })
        assertEquals(12, home.latest!!.size)
        assertEquals("Liputan Khusus Musim Hujan", home.highlight!!.title)
    }

    @Test
    fun screenViewEventReachesTheTracker() {
        OvalTracker.sendScreenView("home", "client-1", "index", "partner-1")

        // Polls every 20 ms for at most 5000 ms; if nothing arrives, event stays null and
        // assertNotNull fails.
        val deadline = System.currentTimeMillis() + 5000
        var event = server.posted().firstOrNull()
        while (event == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            event = server.posted().firstOrNull()
        }
        assertNotNull(event)
        val body = event!!.asJsonObject
        // The asserts pin the mapping: the action is prefixed with screen_view, the second
        // argument lands in partner_id, the fourth in referral, and the third as referer inside
        // xtra.
        assertEquals("screen_view - home", body["action"].asString)
        assertEquals("client-1", body["partner_id"].asString)
        assertEquals("partner-1", body["referral"].asString)
        assertEquals("index", body["xtra"].asJsonObject["referer"].asString)
    }
}
