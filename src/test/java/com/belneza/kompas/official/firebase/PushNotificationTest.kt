/*
 * Exercises KompasFirebaseMessagingService directly: each test builds it with Robolectric and
 * calls onMessageReceived or onNewToken as Firebase Messaging would. Results are checked in the
 * notifications posted through NotificationManager's shadow, in the NotificationDatabase store, in
 * the BookmarkDatabase taken from Koin and in the push subscribers ApiServer records. receive
 * builds a data message about one article and lets a test add or override keys, and push also
 * waits until a notification is posted. Setup clears NotificationDatabase.instance and turns
 * notifications on, so each test starts enabled and without a cached database handle.
 */
package com.belneza.kompas.official.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.R
import com.belneza.kompas.official.database.NotificationDatabase
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.waitFor
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.BookmarkDatabase
import unnamed.RestClient
import unnamed.UserProfile

/** A push shown and opened, the push token registered, a push's bookmark action. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private lateinit var server: ApiServer
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every read takes a new shadow of the manager and
     * sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        // Clearing the static handle makes the service open the database again within this test's
        // application.
        NotificationDatabase.instance = null
        AppPreferences.isNotificationEnabled = true
    }

    @After
    fun stopServer() {
        // The database stays open, as the app keeps it: the service's store may still be running.
        NotificationDatabase.instance = null
        // Waits for any token registration still in flight, so it does not hit a stopped server.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Hands the service a push naming an article, as Firebase Messaging hands it one. */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(KompasFirebaseMessagingService::class.java).create().get()
        // The caller's pairs are spread last into mapOf, so a key they give replaces the default
        // of the same name. For example, receive("content_type" to "99") stores "99" in place of
        // "01".
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(
            "guid" to "a-250612-01", "kanal" to "news", "title" to "Berita pilihan", "body" to "Isi singkat",
            "cover" to "false", "uri" to "https://news.example/read/2025/06/12/a-250612-01/x", "content_type" to "01", *data
        )).build())
    }

    private fun push(vararg data: Pair<String, String>) {
        receive(*data)
        // Polls because the notification may be posted after onMessageReceived returns.
        waitFor { notifications.allNotifications.isNotEmpty() }
    }

    @Test
    fun push_isShownAndItsTapOpensTheArticleItNames() {
        push()
        // single() also asserts that exactly one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Berita pilihan", shown.extras.getString("android.title"))

        // savedIntent is the intent wrapped in the notification's PendingIntent. Launching the app
        // with it must open the detail screen for the guid in the push data.
        val activity = launchFromLauncher(shadowOf(shown.contentIntent).savedIntent)
        val entry = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentBackStackEntry!!
        assertEquals(R.id.detailFragment, entry.destination.id)
        assertEquals("a-250612-01", entry.arguments!!.getString("guid"))
    }

    @Test
    fun push_bookmarkActionSavesTheArticleAndClearsTheNotification() {
        // The "action" value is a JSON array of buttons; here it holds a single bookmark button
        // titled "Simpan".
        push("action" to """[{"action":"bookmark","title":"Simpan"}]""")
        val action = notifications.allNotifications.single().actions.single()
        assertEquals("Simpan", action.title)

        // The action's broadcast intent is sent, and idling the main looper lets its receiver run
        // before the checks.
        context.sendBroadcast(shadowOf(action.actionIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()

        val bookmarks = GlobalContext.get().get<BookmarkDatabase>()
        assertTrue(bookmarks.getBookmarkGuids().contains("a-250612-01"))
        assertTrue(notifications.allNotifications.isEmpty())
        // The bookmark table is shared between tests, so the row saved here is deleted again.
        bookmarks.deleteBookmark("a-250612-01")
    }

    @Test
    fun push_eachActionButtonSendsItsOwnAction() {
        push("action" to """[{"action":"share","title":"Bagikan"},{"action":"bookmark","title":"Simpan"}]""")
        // actions[1] is the bookmark button, the second entry of the array. The article is saved
        // only if each button carries its own action rather than the first button's.
        context.sendBroadcast(shadowOf(notifications.allNotifications.single().actions[1].actionIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()

        val bookmarks = GlobalContext.get().get<BookmarkDatabase>()
        assertTrue(bookmarks.getBookmarkGuids().contains("a-250612-01"))
        bookmarks.deleteBookmark("a-250612-01")
    }

    @Test
    fun push_notShownWhenNotificationsAreOff() {
        AppPreferences.isNotificationEnabled = false
        receive()
        // Nothing is posted when notifications are off, so the test idles once and checks for
        // emptiness instead of polling for a notification.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun push_ofAnUnknownContentTypeIsStoredForTheCentreButNotShown() {
        receive("content_type" to "99")
        // Reads the first emission of the getAll flow. orEmpty turns a not-yet-opened database
        // (null instance) into an empty list, so waitFor can keep polling.
        val stored = { runBlocking { NotificationDatabase.instance?.notificationDao()?.getAll()?.first().orEmpty() } }
        waitFor { stored().isNotEmpty() }
        // The push is stored with its content type for the notification centre, yet no
        // notification is posted.
        assertEquals(listOf("99"), stored().map { it.contentType })
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun pushToken_whileNotificationsAreOffIsKeptButNotSent() {
        AppPreferences.isNotificationEnabled = false
        Robolectric.buildService(KompasFirebaseMessagingService::class.java).create().get().onNewToken("token-43")
        // Waits for any running call to end before asserting that nothing reached the server.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        assertEquals("token-43", AppPreferences.firebaseToken)
        assertTrue(server.pushSubscribers().isEmpty())
    }

    @Test
    fun pushToken_aNewTokenIsRegisteredWithTheServer() {
        AppPreferences.deviceId = "device-7"
        AppPreferences.user = UserProfile(userId = "reader-9")
        val service = Robolectric.buildService(KompasFirebaseMessagingService::class.java).create().get()

        service.onNewToken("token-42")

        // The lastFirebaseTokenUpdate preference is used as the signal that the asynchronous
        // registration has finished.
        waitFor { AppPreferences.preferences.contains("lastFirebaseTokenUpdate") }
        assertEquals("token-42", AppPreferences.firebaseToken)
        // Subscribers are keyed by the device id from AppPreferences and record both the token and
        // the logged-in reader's user id.
        val registered = server.pushSubscribers()["device-7"]!!
        assertEquals("token-42", registered["token"])
        assertEquals("reader-9", registered["user_id"])
    }
}
