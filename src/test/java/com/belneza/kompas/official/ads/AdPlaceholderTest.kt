/*
 * Launches past onboarding into MainActivity against a fresh local server and checks the ad slots.
 * On the home screen, every ad container after the first shows its placeholder image while no ad
 * is served. After a refresh started through SwipeRefreshLayout's private listener, the slots that
 * are in the list carry a picture. The test then opens an article and compares the ad units in its
 * list, in order, with the unit names the server configures for the article screen.
 */
package com.belneza.kompas.official.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** Ad configuration: with no ad served, the slots show the configured placeholder; the article gets the configured ad units. */
@RunWith(RobolectricTestRunner::class)
class AdPlaceholderTest {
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

    /**
     * Depth-first and in layout order; an AdManagerAdView is collected without searching its own
     * children, and a view that is not a group contributes nothing.
     */
    private fun View.adViews(): List<AdManagerAdView> = if (this is AdManagerAdView) listOf(this)
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).adViews() }

    @Test
    fun ads_noAdShowsThePlaceholderAndTheArticleGetsTheConfiguredUnits() {
        val activity = launchFromLauncher()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = navHost.childFragmentManager.primaryNavigationFragment as IndexFragment
        // drop(1) leaves out the first container, whose placeholder this test does not check; the
        // other five must each show one.
        val slots = home.viewModel.adContainers.drop(1).map { it.findViewById<ImageView>(R.id.adsPlaceholderImage)!! }
        waitFor { slots.all { it.visibility == View.VISIBLE } }
        assertEquals(5, slots.size)
        slots.forEach { assertEquals(View.VISIBLE, it.visibility) }

        // Once the placeholder's picture is configured, a pull to refresh shows it in every slot.
        waitFor { activity.viewModel.adsPlaceholder.value != null }
        // mListener is the private field holding the app's refresh listener; calling onRefresh on
        // it runs the refresh without a swipe gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(activity.findViewById(R.id.indexRootSwipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // Only attached slots count: a slot outside the list's laid-out rows is detached, so its
        // picture is not asserted.
        fun inList() = slots.filter { it.isAttachedToWindow }
        // Each turn lays the list out 20000 px tall so that its rows, and the slots in them, are
        // bound; at least four must then show a drawable.
        waitFor { list.layOut(); inList().size >= 4 && inList().all { it.drawable != null } }
        assertTrue(inList().size >= 4)
        inList().forEach { assertTrue(it.drawable != null) }

        // The unit names, in the order the server lists them for ads_in_app_detail_android.
        val config = JsonParser.parseString(URL(server.baseUrl() + "apps/dynamicjson?slug=ads_in_app_detail_android").readText())
            .asJsonArray[0].asJsonObject.getAsJsonArray("value").map { it.asJsonObject["name"].asString }
        navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
        var units = emptyList<AdManagerAdView>()
        waitFor {
            // The article fragment's view and list may not exist yet, hence the null-safe chain,
            // which yields an empty list until they do.
            units = navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.detailRootRecyclerView)
                ?.layOut()?.adViews().orEmpty()
            units.size == config.size
        }

        // Order matters: the first unit is the top banner, and the remaining units are checked for
        // their size below.
        assertEquals(config, units.map { it.adUnitId })
        // is_tower_allowed: below the top banner, one inline adaptive size instead of the fixed banner sizes.
        units.drop(1).forEach { assertNotEquals(AdSize.BANNER, it.adSize) }
    }
}
