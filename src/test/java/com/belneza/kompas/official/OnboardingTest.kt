/*
 * Drives the launch activity and the onboarding activity under Robolectric against a local API
 * server started fresh for each test. Each test then checks three things: which activity is
 * started next, what becomes of the stored onboarding flag and deep link, and what the server
 * received. Asynchronous work is pumped by idleUntil, which turns the main looper in 10 ms steps
 * until a condition holds or its timeout passes. Shorter fixed idles give the pager a frame to lay
 * out a page. The onboarding activity is either built from the intent the splash started, as on a
 * real first run, or built directly with no intent.
 */
package com.belneza.kompas.official

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.splashscreen.SplashActivity
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Launch routing, onboarding tour, push opt-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is why the URL is read back from
        // baseUrl().
        server = ApiServer.start(0)
        // Points the app's REST base URL at this server, so the onboarding items and the push
        // registration checked below go to it.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // The property is JVM-wide, so it is cleared before the server stops and no later test
        // inherits the URL of a stopped server.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [done] holds (network callbacks and Glide post to it). */
    private fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        // A wall-clock deadline: idleFor only advances Robolectric's clock, while the server
        // answers on real threads, so real time must pass too.
        val deadline = System.currentTimeMillis() + timeoutMs
        // The condition is checked first, so a condition that already holds returns without
        // idling; on timeout it returns silently and the caller's asserts report the failure.
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advances the paused main looper's clock by 10 ms and runs whatever falls due,
            // including delayed posts; the sleep then gives background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /**
     * A null intent builds the splash as the launcher icon would; setup() runs it through create,
     * start and resume, so its routing has already happened on return.
     */
    private fun launcher(intent: Intent? = null): Activity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    @Test
    fun j01_firstRunLauncherOpensOnboarding() {
        // No onboarding preference is set, so this is the first-run case.
        val splash = launcher()

        // nextStartedActivity returns the first intent the splash started and removes it from the
        // queue.
        assertEquals(ObActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun j01_afterOnboardingLauncherOpensMainWithTheLink() {
        // Here this call puts the launch past onboarding: the splash then routes to MainActivity,
        // as the asserts check, and not to ObActivity.
        AppPreferences.resetOnboardingStatus()
        val link = Uri.parse("https://news.example/read/2025/06/12/a-250612-01")

        // The splash must forward both the VIEW action and the link as data, unchanged, to the
        // main activity.
        val splash = launcher(Intent(Intent.ACTION_VIEW, link))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(link, next.data)
    }

    @Test
    fun j01_pushTapExtrasReachMain() {
        AppPreferences.resetOnboardingStatus()

        // An intent carrying only the extras a notification tap would carry; the splash must copy
        // them onto the intent it starts.
        val splash = launcher(Intent().putExtra("openPage", "detail").putExtra("url", "a-250612-01"))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals("detail", next.getStringExtra("openPage"))
        assertEquals("a-250612-01", next.getStringExtra("url"))
    }

    @Test
    fun j02_nextThroughTheTourMarksItDoneAndOpensMain() {
        val splash = launcher()
        // Follows the splash's own intent, so ObActivity starts as it would on a real first run.
        val ob = Robolectric.buildActivity(ObActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The pages' items come from GET /apps/onboarding.
        idleUntil { ob.viewModel.value.uiState.value.isNotEmpty() }
        // The rest of the test relies on exactly three pages, numbered 0 to 2.
        assertEquals(3, ob.viewModel.value.uiState.value.size)

        val pager = ob.binding.viewPager as ViewPager2
        val pagesSeen = mutableSetOf<Int>()
        var main: Intent? = null
        // Bounds the loop. Three pages at two taps each need six taps, so 12 leaves room for a
        // slow page without looping forever. Once main is set, the remaining rounds do nothing.
        repeat(12) {
            if (main == null) {
                // The page is recorded before each tap, so pagesSeen ends as {0, 1, 2} only if
                // every page was actually shown.
                pagesSeen += pager.currentItem
                ob.binding.nextButton.performClick()
                // A first tap plays the page's closing image; a second one moves on.
                idleUntil(1000) { ob.isFinishing || pager.currentItem !in pagesSeen }
                // A frame, so the pager lays out (and creates) the page it moved to.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                // Stays null until the last page's second tap starts MainActivity.
                main = shadowOf(ob).nextStartedActivity
            }
        }

        assertEquals(setOf(0, 1, 2), pagesSeen)
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        // False marks the tour as done; the default of true makes a missing key fail the assert.
        assertFalse(AppPreferences.preferences.getBoolean("onboardingstatus", true))
    }

    @Test
    fun j03_turningOnNotificationsRegistersTheTokenWithTheServer() {
        // The token, device id and user id are stored before the activity starts, so the opt-in
        // can register at once; the test of a new reader below covers the case with no token.
        AppPreferences.firebaseToken = "fcm-token-1"
        AppPreferences.deviceId = "device-1"
        // commit() writes synchronously, so the user id is in place before the activity reads it.
        AppPreferences.preferences.edit().putString("userId", "u-7").commit()
        val ob = Robolectric.buildActivity(ObActivity::class.java).setup().get()
        val pager = ob.binding.viewPager as ViewPager2
        // Page 1 holds the notification opt-in; it is selected directly instead of by tapping
        // through page 0.
        pager.currentItem = 1
        // A frame, so the pager creates page 1 and findViewById can reach its views.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        ob.findViewById<View>(R.id.turnOnNotif)!!.performClick()
        // Waits for both conditions, because the status icon may show after the server has already
        // recorded the subscriber.
        idleUntil { server.pushSubscribers().isNotEmpty() && ob.findViewById<View>(R.id.ivNotificationStatus)!!.visibility == View.VISIBLE }

        // The server keys subscribers by device id; the fields compared below echo the stored
        // token, the user id and the platform type.
        val sub = server.pushSubscribers()["device-1"]
        assertNotNull(sub)
        assertEquals("fcm-token-1", sub!!["token"])
        assertEquals("android", sub["type"])
        assertEquals("u-7", sub["user_id"])
        assertEquals(View.VISIBLE, ob.findViewById<View>(R.id.ivNotificationStatus)!!.visibility)
    }

    @Test
    fun j02_openMainPassesTheStoredDeepLinkOnce() {
        // commit() makes the stored link readable before the activity is built.
        AppPreferences.preferences.edit().putString("appsflyerUDL", "https://news.example/read/a-250612-02").commit()
        val ob = Robolectric.buildActivity(ObActivity::class.java).setup().get()

        // Called directly, without going through the tour.
        ob.openMain()

        val main = shadowOf(ob).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, main.action)
        assertEquals(Uri.parse("https://news.example/read/a-250612-02"), main.data)
        // An empty string, not null: the key stays but is emptied, which keeps a later openMain
        // from passing the link again.
        assertEquals("", AppPreferences.preferences.getString("appsflyerUDL", null))
    }

    @Test
    fun j03_newReaderTurningOnNotificationsAsksFirebaseForAToken() {
        val splash = launcher()
        // No token is stored here, unlike in the registration test above, so the click has to
        // request one.
        val ob = Robolectric.buildActivity(ObActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        (ob.binding.viewPager as ViewPager2).currentItem = 1
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val button = ob.findViewById<View>(R.id.turnOnNotif)!!
        val status = ob.findViewById<View>(R.id.ivNotificationStatus)!!

        button.performClick()

        // With no stored token the page waits on Firebase's token request.
        assertEquals(View.VISIBLE, ob.findViewById<View>(R.id.progressLoading)!!.visibility)
        assertFalse(button.isEnabled)
        // No Play services run here to answer it, so the request fails and the page says so.
        idleUntil { status.visibility == View.VISIBLE }
        // After the failed request the button is gone and the status icon shows, yet nothing is
        // registered with the server.
        assertEquals(View.GONE, button.visibility)
        assertTrue(server.pushSubscribers().isEmpty())
    }

    @Test
    fun j02_subscriptionPageOpensThePackagesInTheOnboardingHostAndUpLeadsBackThroughThemToTheTour() {
        // visible() attaches the window, so tap() below can dispatch touches at real window
        // coordinates.
        val ob = Robolectric.buildActivity(ObActivity::class.java).setup().visible().get()
        val pager = ob.binding.viewPager as ViewPager2
        // The packages screen runs inside the onboarding activity's own nav host, not in the main
        // activity.
        val host = ob.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_ob) as NavHostFragment
        val bar = ob.binding.subscriptionBottomBar
        // Page 2 holds the subscription offer with the joinSubs button.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Nothing of the packages screen runs before the button.
        assertEquals(0, host.childFragmentManager.fragments.count { it is SubscriptionFragment })

        ob.findViewById<View>(R.id.joinSubs)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        assertEquals(R.id.subscriptionFragment, host.navController.currentDestination!!.id)
        assertNotNull(host.view!!.findViewById<View>(R.id.subscription_package_recyclerView))
        assertEquals(View.VISIBLE, (ob.binding.navHostFragment as View).visibility)
        assertEquals(View.GONE, pager.visibility)
        // "Lanjut" lies where the purchase bar's button is drawn; it must not take its touches.
        assertEquals(View.GONE, ob.binding.nextButton.visibility)
        // The purchase bar shows and is wired to the screen, but until a package is chosen there is
        // nothing to buy.
        assertEquals(View.VISIBLE, bar.container.visibility)
        assertTrue(bar.button.hasOnClickListeners())
        assertFalse(bar.button.isEnabled)

        // Logged out, a chosen package's "Berlangganan" opens the login screen.
        var packages: RecyclerView? = null
        // waitFor turns the looper for up to ten seconds. layOut sizes the outer list at 1080 by
        // 20000 px so the nested packagesRV gets created, then lays that out too, until it has at
        // least one row.
        waitFor {
            packages = host.view!!.findViewById<RecyclerView>(R.id.subscription_package_recyclerView)!!.layOut()
                .findViewById<RecyclerView>(R.id.packagesRV)?.layOut()
            (packages?.childCount ?: 0) > 0
        }
        // Choosing the first package is what enables the purchase bar's button.
        packages!!.getChildAt(0).findViewById<View>(R.id.groupPackage)!!.performClick()
        // tap sends a down and an up event at the button's centre through the window, so whatever
        // view lies there takes the touch; performClick would not catch an overlapping view.
        tap(bar.button)
        assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)

        // The bar's up arrow, where it is drawn, leads back to the packages, then to the tour.
        fun upArrow(): View = ob.binding.onboardingToolbar.children.single { it is ImageButton }
        tap(upArrow())
        assertEquals(R.id.subscriptionFragment, host.navController.currentDestination!!.id)
        // The second up arrow leaves the packages and returns to the tour itself.
        tap(upArrow())

        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(View.VISIBLE, ob.binding.nextButton.visibility)
        assertEquals(View.GONE, (ob.binding.navHostFragment as View).visibility)
        assertEquals(View.GONE, bar.container.visibility)
        // "Lanjut" plays the page's closing image, then ends the tour once.
        tap(ob.binding.nextButton)
        // Two taps are needed: the first plays the closing image, the second starts MainActivity.
        tap(ob.binding.nextButton)
        assertEquals(MainActivity::class.java.name, shadowOf(ob).nextStartedActivity.component!!.className)
        // A second poll finds nothing, so MainActivity was started exactly once.
        assertNull(shadowOf(ob).nextStartedActivity)
    }
}
