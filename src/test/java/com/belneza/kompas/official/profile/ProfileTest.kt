/*
 * Covers the logged-in reader's profile: what it shows, logout, the account-deletion page, saving
 * and refusing the edit form, and falling back to the stored account when the server is
 * unreachable. openProfile logs in through the login screen, entering email then password into the
 * same input. It waits for the home, navigates with ProfileAction and waits for the name to fill.
 * It also sets the activity, host and nav fields that the tests use afterwards. Server-side
 * effects are checked with RestClient's own services against the same local ApiServer. The
 * teardown waits until no HTTP call is running before it stops the server.
 */
package com.belneza.kompas.official.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.login.LoginFragment
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment
import com.belneza.kompas.official.profile.userprofile.ProfileFragment
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.ProfileAction
import unnamed.RestClient
import unnamed.UserProfile

/** The profile of the logged-in reader, its logout and its edit form. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private lateinit var server: ApiServer
    /**
     * Set by openProfile or directly by a test, and read by the tests after that.
     */
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment
    private lateinit var nav: NavController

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

    /** Logs in on the login screen, then opens the profile as the article's "Lengkapi Profil" does. */
    private fun openProfile(): ProfileFragment {
        // Reset before every launch, here and in the unreachable-server test, so each launch
        // starts from the same value.
        AppPreferences.submissionTime = 0
        activity = launchFromLauncher()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        // Opens login with origin "comment". After a successful login the app is expected on the
        // index, which the wait below checks.
        nav.navigate(MainNavigationDirections.navigateToLogin("comment"))
        shadowOf(Looper.getMainLooper()).idle()
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        // The same button is clicked twice on one input: first with the email entered, then with
        // the password.
        login.binding.inputLayout.editText!!.setText("rina@mail.example")
        login.binding.buttonLoginEmail.performClick()
        login.binding.inputLayout.editText!!.setText("rahasia123")
        login.binding.buttonLoginEmail.performClick()
        // Both conditions must hold, because the flag can be set before navigation back to the
        // home finishes.
        waitFor { AppPreferences.isLoggedIn && nav.currentDestination!!.id == R.id.indexFragment }
        nav.navigate(ProfileAction())
        shadowOf(Looper.getMainLooper()).idle()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // The name fills once the account is shown, so returning earlier would give tests an empty
        // profile.
        waitFor { profile.profileViewBind.profileUserName.text.isNotEmpty() }
        return profile
    }

    @Test
    fun profile_showsTheAccountAndLogoutEndsTheSession() {
        val profile = openProfile()
        val binding = profile.profileViewBind
        assertEquals("Rina Putri", binding.profileUserName.text.toString())
        assertEquals("rina@mail.example", binding.profileEmail.text.toString())
        assertEquals("081200000101", binding.profileHpValue.text.toString())
        // With a phone number on the account, the phone's Complete view is gone, while the gender
        // one stays visible.
        assertEquals(View.GONE, binding.profileHpComplete.visibility)
        assertEquals(View.VISIBLE, binding.profileGenderComplete.visibility)
        assertEquals(View.VISIBLE, binding.profileDelete.visibility)

        binding.profileLogout.performClick()
        // The logout click opens a confirmation dialog, and idling lets it show so its positive
        // button can be clicked next.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !AppPreferences.isLoggedIn && nav.currentDestination!!.id != R.id.profileFragment }

        assertFalse(AppPreferences.isLoggedIn)
        // After logout the stored user is not null: its id and the token are both empty strings.
        assertEquals("", AppPreferences.userAuthToken)
        assertEquals("", AppPreferences.user!!.userId)
        assertEquals(R.id.indexFragment, nav.currentDestination!!.id)
    }

    @Test
    fun profile_aCityFilledInElsewhereShowsOnTheNextVisit() {
        openProfile()
        // Changes the city on the server directly, outside the app, so only a fresh read by the
        // profile can show it.
        RestClient().apiService!!.updateProfile(mapOf("token" to AppPreferences.userAuthToken.toString(), "fullname" to "Rina Putri", "kota" to "Bandung")).execute()
        // Popping and navigating again creates a new ProfileFragment, which reads the account
        // again.
        nav.popBackStack()
        nav.navigate(ProfileAction())
        shadowOf(Looper.getMainLooper()).idle()
        // The last profile shows first (no city), then the account server's copy.
        val city = (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).profileViewBind.profileAddressCityValue
        // Polled rather than asserted at once, because the city first shown comes from the
        // previous profile, which has none.
        waitFor { city.text.toString() == "Bandung" }
        assertEquals(View.VISIBLE, city.visibility)
    }

    @Test
    fun profile_deleteAccountOpensTheDeletionPolicyPage() {
        openProfile().profileViewBind.profileDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.webviewFragment, nav.currentDestination!!.id)
        // Only the "delete-policy" part of the URL is checked, not the whole address.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("url")!!.contains("delete-policy"))
    }

    @Test
    fun profile_deleteAccountAfterALogoutAndNewLoginCarriesTheNewSessionsToken() {
        // Opens the deletion page during the first session, then pops back to the profile to log
        // out from it.
        openProfile().profileViewBind.profileDelete.performClick()
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).profileViewBind.profileLogout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !AppPreferences.isLoggedIn }

        // openProfile logs in again, so AppPreferences.userAuthToken now holds the new session's
        // token.
        openProfile().profileViewBind.profileDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val url = nav.currentBackStackEntry!!.arguments!!.getString("url")!!
        // The new token must appear followed by "&". A URL carrying the old session's token fails,
        // and so does a longer token that starts with the new one. The URL is the failure message.
        assertTrue(url, url.contains("token=" + AppPreferences.userAuthToken + "&"))
    }

    @Test
    fun editProfile_theSavedFormIsStoredByTheServerAndShownOnTheProfile() {
        openProfile().profileViewBind.editProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = host.childFragmentManager.primaryNavigationFragment as EditProfileFragment
        val form = edit.fragmentEditProfileBinding
        // The province options arrive with a request, so the list is awaited before its contents
        // are compared.
        waitFor { edit.provinceOptions.isNotEmpty() }
        assertEquals(listOf("Aceh", "DKI Jakarta", "Jawa Barat", "Jawa Tengah", "Jawa Timur", "Bali"), edit.provinceOptions)
        form.editProfileGenderInput.setText("Perempuan")
        form.editProfileBirthDateInput.setText("05 March 1990")
        form.editProfileHpInput.setText("081299990000")
        form.editProfileJobInput.setText("Guru")
        form.editProfileButtonSave.performClick()
        // A successful save returns to the profile.
        waitFor { nav.currentDestination!!.id == R.id.profileFragment }

        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // Idling lets the profile bind the saved values before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("081299990000", profile.profileViewBind.profileHpValue.text.toString())
        assertEquals("Perempuan", profile.profileViewBind.profileGenderValue.text.toString())
        assertEquals("Guru", profile.profileViewBind.profileJobValue.text.toString())
        // The account server keeps the form: a new read of the account returns it.
        val stored = RestClient().userApi!!.requestUserId("1", "101", "").execute().body()!!.user!!
        // Reading user 101 again shows what the server kept. The gender entered as "Perempuan" is
        // stored as "p".
        assertEquals("081299990000", stored.phoneNumber)
        assertEquals("p", stored.gender)
        assertEquals("Guru", stored.jobTitle)
    }

    @Test
    fun editProfile_aChangedFullNameIsSavedWithItsLastName() {
        openProfile().profileViewBind.editProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (host.childFragmentManager.primaryNavigationFragment as EditProfileFragment).fragmentEditProfileBinding
        form.editProfileFullNameInput.setText("Rina Kusuma Dewi")
        form.editProfileGenderInput.setText("Perempuan")
        form.editProfileBirthDateInput.setText("05 March 1990")
        form.editProfileButtonSave.performClick()
        waitFor { nav.currentDestination!!.id == R.id.profileFragment }

        val stored = RestClient().userApi!!.requestUserId("1", "101", "").execute().body()!!.user!!
        // The full name is split at its first space: "Rina Kusuma Dewi" gives first name "Rina"
        // and last name "Kusuma Dewi".
        assertEquals("Rina", stored.firstName)
        assertEquals("Kusuma Dewi", stored.lastName)
    }

    @Test
    fun editProfile_emptyRequiredFieldsAndARefusedSaveKeepTheFormAndTheStoredUser() {
        openProfile().profileViewBind.editProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = host.childFragmentManager.primaryNavigationFragment as EditProfileFragment
        val form = edit.fragmentEditProfileBinding
        form.editProfileHpInput.setText("081299990000")
        // Saved with gender and birth date empty, so both of their layouts must show their error
        // messages.
        form.editProfileButtonSave.performClick()
        assertEquals(edit.getString(R.string.gender_errormessage), form.editProfileGenderLayout.error)
        assertEquals(edit.getString(R.string.birth_errormessage), form.editProfileBirthDateLayout.error)

        // A session the account server doesn't know: the save is refused and nothing is stored.
        AppPreferences.userAuthToken = "expired"
        form.editProfileGenderInput.setText("Perempuan")
        form.editProfileBirthDateInput.setText("05 March 1990")
        form.editProfileButtonSave.performClick()
        // The view model's userDetailResult turning false marks the refused save.
        waitFor { edit.profileViewModel.userDetailResult.value == false }

        assertEquals(R.id.editProfileFragment, nav.currentDestination!!.id)
        // The locally stored user keeps the phone from login, not the 081299990000 entered in the
        // form.
        assertEquals("081200000101", AppPreferences.user!!.phoneNumber)
    }

    @Test
    fun profile_anUnreachableAccountServerShowsTheStoredAccount() {
        // The logged-in state is written straight to preferences, with no login request and no
        // session on the server.
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "101", firstName = "Rina", lastName = "Putri", email = "rina@mail.example")
        AppPreferences.submissionTime = 0
        activity = launchFromLauncher()
        // Stopped after launch and before the profile opens, so the profile's account request
        // cannot reach the server.
        server.stop()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(ProfileAction())
        shadowOf(Looper.getMainLooper()).idle()

        val binding = (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).profileViewBind
        waitFor { binding.profileUserName.text.isNotEmpty() }
        // The name shown is the stored first and last names joined by a space: "Rina" and "Putri"
        // give "Rina Putri".
        assertEquals("Rina Putri", binding.profileUserName.text.toString())
        assertEquals("rina@mail.example", binding.profileEmail.text.toString())
    }
}
