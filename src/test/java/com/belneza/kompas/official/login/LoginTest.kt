/*
 * Robolectric tests of the email login screen. logIn builds the activity, navigates straight to
 * the login destination, and types the email and then the password through two presses of the same
 * button. It then polls a condition chosen by the caller. One test uses the account's password and
 * checks the stored user, the return to the home destination and the push subscription the server
 * records. The other uses a wrong password and checks the error shown on the field.
 */
package com.belneza.kompas.official.login

import android.os.Looper
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The login screen, opened from a comment's login prompt, signs in with an email and password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: ApiServer
    /**
     * Set inside logIn, so the tests read it only after calling logIn.
     */
    private lateinit var nav: NavController

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Opens the screen from the home screen, enters the email, then the password and presses Login. */
    private fun logIn(password: String, done: (LoginFragment) -> Boolean): LoginFragment {
        // Written before the activity exists; commit rather than apply finishes the write before
        // setup reads preferences.
        AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        nav.navigate(MainNavigationDirections.navigateToLogin("comment"))
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the login fragment is the host's primary navigation fragment.
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        val input: EditText = login.binding.inputLayout.editText!!
        input.setText("rina@mail.example")
        // The button is pressed twice: first with the email in the field, then again after the
        // field is refilled with the password, so one input serves both steps.
        login.binding.buttonLoginEmail.performClick()
        input.setText(password)
        login.binding.buttonLoginEmail.performClick()
        // Five seconds bound the loop. If done never holds, logIn still returns and the caller's
        // asserts report the outcome.
        val deadline = System.currentTimeMillis() + 5000
        while (!done(login) && System.currentTimeMillis() < deadline) {
            // Sleeping lets work on other threads move on, and idling the main looper then
            // delivers its results to the screen.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return login
    }

    @Test
    fun login_theAccountsPasswordSignsInStoresTheUserAndReturnsToThePage() {
        // Set before login so the token sent afterwards can be compared.
        AppPreferences.firebaseToken = "token-5"
        logIn("rahasia123") { AppPreferences.isLoggedIn }

        assertTrue(AppPreferences.isLoggedIn)
        assertEquals("101", AppPreferences.user!!.userId)
        assertEquals("kompasid", AppPreferences.user!!.loginVendor)
        assertTrue(AppPreferences.userAuthToken!!.isNotEmpty())
        assertEquals(R.id.indexFragment, nav.currentDestination!!.id)
        // The login registers this device and sends the push token again with the reader's id.
        waitFor { AppPreferences.deviceId != "" && server.pushSubscribers().values.any { it["user_id"] == "101" } }
        assertTrue(AppPreferences.deviceId!!.isNotEmpty())
        // single also proves that only one subscription carries this user id.
        assertEquals("token-5", server.pushSubscribers().values.single { it["user_id"] == "101" }["token"])
    }

    @Test
    fun login_aWrongPasswordShowsTheErrorAndStoresNoUser() {
        // The condition is the error appearing on the input layout, since a failed login leaves
        // the destination unchanged.
        val login = logIn("salah") { it.binding.inputLayout.error != null }

        assertEquals(login.getString(R.string.login_failed), login.binding.inputLayout.error)
        assertFalse(AppPreferences.isLoggedIn)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        assertEquals("", AppPreferences.user!!.userId)
    }
}
