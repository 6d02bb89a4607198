package com.belneza.kompas.official.paywall

import android.app.Activity
import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences

/** J51: the content paywall dialog, opened with the bundle a premium article passes. */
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

    private fun launch(): MainActivity {
        AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity as MainActivity
    }

    @Test
    fun contentPaywall_J51_showsThePaywallOfItsIdAndJoinOpensThePackages() {
        val activity = launch()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.contentPaywallDialogFragment, bundleOf("paywall_id" to 1))
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = navHost.childFragmentManager.fragments.filterIsInstance<ContentPaywallDialogFragment>().single()

        // The texts of paywall 1 in the content paywalls, in the article's style (0): price, deal
        // and description, the member badge instead of the benefit list.
        val deadline = System.currentTimeMillis() + 5_000
        while (paywall.viewBind.tvPrice.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Mulai Rp29.000 per bulan", paywall.viewBind.tvPrice.text.toString())
        assertEquals("Artikel ini khusus untuk pelanggan", paywall.viewBind.tvTitle.text.toString())
        assertEquals("Lihat Paket Langganan", paywall.viewBind.btnJoin.text.toString())
        assertEquals(View.VISIBLE, paywall.viewBind.tvBadgeMember.visibility)
        assertEquals(View.GONE, paywall.viewBind.benefitsRV.visibility)

        paywall.viewBind.btnJoin.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.subscriptionFragment, entry.destination.id)
        assertEquals("content_paywall", entry.arguments?.getString("fromPage"))
    }
}
