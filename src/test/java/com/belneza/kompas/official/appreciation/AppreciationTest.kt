package com.belneza.kompas.official.appreciation

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.login.LoginDialogFragment
import com.belneza.kompas.official.launchFromLauncher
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
import unnamed.BillingEvent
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
        // Paying opens the store's flow for the plan; the reader leaves it, so nothing is sent.
        AppPreferences.isLoggedIn = true
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        val viewModel = ViewModelProvider(fragment, BillingViewModel.Factory)[BillingViewModel::class.java]
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED,
            (viewModel.billingManager.purchaseState.value as BillingEvent.BillingFailure).result.responseCode)
        assertTrue(server.posted().isEmpty())
        assertEquals(R.id.appreciationFragment, nav.currentDestination!!.id)

        // The reader pays in the store, which then consumes the tip.
        viewModel.billingManager.billingClient.sell(Purchase("""{"productId":"appreciation_10000","purchaseToken":"tok-1","purchaseState":0}""", ""))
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
    fun tip_J25_theArticlesToolbarOpensTheTipScreenWhoseLoginDialogAsksForTheTipAndLeavesTheBar() {
        AppPreferences.isLoggedIn = false
        val activity = launchFromLauncher()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        nav.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? DetailFragment)?.view != null }

        shadowOf(activity).clickMenuItem(R.id.appreciationButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.appreciationFragment, nav.currentDestination!!.id)
        activity.findViewById<RecyclerView>(R.id.appreciationRV)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val submit = activity.findViewById<MaterialButton>(R.id.submitButton)!!
        waitFor { submit.isShown }
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.loginDialogFragment, nav.currentDestination!!.id)
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        assertEquals("Login untuk memberikan apresiasi ", dialog().binding.title.text.toString())
        // The dialog closed, the submit button is still there.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isShown)
        assertTrue(server.posted().isEmpty())

        // J53: the dialog's Google card opens the login screen, told where the reader came from.
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog().binding.loginGoogleButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        assertEquals("appreciation", nav.currentBackStackEntry!!.arguments!!.getString("fromPage"))
    }
}
