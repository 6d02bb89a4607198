/*
 * Robolectric tests of the living assistance grid. The first test fills the grid straight from the
 * home view model's items and checks the number of cards and what each card shows. The second
 * drives the launched app from the home row into each card's or menu entry's destination. Each
 * test gets its own ApiServer, whose base URL is published through the kompas.api.base system
 * property and cleared after the test. Each click's navigation is run by idling the main looper
 * before the NavController's current destination is read.
 */
package com.belneza.kompas.official.livingassistanceindex

import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.OtherScreens
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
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
import unnamed.IndexViewModel

/**
 * Living assistance: the grid the home feed's "assistance_index" row opens
 * (navigateToLivingAssistanceIndex with the row's items). The home screen is not in the build yet, so
 * the items come from its view model and the graph starts at that action's destination with the
 * arguments the home screen builds.
 */
@RunWith(RobolectricTestRunner::class)
class LivingAssistanceIndexTest {
    /**
     * Created in startServer and stopped in stopServer, so each test has its own server.
     */
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // The URL is read from the running server and set before any activity or view model is
        // built, so anything reading kompas.api.base during the test gets this server's address.
        server = ApiServer.start(0)
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        // Stopped before the property is cleared; the next test's startServer sets the property
        // again.
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    /**
     * Hands the condition to the shared waitFor helper; here it holds the test until the view
     * model's load has finished.
     */
    private fun idleUntil(done: () -> Boolean) {
        waitFor(done)
    }

    @Test
    fun livingAssistance_gridShowsTheCardsOfTheHomeFeedRow() {
        // refresh starts the load. The items are read only after loadingState turns false;
        // earlier, the list could still be empty and the isNotEmpty check would fail.
        val home = IndexViewModel().apply { refresh() }
        idleUntil { home.loadingState.value == false }
        // Turned into an array because the start arguments carry the items through
        // putParcelableArray under itemList.
        val items = home.livingAssistanceItems.toTypedArray()
        assertTrue(items.isNotEmpty())

        // setup drives the activity through create, start and resume, so its NavHostFragment
        // exists when it is looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.main_navigation)
        // The graph starts at the target of navigateToLivingAssistanceIndex, so the grid opens
        // without the home screen. The !! fails the test if the graph has no such action.
        graph.setStartDestination(graph.getAction(R.id.navigateToLivingAssistanceIndex)!!.destinationId)
        // Setting the graph with start arguments hands the grid the same hideNavbar and itemList
        // keys the home row passes.
        navController.setGraph(graph, Bundle().apply {
            putBoolean("hideNavbar", true)
            putParcelableArray("itemList", items)
        })
        // Runs the queued fragment transaction, so the grid's views exist before findViewById.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.rvLivinAssistanceIndex)!!
        // Measured 1080 wide and at most 20000 tall, then laid out, so the RecyclerView binds a
        // child for every card and entry that is indexed below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, 20000)

        // The cards, then the screen's six menu entries.
        assertEquals(items.size + 6, grid.adapter!!.itemCount)
        // Children come in adapter order from position 0, so a card's index in items is also its
        // child index.
        val shown = (0 until grid.childCount).map { grid.getChildAt(it) }
        // indexOfFirst gives -1 when no item has the id aqi, and shown[-1] then throws instead of
        // comparing texts.
        val aqi = items.indexOfFirst { it.id == "aqi" }
        // 132 lies in the 101-150 band.
        assertEquals("Tidak Sehat bagi Kelompok Sensitif", shown[aqi].findViewById<TextView>(R.id.aqi_description)!!.text.toString())
        // The aqi card shows its value1 on the icon text view.
        assertEquals(items[aqi].value1, shown[aqi].findViewById<TextView>(R.id.aqi_icon)!!.text.toString())
        val minat = items.indexOfFirst { it.id == "minat" }
        assertEquals(items[minat].title, shown[minat].findViewById<TextView>(R.id.assistTitle)!!.text.toString())
    }

    @Test
    fun livingAssistance_theCardsAndTheScreensMenuEntriesOpenTheirScreens() {
        // This test goes through the launched app's home screen and real graph instead of a
        // rebuilt start destination.
        val activity = launchFromLauncher()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // The rvAssist row appears only once the home feed has loaded and laid out, so the test
        // waits before touching it.
        waitFor { home.layOut().findViewById<View>(R.id.rvAssist) != null }
        // Set once the home is on screen, so fragments the child manager creates from here on come
        // from OtherScreens.
        navHost.childFragmentManager.fragmentFactory = OtherScreens()

        // The row's "minat" card opens the interests page.
        val row = home.findViewById<RecyclerView>(R.id.rvAssist)!!.layOut()
        (0 until row.childCount).map { row.getChildAt(it) }.first { it.findViewById<TextView>(R.id.assistTitle)?.text == "Atur Minat" }
            .findViewById<View>(R.id.shortcutCardView)!!.performClick()
        // The click only queues the navigation; idling runs it before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.obInterestFragment, navHost.navController.currentDestination?.id)
        // The home list is looked up again after popping back, and its row awaited, because the
        // returning fragment builds its views anew.
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val back = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        waitFor { back.layOut().findViewById<View>(R.id.rvAssist) != null }

        // A card with a page, the gold price, opens it under the card's title.
        back.findViewById<RecyclerView>(R.id.rvAssist)!!.layOut().findViewById<View>(R.id.goldCardView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webviewFragment, navHost.navController.currentDestination?.id)
        // The action bar title is the card's title, read after the navigation has run.
        assertEquals("Harga Emas", activity.supportActionBar!!.title)
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val again = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        waitFor { again.layOut().findViewById<View>(R.id.rvAssist) != null }

        // The home's living assistance row opens the whole screen.
        (again.findViewById<View>(R.id.rvAssist)!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // layOut makes the grid create its children before they are counted.
        val grid = activity.findViewById<RecyclerView>(R.id.rvLivinAssistanceIndex)!!.layOut()
        // After the home row's cards come the screen's six menu entries.
        val entries = (grid.childCount - 6 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf("Permohonan Langganan", "Atur Minat Kamu"), entries.take(2).map { it.findViewById<TextView>(R.id.assistTitle)!!.text.toString() })

        // The second entry, checked above as the interests entry, is clicked through its
        // assistCardView.
        entries[1].findViewById<View>(R.id.assistCardView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Both routes, the home card and the grid's entry, end on the same interests destination.
        assertEquals(R.id.obInterestFragment, navHost.navController.currentDestination?.id)
    }
}
