/*
 * Tests the subscription screens in two ways. lists() builds SubscriptionViewModel directly with a
 * BillingClient that is never connected and collects every dataState emission until loading ends.
 * The UI tests launch the app, navigate, and then call onPurchasesUpdated on the fragment
 * themselves, as the store's listener would. AppPreferences is written before the app or view
 * model is created, since it decides whether packages or a membership are shown. It is read
 * afterwards to see whether a purchase was recorded.
 */
package com.belneza.kompas.official.subscription

import android.os.Looper

import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import unnamed.SubscriptionPackageArgs
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import com.belneza.kompas.official.subscription.packages.SubscriptionViewModel
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.belneza.kompas.official.subscription.packages.data.SubscriptionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.UserProfile

/**
 * Subscription packages: the package screen lists the server's groups, or a subscriber's
 * membership, through SubscriptionRepository; the success screen after a purchase; a store
 * purchase linked to the account.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPackagesTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, so the URL is read back from the server after
        // it starts.
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // The property is JVM-wide, so it is cleared to keep this test's URL from leaking into the
        // next.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Every list the screen's view model delivers for [fromPage], once its loading ends. */
    private fun lists(fromPage: String): List<List<SubscriptionItemUiModel>> {
        // BillingClient.Builder rejects build() unless pending purchases are enabled and a
        // listener is set; the listener does nothing because these view model tests never complete
        // a purchase.
        val billingClient = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { _, _ -> }
            .build()
        val viewModel = SubscriptionViewModel(SubscriptionRepository(), billingClient)
        val lists = mutableListOf<List<SubscriptionItemUiModel>>()
        // observeForever needs no lifecycle owner and records every emission, intermediate ones
        // included, so callers choose a list with first { } or last().
        viewModel.dataState.observeForever { lists.add(it) }
        viewModel.update(fromPage)
        // Each pass sleeps 20 ms and drains the main looper so posted LiveData values are
        // delivered; a null loadingState counts as still loading, and after 5 s the lists gathered
        // so far are returned.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.loadingState.value != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return lists
    }

    @Test
    fun packagesListTheServersGroupsButOfferNothingToBuyWithoutTheStore() {
        // This client's setup was never started: the store answers the query with no details.
        val items = lists("settings").first { list -> list.any { it is SubscriptionItemUiModel.Header } }
        // The category strip comes first, then the selected group's header and benefits; with no
        // store product details the list ends in NoPackage.
        val strip = items[0] as SubscriptionItemUiModel.ListCategory
        // The last group with a background colour opens first.
        assertEquals(listOf("Digital", "Digital + Cetak"), strip.listCategory.map { it.title })
        assertEquals(listOf(false, true), strip.listCategory.map { it.isSelected })
        assertEquals("Premium Plus", (items[1] as SubscriptionItemUiModel.Header).title)
        assertEquals(listOf("Bebas iklan", "Edisi cetak"), (items[2] as SubscriptionItemUiModel.Benefits).benefits)
        // No store product details: no package can be bought.
        assertEquals(SubscriptionItemUiModel.NoPackage(), items.last())
    }

    @Test
    fun aSubscriberSeesTheirMembershipInsteadOfPackages() {
        // The profile and flags are set before lists() builds its view model, so the subscriber
        // branch is taken; the expected name "Budi Santoso" is firstName and lastName joined by a
        // space.
        AppPreferences.user = UserProfile(userId = "reader-7", firstName = "Budi", lastName = "Santoso")
        AppPreferences.isLoggedIn = true
        AppPreferences.isSubscribed = true

        assertEquals(
            listOf(
                SubscriptionItemUiModel.Membership(
                    "GPA.3301-2245-7788", "Budi Santoso", "", "Premium Digital 1 Bulan",
                    "2026-12-15", "2027-01-15", "Google Play"
                ),
                SubscriptionItemUiModel.TnC()
            ),
            lists("settings").last()
        )
    }

    @Test
    fun subscriptionSuccess_aConfirmedPurchaseShowsTheSuccessScreenThenHome() {
        val activity = launchFromLauncher()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.navigate(SubscriptionPackageArgs("foryou", "for you"))
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primaryNavigationFragment is the fragment of the current destination,
        // here the package screen.
        val packages = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SubscriptionFragment
        // Checked first so that the later assertTrue shows the purchase itself set the flag.
        assertFalse(AppPreferences.isSubscribed)

        // The store never confirms here: this test's own call hands the screen a purchase.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"premium_1m","purchaseState":0,"purchaseToken":"t"}""", "")
        // The OK result with one purchase should move to the success screen and mark the user
        // subscribed.
        packages.onPurchasesUpdated(ok, mutableListOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.subscriptionSuccessFragment, navController.currentDestination!!.id)
        assertTrue(AppPreferences.isSubscribed)
        // The success screen's next button leads back to home.
        activity.findViewById<android.view.View>(R.id.subscriptionSuccessNext)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.indexFragment, navController.currentDestination!!.id)
    }

    @Test
    fun relinkPurchase_theHomeGivesAStorePurchaseToTheSignedInAccount() {
        AppPreferences.user = UserProfile(userId = "reader-9", firstName = "Sari", lastName = "Dewi")
        AppPreferences.isLoggedIn = true
        val activity = launchFromLauncher()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as IndexFragment

        // The store's purchase, as this test's own call hands it to the home's billing listener.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // The order id matches the membership served for the earlier subscriber, so after
        // relinking the same order should carry the new profile's name.
        home.onPurchasesUpdated(ok, listOf(Purchase("""{"orderId":"GPA.3301-2245-7788","purchaseState":0,"purchaseToken":"t"}""", "")))
        // Set by the test so that lists() takes the membership branch instead of listing packages.
        AppPreferences.isSubscribed = true
        var membership: List<SubscriptionItemUiModel> = emptyList()
        // Each poll calls lists() again with a fresh view model, until the first item is a
        // Membership; the assignment keeps that list for the checks below.
        waitFor {
            membership = lists("settings").last()
            membership.first() is SubscriptionItemUiModel.Membership
        }

        // The order is now the new account's membership.
        val member = membership.first() as SubscriptionItemUiModel.Membership
        assertEquals("GPA.3301-2245-7788", member.order_id)
        // "Sari Dewi" comes from the profile set at the start, not the "Budi Santoso" of the
        // earlier test, which shows the order now belongs to this account.
        assertEquals("Sari Dewi", member.name)
    }

    @Test
    fun relinkPurchase_aCancelledPurchaseFlowHandsNoListAndLinksNothing() {
        AppPreferences.isLoggedIn = true
        val home = launchFromLauncher().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as IndexFragment
        val canceled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
        // A cancelled flow passes a null purchase list; home must stay the current destination.
        home.onPurchasesUpdated(canceled, null)
        assertEquals(R.id.indexFragment, NavHostFragment.findNavController(home).currentDestination!!.id)
    }

    @Test
    fun subscriptionPackages_settingsListsTheChosenGroupsPackagesAtTheStoresPricesAndBuyingEndsUnpaid() {
        AppPreferences.user = UserProfile(userId = "reader-9", firstName = "Sari", lastName = "Dewi")
        AppPreferences.isLoggedIn = true
        val activity = launchFromLauncher()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the package screen from settings, the route this test covers.
        activity.findViewById<View>(R.id.settingsSubscriptionPackage)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.subscriptionFragment, navController.currentDestination!!.id)
        // The bottom subscribe bar is part of the activity's layout and is shown while this screen
        // is open.
        assertEquals(View.VISIBLE, activity.binding.subscribeLayout.container.visibility)
        // The chosen group ("Digital + Cetak") lists its package at the store catalogue's price.
        var packages: RecyclerView? = null
        // Packages sit in a RecyclerView nested inside a row of the outer list, so both are laid
        // out on each poll until the inner list has exactly one row.
        waitFor {
            packages = activity.findViewById<RecyclerView>(R.id.subscription_package_recyclerView)!!.layOut()
                .findViewById<RecyclerView>(R.id.packagesRV)?.layOut()
            packages?.childCount == 1
        }
        val row = packages!!.getChildAt(0)
        assertEquals("1 Bulan", row.findViewById<TextView>(R.id.title)!!.text.toString())
        // The price text comes from the store catalogue's entry for the package.
        assertEquals("Rp120.000/bulan", row.findViewById<TextView>(R.id.mainPrice)!!.text.toString())

        // Choosing it turns "Berlangganan" on; the store's purchase flow starts and ends without a purchase.
        val subscribe = activity.binding.subscribeLayout.button
        // The button stays disabled until a package row is chosen.
        assertFalse(subscribe.isEnabled)
        row.findViewById<View>(R.id.groupPackage)!!.performClick()
        assertEquals("Berlangganan", subscribe.text.toString())
        assertTrue(subscribe.isEnabled)
        subscribe.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects the text of every TextView under a view, so a message can be found anywhere in
        // the window.
        fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
            else listOfNotNull((this as? TextView)?.text?.toString())
        assertTrue(activity.window.decorView.texts().contains("Pembelian dibatalkan"))
        // A purchase flow that ends without a purchase leaves the screen in place and the user
        // unsubscribed.
        assertEquals(R.id.subscriptionFragment, navController.currentDestination!!.id)
        assertFalse(AppPreferences.isSubscribed)
    }
}
