/*
 * Exercises the settings tab and the screens its rows open, under Robolectric with a local
 * ApiServer. Each test sets AppPreferences, launches the app and navigates the nav host to
 * settingsFragment. It then taps rows by id and checks views, stored preferences, back stack
 * entries or the requests the server received. The navHost and screen extensions re-read the
 * current fragment on each use, so after any navigation they refer to the new screen. The
 * notification screen is built with Compose, so its switch is found and tapped through the
 * semantics tree rather than by view id.
 */
package com.belneza.kompas.official.settings

import android.content.res.Configuration
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import android.webkit.WebView
import java.net.URL
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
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
import unnamed.AppPreferences
import unnamed.TabIndicatorHelper
import unnamed.UserProfile
import unnamed.ViewInsetsHolder

/** The settings tab and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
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
        // The screen's listeners on the shared settings go with it.
        AppPreferences.subscriptionListener = null
        AppPreferences.warningListener = null
        AppPreferences.darkModeListener = null
        AppPreferences.userPpListener = null
    }

    private val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * requireView and !! fail the test if the nav host shows no fragment or the fragment has no
     * view.
     */
    private val MainActivity.screen get() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The app from its start, on the settings tab. */
    private fun openSettings(): MainActivity {
        val activity = launchFromLauncher()
        activity.navHost.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Idles after the click so any navigation it starts completes before the caller asserts.
     */
    private fun MainActivity.tap(id: Int) {
        screen.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsHub_showsTheReadersStateAndOpensTheRowsScreens() {
        val activity = openSettings()

        assertEquals(R.id.settingsFragment, activity.navHost.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.screen.findViewById<View>(R.id.settingsLoginButton)!!.visibility)
        assertEquals("Paket Langganan", activity.screen.findViewById<TextView>(R.id.settingsSubscriptionPackage)!!.text.toString())
        assertEquals("Sistem Perangkat", activity.screen.findViewById<TextView>(R.id.settingsCurrentAppTheme)!!.text.toString())

        activity.tap(R.id.settingsBookmark)
        // The back stack entry is read rather than just the destination, so the type argument can
        // be checked as well.
        val entry = activity.navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.interactionFragment, entry.destination.id)
        assertEquals("bookmark", entry.arguments?.getString("type"))
    }

    @Test
    fun settingsHub_theAccountRowSendsAReaderWhoIsNotLoggedInToLogIn() {
        val activity = openSettings()

        activity.tap(R.id.settingsAccount)

        val entry = activity.navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.loginFragment, entry.destination.id)
        // The login gets "settings" as its fromPage argument from this row.
        assertEquals("settings", entry.arguments?.getString("fromPage"))
    }

    @Test
    fun settingsHub_aLoggedInReaderSeesTheirAccountInPlaceOfTheLogin() {
        AppPreferences.isLoggedIn = true
        // The names are given in lower and upper case; the greeting below expects each one
        // capitalized with the rest in lower case.
        AppPreferences.user = UserProfile(userId = "reader-7", firstName = "budi", lastName = "SANTOSO", email = "budi@mail.example", profilePicture = "")
        AppPreferences.isSubscribed = true
        val activity = openSettings()

        assertEquals(View.GONE, activity.screen.findViewById<View>(R.id.settingsLoginButton)!!.visibility)
        assertEquals(View.GONE, activity.screen.findViewById<View>(R.id.settingsMakeAccount)!!.visibility)
        assertEquals("Hai, Budi Santoso", activity.screen.findViewById<TextView>(R.id.settingsUsername)!!.text.toString())
        assertEquals("budi@mail.example", activity.screen.findViewById<TextView>(R.id.settingsUserEmail)!!.text.toString())
        assertEquals("Info Langganan", activity.screen.findViewById<TextView>(R.id.settingsSubscriptionPackage)!!.text.toString())
        // A subscription that ends while the screen shows changes the package row.
        AppPreferences.isSubscribed = false
        // No looper idle comes between the change and this read, so the row must update as soon as
        // isSubscribed is set.
        assertEquals("Paket Langganan", activity.screen.findViewById<TextView>(R.id.settingsSubscriptionPackage)!!.text.toString())
    }

    @Test
    fun settingsHub_theSubscriptionWarningStaysClosedOnceClosed() {
        // Committed before launch so the hub opens with the warning box showing.
        AppPreferences.preferences.edit().putBoolean("subscriptionWarning", true).commit()
        val activity = openSettings()
        assertEquals(View.VISIBLE, activity.screen.findViewById<View>(R.id.settingsWarningBox)!!.visibility)

        activity.tap(R.id.settingsSubsWarningClose)

        assertEquals(View.GONE, activity.screen.findViewById<View>(R.id.settingsWarningBox)!!.visibility)
        // Navigating to settings again builds a new screen; the box staying gone shows that
        // closing it was stored and not only hidden.
        activity.navHost.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.screen.findViewById<View>(R.id.settingsWarningBox)!!.visibility)
    }

    @Test
    fun settingsHub_aNewerPublishedVersionShowsTheUpdateBox() {
        val activity = openSettings()
        // The stand-in publishes a version newer than this build's 9.8.4.
        waitFor { AppPreferences.preferences.getString("appsVersion", null) != null }
        // Settings is opened again so that a screen built after appsVersion was stored reads it.
        activity.navHost.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.screen.findViewById<View>(R.id.settingsUpdateBox)!!.visibility)
    }

    @Test
    fun readingFontSize_theChosenSizeIsKeptAndTheArticleTextFollowsIt() {
        val activity = openSettings()
        activity.tap(R.id.settingFontSize)
        assertEquals(R.id.adjustReadFontSizeFragment, activity.navHost.navController.currentDestination?.id)
        val preview = activity.screen.findViewById<TextView>(R.id.adjust_font_example_paragraph)!!
        val previewSize = preview.textSize

        // Progress 30 stores an offset of 3.0 and enlarges the preview by 3 sp at once, with no
        // idle in between.
        activity.screen.findViewById<SeekBar>(R.id.adjust_font_seekbar)!!.progress = 30

        assertEquals(3.0f, AppPreferences.detailFontSizeOffset)
        val threeSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, preview.resources.displayMetrics)
        // The 0.5 px tolerance absorbs rounding in the sp-to-px conversion.
        assertEquals(previewSize + threeSp, preview.textSize, 0.5f)

        activity.navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250612-01", "settings"))
        var paragraph: TextView? = null
        // Polls until the detail list has loaded and laid out a paragraph row, keeping the last
        // view found.
        waitFor {
            paragraph = activity.navHost.childFragmentManager.primaryNavigationFragment?.view
                ?.findViewById<RecyclerView>(R.id.detailRootRecyclerView)?.layOut()?.findViewById(R.id.detailItemParagraphContent)
            paragraph != null
        }
        // Expected size: 17 sp plus the 3 sp offset, converted with the same display metrics as
        // the preview.
        val articleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f + 3f, preview.resources.displayMetrics)
        assertEquals(articleSize, paragraph!!.textSize, 0.5f)
    }

    @Test
    fun appTheme_theChosenThemeIsStoredAndApplied() {
        val activity = openSettings()
        activity.tap(R.id.settingsSetAppTheme)
        // The theme dialog is a child fragment of the nav host; single() fails if none or several
        // are showing.
        val dialog = activity.navHost.childFragmentManager.fragments.filterIsInstance<AppThemeDialogFragment>().single()

        // Checking theme_radio_2 stores darkModeStatus 2 once the looper has run.
        dialog.requireView().findViewById<RadioGroup>(R.id.theme_radio_group)!!.check(R.id.theme_radio_2)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, AppPreferences.darkModeStatus)
        // The screen is made again, dark, as is the app at a later start.
        assertTrue(activity.isDestroyed)
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun aboutUs_theLegalPagesOpenInTheWebViewFromTheStandIn() {
        val activity = openSettings()
        activity.tap(R.id.settingsAboutUs)
        assertEquals(R.id.aboutUsFragment, activity.navHost.navController.currentDestination?.id)
        assertEquals("9.8.4", activity.screen.findViewById<TextView>(R.id.about_us_version)!!.text.toString())

        activity.tap(R.id.about_us_privacy_policy)

        assertEquals(R.id.webviewFragment, activity.navHost.navController.currentDestination?.id)
        // Robolectric's WebView shadow records the URL passed to loadUrl, which must sit under the
        // server's base URL.
        val page = shadowOf(activity.screen.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
        assertEquals(server.baseUrl() + "privacy-policy/", page)
        // The same URL is fetched directly to check that the server serves the expected heading.
        assertTrue(URL(page).readText().contains("<h1>Kebijakan Privasi</h1>"))
    }

    /** A holder made for a view that nothing else keeps; no reference to the view stays in this frame. */
    private fun holdInsetsForADiscardedView(activity: MainActivity) {
        // The returned holder is discarded, and the view is made inline, so nothing here keeps
        // either one.
        TabIndicatorHelper.getOrCreateForView(View(activity))
    }

    @Test
    fun insetsHolders_aDiscardedViewDropsItsHolder() {
        val activity = openSettings()
        holdInsetsForADiscardedView(activity)
        // Exactly one holder is registered, the one just made.
        assertEquals(1, ViewInsetsHolder.holders.size)

        // Up to 20 rounds of a GC request and a 50 ms sleep, about one second in all; the rounds
        // do nothing once the holder is gone.
        repeat(20) {
            if (ViewInsetsHolder.holders.isNotEmpty()) {
                System.gc()
                Thread.sleep(50)
            }
        }

        assertTrue(ViewInsetsHolder.holders.isEmpty())
    }

    /** The switch on the notification screen, as its semantics offer it to a tap. */
    private fun MainActivity.notificationSwitch(): SemanticsNode {
        // The ComposeView's first child is the Compose root. Its unmerged semantics tree is
        // searched depth first for the first node that has a toggleable state, and !! fails if
        // there is none.
        val root = ((screen as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsProperties.ToggleableState in node.config) node else node.children.firstNotNullOfOrNull { find(it) }
        return find(root)!!
    }

    private fun SemanticsNode.tap() {
        // Runs the node's click action as a tap would, then idles so recomposition and the
        // listeners run.
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notifications_theSwitchKeepsTheChoiceThePushServiceReadsAndTellsTheServer() {
        AppPreferences.isNotificationEnabled = false
        // Expected below as the token of the single subscriber the server records.
        AppPreferences.firebaseToken = "token-7"
        // As right after a login: the device has no id yet when the token is sent.
        AppPreferences.deviceId = ""
        AppPreferences.user = UserProfile(userId = "reader-7")
        val activity = openSettings()
        activity.tap(R.id.settingsNotification)
        assertEquals(R.id.notificationFragment, activity.navHost.navController.currentDestination?.id)
        // Unchecked while notifications are off: the label reads "receive all notifications".
        assertEquals(ToggleableState.Off, activity.notificationSwitch().config[SemanticsProperties.ToggleableState])

        // The switch is found again before each tap, since the tree can change after
        // recomposition.
        activity.notificationSwitch().tap()

        assertTrue(AppPreferences.isNotificationEnabled)
        waitFor { server.pushSubscribers().isNotEmpty() }
        // values.single() fails unless exactly one subscriber was registered.
        assertEquals("token-7", server.pushSubscribers().values.single()["token"])
        // The registration's answer has come back (it is kept as the token's last update).
        waitFor { AppPreferences.preferences.contains("lastFirebaseTokenUpdate") }
        // Opened again, the screen shows the stored choice.
        activity.navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        activity.tap(R.id.settingsNotification)
        assertEquals(ToggleableState.On, activity.notificationSwitch().config[SemanticsProperties.ToggleableState])
        // The device's registration has given it its id since.
        AppPreferences.deviceId = "device-7"

        activity.notificationSwitch().tap()

        // Turning the switch off clears the preference, and the server's subscriber list empties
        // once its request has been handled.
        assertTrue(!AppPreferences.isNotificationEnabled)
        waitFor { server.pushSubscribers().isEmpty() }
        assertTrue(server.pushSubscribers().isEmpty())
    }
}
