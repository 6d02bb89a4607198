/*
 * Checks how MainActivity handles a Firebase In-App Messaging message over the home screen. The
 * message is passed straight to FirebaseInAppMessaging.displayMessage, and the activity shows it
 * as a FiamImageTypeFragment inside fiam_container. A tap on the image hides the container and
 * starts an activity whose intent opens the article. The second test checks that a MODAL message,
 * and any message reaching a subscriber, leave the container hidden. The local ApiServer serves
 * the message image.
 */
package com.belneza.kompas.official.firebase

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.waitFor
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.ImageData
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient

/** An in-app message shown over the home, its link opened as the app opens links. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Waits until OkHttp's dispatcher inside RestClient has no running calls, such as the
        // image request, so none is cut off by stopping the server.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * The action URL carries the article guid as a path segment. The first test expects that guid
     * as the detail screen's "guid" argument.
     */
    private fun message(type: MessageType) = InAppMessage(type, ImageData(server.baseUrl() + "stub/img/promo.png"),
        Action("https://news.example/read/2025/06/12/a-250612-01/pemerintah-siapkan-skema-baru-subsidi-transportasi-umum"))

    /**
     * A nullable cast: it yields null when the container holds no fragment, which the second test
     * asserts.
     */
    private fun MainActivity.popup() = supportFragmentManager.findFragmentById(R.id.fiam_container) as FiamImageTypeFragment?

    @Test
    fun inAppMessage_isShownAndItsTapOpensItsArticle() {
        val home = launchFromLauncher()
        FirebaseInAppMessaging.getInstance().displayMessage(message(MessageType.IMAGE_ONLY))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.binding.fiamContainer.visibility)

        home.popup()!!.requireView().findViewById<View>(R.id.image_FIAM)!!.performClick()
        // The container is hidden as soon as the image is tapped, before the new activity is
        // built.
        assertEquals(View.GONE, home.binding.fiamContainer.visibility)
        // The intent the tap started is fed into a fresh MainActivity, as the system would launch
        // it. Its nav controller must land on the detail screen.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val entry = (opened.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentBackStackEntry!!
        assertEquals(R.id.detailFragment, entry.destination.id)
        assertEquals("a-250612-01", entry.arguments!!.getString("guid"))
    }

    @Test
    fun inAppMessage_onlyImagesAndOnlyToReadersWithAds() {
        val home = launchFromLauncher()
        FirebaseInAppMessaging.getInstance().displayMessage(message(MessageType.MODAL))
        // isSubscribed is set after the MODAL message but before the IMAGE_ONLY one. Neither
        // message may produce a popup.
        AppPreferences.isSubscribed = true
        FirebaseInAppMessaging.getInstance().displayMessage(message(MessageType.IMAGE_ONLY))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.popup())
        assertEquals(View.GONE, home.binding.fiamContainer.visibility)
        // fiamData still records the last message's type even though nothing was shown. The
        // IMAGE_ONLY message reached the activity and was held back for the subscriber.
        assertTrue(home.fiamData.messageType == MessageType.IMAGE_ONLY)
    }
}
