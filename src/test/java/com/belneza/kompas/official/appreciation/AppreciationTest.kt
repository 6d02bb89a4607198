package com.belneza.kompas.official.appreciation

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.BillingViewModel
import unnamed.RestClient
import com.belneza.kompas.official.waitFor

/** J25: a tip from the article screen, paid in the store and reported with its message. */
@RunWith(RobolectricTestRunner::class)
class AppreciationTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun tipIsReportedWithItsMessageOnlyAfterTheStoreConfirmsThePurchase() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        // The arguments DetailFragment.navigateTo("appreciation") puts in.
        nav.navigate(R.id.appreciationFragment, bundleOf(
            "guid" to "a-250611-01", "fromPage" to "detail", "sortBy" to "terbaru",
            "allowComment" to true, "urlPage" to "https://news.example/read/a-250611-01"))
        shadowOf(Looper.getMainLooper()).idle()

        val plans = activity.findViewById<RecyclerView>(R.id.appreciationRV)!!
        assertEquals(BillingViewModel.PLANS.size, plans.adapter!!.itemCount)
        val submit = activity.findViewById<MaterialButton>(R.id.submitButton)!!
        assertFalse(submit.isEnabled)
        (plans.findViewHolderForAdapterPosition(1)!!.itemView as MaterialButton).apply {
            assertEquals("Rp10000", text.toString())
            performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        // The store client never connects here: nothing is bought, nothing is sent.
        assertTrue(server.posted().isEmpty())
        assertEquals(R.id.appreciationFragment, nav.currentDestination!!.id)

        // The store's answer, as its listener gets it.
        val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        val viewModel = ViewModelProvider(fragment, BillingViewModel.Factory)[BillingViewModel::class.java]
        viewModel.billingManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
            mutableListOf(Purchase("""{"productId":"appreciation_10000","purchaseToken":"tok-1","purchaseState":0}""", "")))
        waitFor { nav.currentDestination!!.id == R.id.appreciationStatusFragment }

        val sent = server.posted().single().asJsonObject
        assertEquals("Terima kasih!", sent["message"].asString)
        assertEquals("10000", sent["price"].asString)
        assertEquals("tok-1", sent["purchase_token"].asString)
        assertEquals("appreciation_10000", sent["product_id"].asString)
        assertEquals("https://news.example/read/a-250611-01", sent["urlpage"].asString)
        assertEquals(R.id.appreciationStatusFragment, nav.currentDestination!!.id)
        // Back to the screen the tip was given from.
        activity.findViewById<MaterialButton>(R.id.openArticle)!!.performClick()
        assertEquals(R.id.indexFragment, nav.currentDestination!!.id)
    }

    @Test
    fun submitByAReaderNotLoggedInOpensTheLoginDialog() {
        AppPreferences.isLoggedIn = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.appreciationFragment, bundleOf("guid" to "a-250611-01", "urlPage" to "https://news.example/read/a-250611-01"))
        shadowOf(Looper.getMainLooper()).idle()
        val plans = activity.findViewById<RecyclerView>(R.id.appreciationRV)!!
        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<MaterialButton>(R.id.submitButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.loginDialogFragment, nav.currentDestination!!.id)
        assertTrue(server.posted().isEmpty())
    }
}
