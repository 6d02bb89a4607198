/*
 * Tests the content paywall dialog against a local ApiServer. It checks which price, title, button
 * text, member badge or benefits list the dialog shows for a paywall id and a style flag. It also
 * checks that the join button opens subscriptions and that the home's "Premium" menu entry opens
 * the dialog. openPaywall navigates straight to the dialog destination with an int bundle, finds
 * the dialog among the nav host's child fragments, and polls until the price text is filled, since
 * that text arrives with the server's response. The first two tests differ only in
 * ui_paywall_type, which switches between the badge and the benefits list.
 */
package com.belneza.kompas.official.paywall

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The content paywall dialog, opened with the bundle a premium article passes. */
@RunWith(RobolectricTestRunner::class)
class ContentPaywallTest {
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

    private val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Opens the paywall dialog with these arguments and waits until it shows its paywall's price. */
    private fun MainActivity.openPaywall(vararg args: Pair<String, Int>): ContentPaywallDialogFragment {
        // bundleOf turns each name-to-int pair into a Bundle entry, and only the pairs passed are
        // set.
        navHost.navController.navigate(R.id.contentPaywallDialogFragment, bundleOf(*args))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no paywall dialog, or more than one, is attached to the nav host.
        val paywall = navHost.childFragmentManager.fragments.filterIsInstance<ContentPaywallDialogFragment>().single()
        // Waits up to five seconds, idling the main looper every 20 ms so posted UI updates run,
        // and stops early once the price is set. If time runs out, the dialog is returned with an
        // empty price and the text assertions fail.
        val deadline = System.currentTimeMillis() + 5_000
        while (paywall.viewBind.tvPrice.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return paywall
    }

    @Test
    fun contentPaywall_showsThePaywallOfItsIdAndJoinOpensThePackages() {
        val activity = launchFromLauncher()
        // As a premium article opens it: paywall 1, the article's style (0).
        val paywall = activity.openPaywall("paywall_id" to 1)

        // Price, deal and description of paywall 1, the member badge instead of the benefit list.
        assertEquals("Mulai Rp29.000 per bulan", paywall.viewBind.tvPrice.text.toString())
        assertEquals("Artikel ini khusus untuk pelanggan", paywall.viewBind.tvTitle.text.toString())
        assertEquals("Lihat Paket Langganan", paywall.viewBind.btnJoin.text.toString())
        assertEquals(View.VISIBLE, paywall.viewBind.tvBadgeMember.visibility)
        assertEquals(View.GONE, paywall.viewBind.benefitsRV.visibility)

        paywall.viewBind.btnJoin.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = activity.navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.subscriptionFragment, entry.destination.id)
        // The subscription screen learns through its fromPage argument that it was opened from the
        // content paywall.
        assertEquals("content_paywall", entry.arguments?.getString("fromPage"))
    }

    @Test
    fun contentPaywall_styleOneListsTheBenefitsInsteadOfTheBadge() {
        val paywall = launchFromLauncher().openPaywall("paywall_id" to 1, "ui_paywall_type" to 1)

        assertEquals("Rp299.000 per tahun", paywall.viewBind.tvPrice.text.toString())
        assertEquals(View.GONE, paywall.viewBind.tvBadgeMember.visibility)
        assertEquals(View.VISIBLE, paywall.viewBind.benefitsRV.visibility)
        // currentList is the list last submitted to the adapter, so this checks both the benefits
        // and their order.
        assertEquals(listOf("Semua artikel premium", "Bebas iklan", "Audio dan podcast"), paywall.listAdapter.currentList)
    }

    @Test
    fun contentPaywall_theHomeMenuEntryFlaggedPaywallFirstOpensItsPaywall() {
        val activity = launchFromLauncher()
        val home = activity.navHost.childFragmentManager.primaryNavigationFragment as IndexFragment
        // A menu row may be a TextView itself or a layout holding a dynamicMenuTitle, and both are
        // checked. The function returns null until the menu exists and has a "Premium" row.
        fun chip() = activity.findViewById<RecyclerView>(R.id.rvDynamicMenu)?.layOut()?.let { menu ->
            (0 until menu.childCount).map { menu.getChildAt(it) }
                .firstOrNull { (it as? TextView)?.text == "Premium" || it.findViewById<TextView>(R.id.dynamicMenuTitle)?.text == "Premium" }
        }
        // Waits for the home's paywallItems as well as the chip, so the click happens only after
        // both have loaded.
        waitFor { chip() != null && !home.paywallItems.isNullOrEmpty() }
        chip()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = activity.navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.contentPaywallDialogFragment, entry.destination.id)
        // The menu entry opens the dialog with paywall_id 1, the same paywall the first two tests
        // open directly.
        assertEquals(1, entry.arguments?.getInt("paywall_id"))
    }
}
