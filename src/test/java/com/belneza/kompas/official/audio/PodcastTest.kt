/*
 * Robolectric tests drive the podcast screens inside MainActivity against a local ApiServer. They
 * read Compose content through its semantics tree and read playback from a PlaybackService built
 * in the same process. Before each test the server starts, its address goes into the RestClient
 * property, and the service is created and registered so the app's bind to its component reaches
 * that instance. The helpers open either the index, through the home screen's "Podcast" chip, or
 * an episode's detail route, and frames() pumps the main looper until the expected texts appear.
 * Each test then invokes semantics click actions and checks the destination, the back stack
 * arguments and the session player's current item.
 */
package com.belneza.kompas.official.audio

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.audio.detail.PlaybackService
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.paywall.ContentPaywallDialogFragment
import androidx.navigation.fragment.findNavController
import unnamed.AppPreferences
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import org.junit.After
import androidx.media3.session.MediaSessionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient
import java.time.Duration

/** Podcast index and playlist, opened from the home screen's menu row ("Podcast", route "audio_index"). */
@RunWith(RobolectricTestRunner::class)
class PodcastTest {
    private lateinit var server: ApiServer
    private lateinit var service: PlaybackService

    @Before
    fun startServer() {
        // The address is read back through baseUrl() rather than assumed from the 0 passed here.
        server = ApiServer.start(0)
        // This is set before any activity launches, so the app's requests in this test go to this
        // server.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        // The player's service as the system would start it for the controller's bind.
        service = Robolectric.buildService(PlaybackService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's shadow application hands this binder to any bindService for
        // PlaybackService, so the app's controller and the tests' service.session.player are the
        // same player. The binder comes from onBind with the MediaSessionService interface action,
        // the action a Media3 controller binds with.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
    }

    @After
    fun stopServer() {
        // The service goes first so its session is released while the server still answers, then
        // the property is cleared, and the server stops last.
        service.onDestroy()
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Runs frames until [condition] holds, for at most ten seconds. */
    private fun frames(condition: () -> Boolean) {
        // On timeout the loop just ends without failing; the assertions that follow report the
        // failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // The real sleep lets network and player threads progress, while idleFor advances the
            // paused main looper by the same 20 ms and runs the tasks due by then; ten seconds
            // allow about 500 rounds.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The semantics nodes of the current screen's Compose content, laid out whole first (as layOut does a list), depth first. */
    private fun MainActivity.nodes(): List<SemanticsNode> {
        // The nav host is looked up on every call, so the nodes always come from whatever screen
        // is currently on top.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A top screen that is not a ComposeView, or has no child yet, gives an empty list, which
        // the callers' waits treat as not ready.
        val root = (navHost.childFragmentManager.primaryNavigationFragment?.view as? ComposeView)?.getChildAt(0) ?: return emptyList()
        root.requestLayout()
        // A fixed 1080 by 20,000 px exact size lets a lazy list compose all of its items rather
        // than only those a phone screen would show, so every card's text is in the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 20_000)
        // Each node comes before its children, so texts() keeps the on-screen reading order that
        // the list assertions compare against.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The unmerged tree keeps the text of nested nodes separate rather than folded into their
        // clickable parent.
        return all((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * The Text property is a list of strings, joined with nothing between them; a node without one
     * gives "", which texts() drops.
     */
    private fun SemanticsNode.text(): String =
        if (config.contains(SemanticsProperties.Text)) config[SemanticsProperties.Text].joinToString("") { it.text } else ""

    private fun MainActivity.texts() = nodes().map { it.text() }.filter { it.isNotEmpty() }

    private fun openIndex(): Pair<MainActivity, NavController> {
        val activity = launchFromLauncher()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The home screen is a classic RecyclerView, so the chip is found through views rather
        // than through semantics.
        val home = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // Each call lays the list out again, so rows bound since the previous poll are searched
        // too; findViewsWithText matches any view whose text contains "Podcast", ignoring case.
        fun chip(): View? = ArrayList<View>().also { found ->
            home.layOut()
            (0 until home.childCount).forEach { home.getChildAt(it).findViewsWithText(found, "Podcast", View.FIND_VIEWS_WITH_TEXT) }
        }.firstOrNull()
        // Waits for the home menu row to load; if it never does, the `!!` on the next line fails
        // the test.
        frames { chip() != null }
        chip()!!.performClick()
        // Any text at all means the Compose index has loaded its playlists.
        frames { activity.texts().isNotEmpty() }
        return activity to nav
    }

    /** The home's "audio_detail" route (as a home menu item naming it takes) to the episode [refId]. */
    private fun openEpisode(refId: String): MainActivity {
        val activity = launchFromLauncher()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (navHost.childFragmentManager.primaryNavigationFragment as IndexFragment).navigateTo("audio_detail", Bundle().apply { putString("ref_id", refId) })
        // The wait accepts either "Unlock" or "Playlist", so the same helper serves episodes the
        // reader may not play and those they may.
        frames { activity.texts().contains("Selengkapnya") && activity.texts().any { it == "Unlock" || it == "Playlist" } }
        assertEquals(R.id.audioDetailFragment, navHost.navController.currentDestination?.id)
        return activity
    }

    /**
     * Clicks through the node's OnClick semantics action directly, without touch events, so no hit
     * testing or layout position is involved.
     */
    private fun MainActivity.click(text: String) {
        // A node matches when its own text or any descendant's text equals the given text exactly,
        // so a card whose title sits in a child node is found.
        fun SemanticsNode.has(text: String): Boolean = text() == text || children.any { it.has(text) }
        // Depth-first order makes the outermost clickable node holding the text win; if none
        // matches, first() throws and fails the test.
        nodes().first { it.config.contains(SemanticsActions.OnClick) && it.has(text) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun podcast_theEpisodeScreenShowsTheEpisodeAndPlaysItsTrialFile() {
        val activity = openEpisode("ep-7101")
        // The session exists once the service was created in @Before, so `!!` holds here.
        val player = service.session!!.player
        // The player may receive its item after the detail text is shown, so both conditions are
        // awaited together.
        frames { player.currentMediaItem != null && activity.texts().contains("Harga Beras Turun, Siapa Untung?") }
        // The detail the stand-in gives for the episode, with its playlist's title.
        assertTrue(activity.texts().containsAll(listOf("Harga Beras Turun, Siapa Untung?", "Obrolan Pagi • 10 Jun 2025", "Playlist")))
        // The item's URI is the episode's trial file on this server, not the full file.
        assertEquals(server.baseUrl() + "stub/audio/ep-7101-trial.wav", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady true means playback was requested as soon as the item was set, without a
        // separate play tap.
        assertTrue(player.playWhenReady)
    }

    @Test
    fun podcast_aPremiumEpisodeSendsANonSubscriberToThePaywallButNotASubscriber() {
        val activity = openEpisode("ep-7102")
        // The episode's access is known once the player's controller has taken it.
        frames { activity.texts().contains("Unlock") }
        assertTrue(activity.texts().contains("Unlock"))
        activity.click("Unlock")
        // The nav controller is looked up afresh each round rather than captured once before the
        // wait.
        frames { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.findNavController().currentDestination?.id == R.id.contentPaywallDialogFragment }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.contentPaywallDialogFragment, nav.currentDestination?.id)
        // Paywall 2 is the one among the configured paywall ids that covers episodes.
        assertEquals(2, nav.currentBackStackEntry?.arguments?.getInt("paywall_id"))
        // Paywall 2's texts in the benefit-list style, and its button opens the packages.
        fun paywall() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<ContentPaywallDialogFragment>().singleOrNull()
        // A non-empty price means the paywall's data has been bound to its views, not just that
        // the dialog exists.
        frames { paywall()?.view != null && paywall()!!.viewBind.tvPrice.text.isNotEmpty() }
        val paywall = paywall()!!
        assertEquals("Dengarkan semua episode", paywall.viewBind.tvTitle.text.toString())
        // The benefit rows are compared as the adapter's submitted list, in their order.
        assertEquals(listOf("Semua episode podcast", "Bebas iklan", "Semua artikel premium"), paywall.listAdapter.currentList)
        paywall.viewBind.btnJoin.performClick()
        // The click's navigation is posted to the main looper, so it is run before the destination
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.subscriptionFragment, nav.currentDestination?.id)
        // The first activity is finished so the subscriber's launch starts from a fresh screen.
        activity.finish()

        AppPreferences.isSubscribed = true
        // The finally block resets the flag even when an assertion fails, so later tests in the
        // same process do not start as subscribers.
        try {
            val subscriber = openEpisode("ep-7102")
            // openEpisode already waited for either button; here only "Playlist", not "Unlock",
            // may be what appeared.
            assertTrue(subscriber.texts().contains("Playlist"))
        } finally {
            AppPreferences.isSubscribed = false
        }
    }

    @Test
    fun podcast_homeMenuOpensTheIndexAndACardsButtonOpensItsPlaylist() {
        val (activity, nav) = openIndex()
        assertEquals(R.id.audioIndexFragment, nav.currentDestination?.id)
        // The stand-in's playlists, oldest first (sort +date_create).
        assertEquals(listOf("Obrolan Pagi", "Cerita Kota"), activity.texts())

        // Depth-first order puts the first card's clickable node first, which opens the oldest
        // playlist, pl-501.
        val play = activity.nodes().filter { it.config.contains(SemanticsActions.OnClick) }
        play.first().config[SemanticsActions.OnClick].action!!.invoke()
        // The playlist screen's rows begin with "Podcast", so any such text means its episodes
        // have loaded.
        frames { activity.texts().any { it.startsWith("Podcast") } }
        assertEquals(R.id.audioPlaylistDetailFragment, nav.currentDestination?.id)
        assertEquals("pl-501", nav.currentBackStackEntry?.arguments?.getString("playlist_id"))
        // Its episodes, newest first, each with its length.
        assertEquals(
            listOf(
                "Musim Hujan Datang Lebih Awal", "Podcast • 8:32",
                "Kereta Cepat Setahun Kemudian", "Podcast • 1:02:05",
                "Harga Beras Turun, Siapa Untung?", "Podcast • 12:34"
            ),
            activity.texts()
        )

        // Back: the index shows its playlists again.
        activity.onBackPressedDispatcher.onBackPressed()
        // After the pop, the index's Compose content is rebuilt, so the wait covers both the
        // destination and its texts again.
        frames { nav.currentDestination?.id == R.id.audioIndexFragment && activity.texts().isNotEmpty() }
        assertEquals(listOf("Obrolan Pagi", "Cerita Kota"), activity.texts())
    }

    @Test
    fun podcast_theHomesBriefButtonOpensItsEpisode() {
        val activity = launchFromLauncher()
        val home = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // layOut() returns the list it laid out, so childCount is read after layout; the first row
        // holding the listen button wins.
        fun button(): View? = (0 until home.layOut().childCount).firstNotNullOfOrNull { home.getChildAt(it).findViewById<View>(R.id.wpaioV2BtnDengarkan) }
        frames { button() != null }
        button()!!.performClick()
        val player = service.session!!.player
        frames { player.currentMediaItem != null && activity.texts().contains("Lima Berita Pagi Ini") }
        assertEquals(R.id.audioDetailFragment, activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.findNavController().currentDestination?.id)
        assertTrue(activity.texts().contains("Lima Berita Pagi Ini"))
        // The brief's media id comes from the home data, here "7001" rather than an "ep-"
        // reference.
        assertEquals("7001", player.currentMediaItem!!.mediaId)
    }

    @Test
    fun podcast_anEpisodesCardPlaysItsTrialFileInThePlaybackService() {
        val (activity, _) = openIndex()
        // As in the index test, the first clickable node opens the first playlist.
        activity.nodes().first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        frames { activity.texts().any { it.startsWith("Podcast") } }

        fun SemanticsNode.has(text: String): Boolean = text() == text || children.any { it.has(text) }
        // Matching by the title's text picks the episode card itself, whatever position it holds
        // in the list.
        activity.nodes().first { it.config.contains(SemanticsActions.OnClick) && it.has("Harga Beras Turun, Siapa Untung?") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val player = service.session!!.player
        frames { player.currentMediaItem != null }
        // Opening the card sets the player's item directly, with no detail screen needed for
        // playback to start.
        assertEquals("ep-7101", player.currentMediaItem!!.mediaId)
        // The trial file, not the full one.
        assertEquals(server.baseUrl() + "stub/audio/ep-7101-trial.wav", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }
}
