/*
 * Robolectric test that walks from the tip screen's submit to the login dialog, taps its Google
 * card and checks that the loading destination starts Google's sign-in activity for a result.
 * Robolectric records that start instead of running it. The test therefore hands back a cancelled
 * result itself and moves the main looper's clock on, so the delayed close can run. The server URL
 * goes in through RestClient.BASE_URL_PROPERTY. Teardown waits for the OkHttp dispatcher to drain
 * before the server stops.
 */
package com.belneza.kompas.official.login

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.tap
import com.belneza.kompas.official.waitFor
import com.google.android.material.button.MaterialButton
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
import unnamed.RestClient
import java.time.Duration

/**
 * The login dialog's card that reads "Masuk dengan Google" opens the loading sheet, which asks
 * Google for the reader's account and reports the outcome back to the login dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LoginLoadingTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Waits until no HTTP call is running, so none is cut off by clearing the property or
        // stopping the server.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun googleCardOfTheLoginDialogAsksGoogleForTheAccountAndACancelledSignInClosesBothDialogs() {
        // Set before launch because the tip screen's submit branches on this flag.
        AppPreferences.isLoggedIn = false
        val activity = launchFromLauncher()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        // The tip screen's submit sends a reader who is not logged in to the login dialog.
        nav.navigate(R.id.appreciationFragment, bundleOf("guid" to "a-250611-01", "urlPage" to "https://news.example/read/a-250611-01"))
        shadowOf(Looper.getMainLooper()).idle()
        // The first tip option is chosen before submit is pressed; the idle that follows lets the
        // login dialog open.
        activity.findViewById<RecyclerView>(R.id.appreciationRV)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<MaterialButton>(R.id.submitButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails the test if the dialog is missing or shown more than once.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()

        // The card is found by its visible text; single requires exactly one match inside the
        // dialog's view.
        tap(ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "Masuk dengan Google", View.FIND_VIEWS_WITH_TEXT) }.single())

        assertEquals(R.id.loginLoadingDialogFragment, nav.currentDestination!!.id)
        // Reading nextStartedActivityForResult also takes the intent off Robolectric's queue. The
        // same intent goes back in receiveResult, so the result matches that request.
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.component!!.className)

        // The reader backs out of Google's screen: after the pause both dialogs close on the tip screen.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        // idleFor moves the looper clock two seconds to cover the pause before the dialogs close;
        // a plain idle would leave delayed messages waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.appreciationFragment, nav.currentDestination!!.id)
        assertTrue(host.childFragmentManager.fragments.none { it is LoginDialogFragment || it is LoginLoadingDialogFragment })
        // A cancelled sign-in leaves the reader logged out.
        assertFalse(AppPreferences.isLoggedIn)
    }
}
