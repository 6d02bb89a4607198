/*
 * Robolectric tests that open the rate-the-app and notification-permission dialogs by destination
 * id on the launched activity's NavController. Each dialog is found as the single matching
 * fragment in the nav host's child fragment manager, and its button is clicked. The result checked
 * is either the store intent that was started, or the push token the server received plus the
 * saved preference. stopServer first waits until the OkHttp dispatcher has no running calls, so
 * requests the dialogs start can finish before the server goes down.
 */
package com.belneza.kompas.official.util

import android.content.Intent
import android.os.Looper
import android.view.View
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.waitFor
import android.widget.TextView
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import unnamed.AppPreferences
import unnamed.NotificationPermissionDialogFragment
import unnamed.UserProfile
import org.junit.After
import org.junit.Before
import stubs.server.ApiServer
import unnamed.RestClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rate-the-app and notification prompts, opened at their destinations (no screen of the code opens them). */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {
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
    fun ratePrompt_opensTheStoreListingOfTheApp() {
        val activity = launchFromLauncher()
        activity.navController.navigate(R.id.googleRateDialogFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog is missing or is shown more than once.
        val prompt = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<GoogleRateDialogFragment>().single()
        prompt.requireView().findViewById<View>(R.id.rateAppButton)!!.performClick()

        // nextStartedActivity is null when the click started nothing, and the next line would then
        // throw.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }

    @Test
    fun notificationPrompt_registersThePushTokenOnceThePermissionIsGranted() {
        // The permission is granted before launch, so the click takes the path where it is already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        AppPreferences.deviceId = "device-7"
        AppPreferences.user = UserProfile(userId = "reader-9")
        AppPreferences.firebaseToken = "token-42"
        val activity = launchFromLauncher()
        // The image URL points at the local server, so loading it needs no outside network.
        activity.navController.navigate(R.id.notificationPermissionDialogFragment, bundleOf("imageUrl" to server.baseUrl() + "stub/img/notif.png"))
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<NotificationPermissionDialogFragment>().single()
        val activate = prompt.requireView().findViewById<TextView>(R.id.dialogActivateButton)!!
        assertEquals("Aktifkan notifikasi", activate.text.toString())
        activate.performClick()

        // pushSubscribers maps device ids to the fields received, so the entry for "device-7" must
        // carry the token set above.
        waitFor { "device-7" in server.pushSubscribers() }
        assertEquals("token-42", server.pushSubscribers()["device-7"]!!["token"])
        assertEquals(true, AppPreferences.isNotificationEnabled)
    }
}
