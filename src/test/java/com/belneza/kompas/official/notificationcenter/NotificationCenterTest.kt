/*
 * Tests the notification centre reached from the home toolbar's bell. Stored pushes are grouped
 * under "Hari Ini" and "Yang Lalu" headers. Tapping a push marks it read and opens either the
 * daily top stories or an article. Clearing leaves one empty-state row. Each test launches the
 * app, seeds two pushes through the DAO that Koin's global context provides, clicks the bell and
 * idles the main looper. The server property and the NotificationDatabase.instance field are reset
 * before each test and again after it. The teardown also waits for RestClient's HTTP dispatcher to
 * report no running calls before the server stops.
 */
package com.belneza.kompas.official.notificationcenter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.OtherScreens
import com.belneza.kompas.official.R
import com.belneza.kompas.official.database.NotificationDatabase
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import stubs.server.ApiServer
import unnamed.KGNotification
import unnamed.RestClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The notification centre, from the home toolbar's bell; the daily top stories it opens. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        // Cleared before each test so no database instance held in this field by an earlier test
        // is reused.
        NotificationDatabase.instance = null
    }

    @After
    fun stopServer() {
        // The database stays open, as the app keeps it: the list's query may still be running.
        NotificationDatabase.instance = null
        // Waiting until no call is running means no request is still in flight when the server
        // below stops.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Stores pushes as the push service does, one received today and one two days before (on the device's clock). */
    private fun store() = runBlocking {
        // One day is 86,400,000 ms. The older push is dated 2 × 86,400,000 = 172,800,000 ms before
        // now, which puts it under "Yang Lalu", while the push dated now falls under "Hari Ini".
        val now = ShadowSystem.currentTimeMillis()
        val dao = GlobalContext.get().get<NotificationDatabase>().notificationDao()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // Empties the table first so leftover rows cannot add to the four rows the tests expect.
        dao.deleteAll()
        // This push carries a guid, which the article test expects as the detail screen's
        // argument. The other push has an empty guid, and tapping it leads to the daily top
        // stories.
        dao.insert(KGNotification(0, "a-250612-02", "news", "Berita kemarin", "Isi kemarin", "false", "", "", "01",
            format.format(Date(now - 86_400_000L * 2)), false))
        dao.insert(KGNotification(0, "", "news", "Top 3 hari ini", "Tiga berita pilihan", "false", "", "", "03",
            format.format(Date(now)), false))
    }

    private fun openFromBell(): MainActivity {
        // After launch, the nav host's fragment factory is replaced with OtherScreens before the
        // bell is clicked, so destinations reached from the bell are built by it. The pushes are
        // then stored, also before the click, so the list reads them when it opens.
        val activity = launchFromLauncher()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragmentFactory = OtherScreens()
        store()
        shadowOf(activity).clickMenuItem(R.id.indexToolbarMenuNotificationCenter)
        // Running the queued main-thread tasks completes the navigation started by the menu click.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    private fun MainActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.notificationListRV)!!.layOut()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun notificationCenter_bellListsStoredPushesByDay_andOpensTheDailyTopStories() {
        val activity = openFromBell()
        assertEquals(R.id.notificationCenterFragment, activity.destination())
        // Two pushes from different days produce four rows: header, push, header, push.
        waitFor { activity.rows().size == 4 }
        val rows = activity.rows()
        // Header rows have no notification_title view and push rows have no header view, so text()
        // returns null for the missing one. Together, these two lists fix both the kind and the
        // order of every row.
        assertEquals(listOf("Hari Ini", null, "Yang Lalu", null), rows.map { it.text(R.id.notification_header_title) })
        assertEquals(listOf(null, "Top 3 hari ini", null, "Berita kemarin"), rows.map { it.text(R.id.notification_title) })

        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dailyTopStoriesFragment, activity.destination())
        // first() takes the flow's current list. After the tap, exactly one stored push is read:
        // the first one in getAll() order, with the other still unread.
        val read = runBlocking { GlobalContext.get().get<NotificationDatabase>().notificationDao().getAll().first() }
        assertEquals(listOf(true, false), read.map { it.readStatus })
    }

    @Test
    fun notificationCenter_clearingLeavesTheEmptyRow() {
        val activity = openFromBell()
        waitFor { activity.rows().size == 4 }
        activity.findViewById<View>(R.id.clearNotification)!!.performClick()
        // After clearing, the list holds a single empty-state row instead of no rows.
        waitFor { activity.rows().size == 1 }
        assertEquals("Saat ini belum ada notifikasi\nNantikan berita terbaru dari kami", activity.rows().single().text(R.id.no_internet_text))
    }

    @Test
    fun notificationCenter_anArticlePushOpensItsArticle() {
        val activity = openFromBell()
        waitFor { activity.rows().size == 4 }
        // Row 3 is the push from two days ago, the one with a guid.
        activity.rows()[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, activity.destination())
        val args = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentBackStackEntry!!.arguments!!
        // The detail destination receives the stored push's guid and an origin naming the
        // notification centre.
        assertEquals(listOf("a-250612-02", "notification center"), listOf(args.getString("guid"), args.getString("origin")))
    }
}
