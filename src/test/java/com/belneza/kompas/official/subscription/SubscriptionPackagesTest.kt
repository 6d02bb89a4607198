package com.belneza.kompas.official.subscription

import android.os.Looper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.belneza.kompas.official.subscription.packages.SubscriptionViewModel
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.belneza.kompas.official.subscription.packages.data.SubscriptionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient

/**
 * J49 (subscription packages): the package screen's view model lists the server's groups through
 * SubscriptionRepository. The screen itself waits for the AppUtils cluster.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPackagesTest {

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
    fun packagesListTheServersGroupsButOfferNothingToBuyWithoutTheStore() {
        val billingClient = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { _, _ -> }
            .build()
        val viewModel = SubscriptionViewModel(SubscriptionRepository(), billingClient)
        val lists = mutableListOf<List<SubscriptionItemUiModel>>()
        viewModel.dataState.observeForever { lists.add(it) }
        viewModel.update("settings")
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.loadingState.value != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Without a store connection billing answers at once, so the full list is delivered
        // before the category strip that was posted just before the query.
        val items = lists.first { list -> list.any { it is SubscriptionItemUiModel.Header } }
        val strip = items[0] as SubscriptionItemUiModel.ListCategory
        // The last group with a background colour opens first.
        assertEquals(listOf("Digital", "Digital + Cetak"), strip.listCategory.map { it.title })
        assertEquals(listOf(false, true), strip.listCategory.map { it.isSelected })
        assertEquals("Premium Plus", (items[1] as SubscriptionItemUiModel.Header).title)
        assertEquals(listOf("Bebas iklan", "Edisi cetak"), (items[2] as SubscriptionItemUiModel.Benefits).benefits)
        // No store product details: no package can be bought.
        assertEquals(SubscriptionItemUiModel.NoPackage(), items.last())
    }
}
