/*
 * Each test starts an ApiServer, points RestClient at it, and launches SplashActivity with an
 * intent as the system would deliver it: either a view link or a push's extras. launchFromLauncher
 * returns the MainActivity the flow ends in. entry reads the nav host's current back-stack entry
 * to check the destination and its arguments. Some checks also wait on data loaded from the server
 * or events posted to it. After each test, the shared OkHttp dispatcher is drained before the
 * server stops.
 */
package com.belneza.kompas.official

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.events.eventdetail.EventDetailFragment
import com.belneza.kompas.official.splashscreen.SplashActivity
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiServer
import unnamed.RestClient

/** Deep links and pushes, handed to the launcher activity as the system hands them; the read they lead to, tracked. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var server: ApiServer
    /**
     * The application Robolectric creates for the test, used to resolve links and to build
     * intents.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Lets requests started by the screens finish first, so no call is still running when the
        // server stops.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * The destination of this entry is the screen that was opened, and its arguments are the
     * values taken from the link or the push.
     */
    private fun MainActivity.entry() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentBackStackEntry!!

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    @Test
    fun deepLink_articleLinkOpensTheArticle_andItsReadIsTracked() {
        // The link carries the article guid as one path segment and the title as a slug after it.
        val intent = link("https://news.example/read/2025/06/12/a-250612-01/pemerintah-siapkan-skema-baru-subsidi-transportasi-umum")
        // The manifest hands the link to the launcher activity.
        assertEquals(SplashActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        // setClass pins the intent to SplashActivity while keeping its action and data, which is
        // what the system delivers after resolving it.
        val activity = launchFromLauncher(intent.setClass(context, SplashActivity::class.java))
        assertEquals(R.id.detailFragment, activity.entry().destination.id)
        // The guid segment of the link becomes the guid argument.
        assertEquals("a-250612-01", activity.entry().arguments!!.getString("guid"))

        val title = "Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum"
        // Opening the article posts at least two events, a screen view and a detail view, both
        // named by the article title.
        waitFor { server.posted().size >= 2 }
        val actions = server.posted().map { it.asJsonObject["action"].asString }
        // actions.toString() is the failure message, so a failure lists what was posted.
        assertTrue(actions.toString(), "screen_view - Read Article $title" in actions)
        assertTrue(actions.toString(), "detail_view - $title" in actions)
    }

    @Test
    fun deepLink_subscriptionLinkPushAndOtherLinksOpenTheirPages() {
        // The number after subscription picks the group; the chosen chip is read from the view
        // model once the packages load.
        val subscription = launchFromLauncher(link("newsportalapp://subscription/12").setClass(context, SplashActivity::class.java))
        assertEquals(R.id.subscriptionFragment, subscription.entry().destination.id)
        // The link's group (the stand-in's group 12, "Digital") is the chip chosen.
        val packages = (subscription.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SubscriptionFragment
        // Reads the title of the selected chip in the first category row; it stays null until that
        // row exists.
        fun chosen() = packages.viewModel.dataState.value?.filterIsInstance<SubscriptionItemUiModel.ListCategory>()
            ?.firstOrNull()?.listCategory?.firstOrNull { it.isSelected }?.title
        waitFor { chosen() != null }
        assertEquals("Digital", chosen())

        // A push carries no link: the openPage and guid extras choose the comment list of that
        // article.
        val push = Intent(context, SplashActivity::class.java).putExtra("openPage", "comment").putExtra("guid", "a-250612-02")
        val comments = launchFromLauncher(push)
        assertEquals(R.id.detailCommentListFragment, comments.entry().destination.id)
        assertEquals("a-250612-02", comments.entry().arguments!!.getString("guid"))

        // This link has no page of its own, so it opens in the web view with the whole url as the
        // argument.
        val other = launchFromLauncher(link("https://www.news.example/minat").setClass(context, SplashActivity::class.java))
        assertEquals(R.id.webviewFragment, other.entry().destination.id)
        assertEquals("https://www.news.example/minat", other.entry().arguments!!.getString("url"))
    }

    @Test
    fun deepLink_sectionVideoEventAndQuizLinksOpenTheirPages() {
        // open also asserts that the manifest sends each link to SplashActivity, using the url as
        // the failure message, before launching it.
        fun open(url: String) = link(url).also {
            assertEquals(url, SplashActivity::class.java.name, context.packageManager.resolveActivity(it, 0)!!.activityInfo.name)
        }.setClass(context, SplashActivity::class.java).let { launchFromLauncher(it).entry() }

        // The segment after tag becomes the tag argument.
        val tag = open("https://news.example/tag/banjir")
        assertEquals(R.id.articleTagFragment, tag.destination.id)
        assertEquals("banjir", tag.arguments!!.getString("tag"))

        // Under video, the segment becomes the tags argument of the video list.
        val videos = open("https://news.example/video/banjir")
        assertEquals(R.id.videoListFragment, videos.destination.id)
        assertEquals("banjir", videos.arguments!!.getString("tags"))

        // The last segment of the interest link gives id, and the segment before it, with its
        // capital, gives channel.
        val interest = open("https://www.news.example/minat/Cuaca/cuaca")
        assertEquals(R.id.interestArticleListFragment, interest.destination.id)
        assertEquals("cuaca" to "Cuaca", interest.arguments!!.getString("id") to interest.arguments!!.getString("channel"))

        // The play_quiz push opens the quiz index and needs no guid.
        val quiz = launchFromLauncher(Intent(context, SplashActivity::class.java).putExtra("openPage", "play_quiz"))
        assertEquals(R.id.playIndexFragment, quiz.entry().destination.id)

        val eventPage = launchFromLauncher(link("https://news.example/eventandticket/event/801").setClass(context, SplashActivity::class.java))
        val event = eventPage.entry()
        assertEquals(R.id.eventDetailFragment, event.destination.id)
        assertEquals("801", event.arguments!!.getString("id"))
        // The stand-in's event 801 fills the page.
        val eventScreen = (eventPage.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as EventDetailFragment
        // The event's title arrives from the server after the page opens, so the test waits for
        // it.
        waitFor { eventScreen.viewModel.title == "Lari Pagi Kota Hijau 10K" }
        assertEquals("Lari Pagi Kota Hijau 10K", eventScreen.viewModel.title)
        // Without an event id, the link opens the event list instead of a detail page.
        assertEquals(R.id.eventFragment, open("https://news.example/eventandticket/event/").destination.id)
    }
}
