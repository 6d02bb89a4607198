/*
 * Drives the register flow end to end under Robolectric against a local ApiServer. Each test
 * launches the app, reaches step one through the login screen's register link, fills each step's
 * fields and clicks its next button. The helper next clicks and then waits until the NavController
 * reaches the expected destination. It idles the main looper before asserting, so later
 * findViewById calls see the new step's views. Step three makes the server put an OTP in its
 * outbox, so steps four and five run only after registerUpToTheOtp has read it.
 */
package com.belneza.kompas.official.register

import android.os.Looper
import android.text.Spanned
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.login.LoginFragment
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.LinkClickableSpan
import unnamed.RestClient

/** The login screen's "belum punya akun?" opens the five register steps; the OTP the server mailed activates the account. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /**
     * A new server for each test; the tests read its outbox for the OTP mailed at step three.
     */
    private lateinit var server: ApiServer
    private lateinit var activity: MainActivity
    /**
     * Set by openStepOne from the nav host; next and the assertions compare its current
     * destination with step ids, so openStepOne must run first.
     */
    private lateinit var nav: NavController
    /**
     * Entered at step two; the outbox is looked up by it, and the first test logs in with it.
     */
    private val email = "budi@mail.example"

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // Set before any activity is launched, so RestClient sends the app's requests to this
        // test's server.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Waits until OkHttp's dispatcher has no running calls before the property is cleared and
        // the server stopped, so no request from this test is still in flight when the server goes
        // away.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * Clicks a step's button, waits for navigation to the given destination and idles so the new
     * fragment's views are attached; if another destination was reached, assertEquals reports it.
     */
    private fun next(button: Int, step: Int) {
        activity.findViewById<Button>(button)!!.performClick()
        waitFor { nav.currentDestination!!.id == step }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(step, nav.currentDestination!!.id)
    }

    /**
     * Looks up whichever view with that id the activity holds, so callers type only after next has
     * shown the step that owns the field.
     */
    private fun type(field: Int, text: String) = activity.findViewById<EditText>(field)!!.setText(text)

    /** From the launcher to the login screen and its register link. */
    private fun openStepOne() {
        AppPreferences.isLoggedIn = false
        activity = launchFromLauncher()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        nav.navigate(MainNavigationDirections.navigateToLogin("comment"))
        shadowOf(Looper.getMainLooper()).idle()
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        val links = login.binding.registerAndForgotPassword.text as Spanned
        // The register and forgot-password links share one TextView as spans; single() picks the
        // span with linkTextWidgetIndex 0 and fails if there are none or several, and onClick runs
        // it as a tap would.
        links.getSpans(0, links.length, LinkClickableSpan::class.java).single { it.linkTextWidgetIndex == 0 }
            .onClick(login.binding.registerAndForgotPassword)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.registerStepOne, nav.currentDestination!!.id)
    }

    /** Steps one to three; answers the OTP mailed. */
    private fun registerUpToTheOtp(): String {
        openStepOne()
        type(R.id.fullname_edittext, "Budi Santoso")
        type(R.id.userphone_edittext, "081200000202")
        next(R.id.nextReg1, R.id.registerStepTwo)
        type(R.id.useremail, email)
        next(R.id.nextReg2, R.id.registerStepThree)
        type(R.id.password, "rahasia456")
        type(R.id.konfirmasipassword, "rahasia456")
        next(R.id.nextReg3, R.id.registerStepFour)
        // The !! fails the test if no mail went to this address by the end of step three.
        return server.outbox()[email]!!
    }

    private fun enterOtp(otp: String) {
        // Puts otp[i] into the i-th of six fields; an OTP shorter than six characters throws an
        // index error.
        listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6).forEachIndexed { i, id -> type(id, otp[i].toString()) }
    }

    @Test
    fun register_fiveStepsFromTheLoginScreenCreateTheAccountItLogsInWith() {
        // All six fields are filled before step four's button is clicked.
        enterOtp(registerUpToTheOtp())
        next(R.id.nextReg4, R.id.registerStepFive)
        assertEquals(activity.getString(R.string.register_success_title), activity.findViewById<TextView>(R.id.title)!!.text)
        assertTrue(activity.findViewById<TextView>(R.id.subtitle)!!.text.contains(email))

        // On to login, where the new account's password signs in.
        next(R.id.nextReg5, R.id.loginFragment)
        // The login screen reached from step five is a new fragment, so it is looked up again.
        val login = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as LoginFragment
        // One input takes the email first and then the password, each followed by a click of the
        // same button.
        val input = login.binding.inputLayout.editText!!
        input.setText(email)
        login.binding.buttonLoginEmail.performClick()
        input.setText("rahasia456")
        login.binding.buttonLoginEmail.performClick()
        // Waits for the login request; the stored user's email then shows that the account was
        // created with step two's address.
        waitFor { AppPreferences.isLoggedIn }
        assertEquals(email, AppPreferences.user!!.email)
    }

    /**
     * The layout's error text, or null when none is set, so the assertEquals calls against a
     * string resource fail while no error shows.
     */
    private fun errorOf(layout: Int) = (activity.findViewById<TextInputLayout>(layout)!!).error?.toString()

    private fun message(id: Int): String {
        // Waits for the server's answer to fill the view; an empty text means no reply has come
        // yet.
        waitFor { activity.findViewById<TextView>(id)!!.text.isNotEmpty() }
        return activity.findViewById<TextView>(id)!!.text.toString()
    }

    @Test
    fun register_eachStepKeepsTheReaderOnItUntilItsRuleHolds() {
        openStepOne()
        // Clicked with no name typed, so the step stays put and the name error shows.
        activity.findViewById<Button>(R.id.nextReg1)!!.performClick()
        assertEquals(activity.getString(R.string.fullname_errormessage), errorOf(R.id.fullname_layout))
        type(R.id.fullname_edittext, "Rina Putri")
        next(R.id.nextReg1, R.id.registerStepTwo)

        // An email that already holds an account is refused with the server's message.
        type(R.id.useremail, "rina@mail.example")
        activity.findViewById<Button>(R.id.nextReg2)!!.performClick()
        assertEquals("Email sudah terdaftar", message(R.id.responseErrorMessageReg2))
        type(R.id.useremail, "rina.baru@mail.example")
        next(R.id.nextReg2, R.id.registerStepThree)

        // A password without a digit, then two that differ.
        type(R.id.password, "rahasiaku")
        activity.findViewById<Button>(R.id.nextReg3)!!.performClick()
        assertEquals(activity.getString(R.string.password_errormessage), errorOf(R.id.password_layout))
        type(R.id.password, "rahasia789")
        type(R.id.konfirmasipassword, "rahasia788")
        activity.findViewById<Button>(R.id.nextReg3)!!.performClick()
        assertEquals(activity.getString(R.string.konfirmasipassword_errormessage), errorOf(R.id.konfirmasipassword_layout))
        // Still on step three after both refusals, and the empty outbox shows that no OTP was
        // sent.
        assertEquals(R.id.registerStepThree, nav.currentDestination!!.id)
        assertTrue(server.outbox().isEmpty())
    }

    @Test
    fun register_aWrongOtpIsRefusedWithTheServersMessageOnStepFour() {
        val otp = registerUpToTheOtp()
        // Any code other than the mailed one will do: 111111 is used only when the mailed OTP is
        // 000000, so the two never match.
        enterOtp(if (otp == "000000") "111111" else "000000")
        activity.findViewById<Button>(R.id.nextReg4)!!.performClick()
        assertEquals("Kode OTP salah", message(R.id.responseErrorMessageReg4))
        assertEquals(R.id.registerStepFour, nav.currentDestination!!.id)
    }
}
