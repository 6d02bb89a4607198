/*
 * Launches past onboarding into MainActivity, opens an article and drives the tip screen reached
 * through the article toolbar's menu item. The first test checks that a cancelled store flow posts
 * nothing. Only a purchase the billing client then sells leads to a post carrying the message, the
 * anonymity flag, the price, the token and the product; the test then returns to the article. The
 * second test, logged out, checks that paying opens the login dialog, that closing it leaves the
 * tip screen as it was, and that the email card reaches the login screen with its origin. @After
 * waits up to ten seconds for running HTTP calls to end before the server stops.
 */
package com.belneza.kompas.official.appreciation

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.login.LoginDialogFragment
import com.belneza.kompas.official.launchFromLauncher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.BillingEvent
import unnamed.BillingViewModel
import unnamed.RestClient
import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.tap

/** A tip from the article screen, paid in the store and reported with its message. */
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
        val activity = launchFromLauncher()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        nav.navigate(MainNavigationDirections.navigateToDetail("a-250611-01", "home"))
        // The reader asks for the tip once the article shows.
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.detailRootRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        // clickMenuItem acts as if the reader chose the toolbar item.
        shadowOf(activity).clickMenuItem(R.id.appreciationButton)
        shadowOf(Looper.getMainLooper()).idle()

        val plans = activity.findViewById<RecyclerView>(R.id.appreciationRV)!!
        // The plans, then the reader's message row.
        assertEquals(BillingViewModel.PLANS.size + 1, plans.adapter!!.itemCount)
        val submit = activity.findViewById<MaterialButton>(R.id.submitButton)!!
        assertFalse(submit.isEnabled)
        (plans.findViewHolderForAdapterPosition(1)!!.itemView as MaterialButton).apply {
            assertEquals("Rp10000", text.toString())
            performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The submit button stays disabled until a plan is chosen.
        assertTrue(submit.isEnabled)
        // The chosen plan shows apart from the rest.
        assertEquals(listOf(false, true, false, false), (0..3).map { (plans.findViewHolderForAdapterPosition(it)!!.itemView as MaterialButton).icon != null })
        // The message row sits at position PLANS.size, right after the last plan.
        plans.findViewHolderForAdapterPosition(BillingViewModel.PLANS.size)!!.itemView.apply {
            findViewById<TextInputEditText>(R.id.messageET)!!.setText("Tulisan yang jernih")
            // One click on the check box; the report below must then carry anonim "1".
            findViewById<CheckBox>(R.id.anonimSwitch)!!.performClick()
        }
        // Paying opens the store's flow for the plan; the reader leaves it, so nothing is sent.
        AppPreferences.isLoggedIn = true
        tap(submit)
        val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        // With the same fragment as owner, ViewModelProvider returns the instance the screen
        // already holds, so its billing state is the screen's.
        val viewModel = ViewModelProvider(fragment, BillingViewModel.Factory)[BillingViewModel::class.java]
        // The store flow has ended in a failure event carrying USER_CANCELED, and the screen stays
        // on the tip form.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED,
            (viewModel.billingManager.purchaseState.value as BillingEvent.BillingFailure).result.responseCode)
        // The article's tracker events aside, nothing is posted.
        fun tips() = server.posted().filter { it.asJsonObject.has("payment_type") }
        assertTrue(tips().isEmpty())
        assertEquals(R.id.appreciationFragment, nav.currentDestination!!.id)

        // The reader pays in the store, which then consumes the tip.
        viewModel.billingManager.billingClient.sell(Purchase("""{"productId":"appreciation_10000","purchaseToken":"tok-1","purchaseState":0}""", ""))
        waitFor { nav.currentDestination!!.id == R.id.appreciationStatusFragment }

        // single(): exactly one tip was reported for the one purchase.
        val sent = tips().single().asJsonObject
        assertEquals("Tulisan yang jernih", sent["message"].asString)
        assertEquals("1", sent["anonim"].asString)
        assertEquals("10000", sent["price"].asString)
        assertEquals("tok-1", sent["purchase_token"].asString)
        assertEquals("appreciation_10000", sent["product_id"].asString)
        // The article's full page URL is sent, not the slug that was passed to navigate.
        assertEquals("https://news.example/read/2025/06/11/a-250611-01/banjir-rob-genangi-kawasan-pesisir-utara", sent["urlpage"].asString)
        assertEquals(R.id.appreciationStatusFragment, nav.currentDestination!!.id)
        // Back to the article the tip was given from, with its own buttons in the bar.
        activity.findViewById<MaterialButton>(R.id.openArticle)!!.performClick()
        assertEquals(R.id.detailFragment, nav.currentDestination!!.id)
        // The tip form's button is no longer shown once the article is back.
        assertFalse(submit.isShown)
        // tap fails unless the share button lies within the window and has a width, so this also
        // checks the article's bar is back on screen.
        tap(activity.findViewById(R.id.detail_bottom_bar_share)!!)
        waitFor { nav.currentDestination!!.id == R.id.shareDialogFragment }
        assertEquals(R.id.shareDialogFragment, nav.currentDestination!!.id)
    }

    @Test
    fun tip_theArticlesToolbarOpensTheTipScreenWhoseLoginDialogAsksForTheTipAndLeavesTheBar() {
        // Set before launch, so paying leads to login and not to the store.
        AppPreferences.isLoggedIn = false
        val activity = launchFromLauncher()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        nav.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
        // Waits only until the article fragment has a view, not for its content.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? DetailFragment)?.view != null }

        shadowOf(activity).clickMenuItem(R.id.appreciationButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.appreciationFragment, nav.currentDestination!!.id)
        // The first plan is chosen, which enables submit.
        activity.findViewById<RecyclerView>(R.id.appreciationRV)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val submit = activity.findViewById<MaterialButton>(R.id.submitButton)!!
        waitFor { submit.isShown }
        tap(submit)

        assertEquals(R.id.loginDialogFragment, nav.currentDestination!!.id)
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        // The title is compared exactly, including its trailing space.
        assertEquals("Login untuk memberikan apresiasi ", dialog().binding.title.text.toString())
        // The dialog closed, the submit button is still there.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isShown)
        // No post of any kind has reached the server.
        assertTrue(server.posted().isEmpty())

        // The card that reads "Masuk dengan Email" opens the login screen, told where the reader came from.
        tap(submit)
        // The card is found by its text; single() fails if no view, or more than one, reads "Masuk
        // dengan Email".
        tap(ArrayList<View>().also { dialog().requireView().findViewsWithText(it, "Masuk dengan Email", View.FIND_VIEWS_WITH_TEXT) }.single())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        // The login destination gets fromPage "appreciation" in its arguments.
        assertEquals("appreciation", nav.currentBackStackEntry!!.arguments!!.getString("fromPage"))
    }
}
