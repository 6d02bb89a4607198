package com.belneza.kompas.official.detail

import android.os.Looper
import com.belneza.kompas.official.MainActivity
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

/**
 * The article screen's paywall check and ad sizes rest on what the main view model fetches as the
 * app starts: the content paywalls and the ads configuration.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePaywallConfigTest {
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
    fun articlePaywall_paywallsAndAdsConfigFetchedAtStart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 5_000
        while ((main.viewModel.paywallList.value == null || main.viewModel.adsConfiguration.value == null) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // One paywall for each id the app asks for: 1 the articles', 0 the premium channel list's, 2 the episodes'.
        assertEquals(listOf(1, 0, 2), main.viewModel.paywallList.value!!.map { it.paywallId })
        val paywall = main.viewModel.paywallList.value!!.first()
        assertEquals(listOf("premium-monthly", "premium-yearly"), paywall.subscriptions)
        assertTrue(main.viewModel.adsConfiguration.value!!.isTowerAllowed == true)
    }
}
