/*
 * Robolectric tests of the reader's activity feed, each run against its own ApiServer with the
 * logged-in reader "reader-75". openFeed builds MainActivity, moves its NavController to trending
 * and then to the feed, and idles the main looper after each step. It then returns the feed's
 * RecyclerView. Likes are seeded through the Koin-provided ArticleInteractionViewModel or by
 * POSTing to the server's like endpoint. The tests check the rows, the no-connection message, and
 * the item count after opening an article and coming back.
 */
package com.belneza.kompas.official.trending

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AnalyticData
import unnamed.AppPreferences
import unnamed.ArticleInteractionViewModel
import unnamed.RestClient
import unnamed.UserProfile
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.OtherScreens
import java.net.HttpURLConnection
import java.net.URL

/** The reader's activity feed, opened with the most-read screen's navigateToUserAct. */
@RunWith(RobolectricTestRunner::class)
class UserActTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Each test gets a fresh server, and its base URL is put into the system property before
        // any activity is built.
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        // The reader id must match the kmps_usrid used when the third test seeds its likes, or the
        // feed would list none of them.
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-75")
    }

    @After
    fun stopServer() {
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun openFeed(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // navigateToUserAct is generated on TrendingFragmentDirections, so the controller is first
        // placed on the trending destination; idling commits that step before the second navigate.
        nav.navigate(R.id.navigateToTrending)
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(TrendingFragmentDirections.navigateToUserAct())
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.userActRootRecyclerView)!!
    }

    @Test
    fun feedListsTheArticleTheReaderLiked() {
        val article = GlobalContext.get().get<ArticleInteractionViewModel>()
        // The title passed here is "Artikel", yet the row checked below shows a different
        // headline, so the row's text comes from the server's data for this guid, not from this
        // object.
        article.updateLikeState(true, AnalyticData().apply { guid = "a-250612-01"; title = "Artikel"; channel = "news"; publishDate = 1749719400000L })
        // The feed is opened only once isLiked reflects the like, so its first load does not race
        // the like.
        waitFor { article.isLiked.value == true }

        val list = openFeed() as RecyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // layOut binds rows so that getChildAt(0) returns a view.
        list.layOut()

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum",
            row.findViewById<TextView>(R.id.userActArticleListItemTitle)!!.text.toString())
        assertEquals("News", row.findViewById<TextView>(R.id.userActArticleListItemChannel)!!.text.toString())
    }

    @Test
    fun feedShowsTheNoConnectionMessageWhenTheServerIsUnreachable() {
        // Stopping the server before the feed opens makes its first load fail.
        server.stop()

        // rootView is searched because messageLayout and errorMessage lie outside the
        // RecyclerView.
        val root = openFeed().rootView!!
        val message = root.findViewById<View>(R.id.messageLayout)!!
        waitFor { message.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Tidak ada koneksi internet", root.findViewById<TextView>(R.id.errorMessage)!!.text.toString())
    }

    @Test
    fun feedOpenedAgainFromTheArticleItOpenedStartsAtTheFirstPage() {
        // Seven liked articles: a first page of five, then a second of two.
        listOf("a-250612-01", "a-250612-02", "a-250612-03", "a-250612-04", "a-250611-01", "a-250611-02", "a-250611-03").forEach {
            (URL(server.baseUrl() + "2021/reaction/like/add?kmps_usrid=reader-75&guid=$it").openConnection() as HttpURLConnection)
                .run { requestMethod = "POST"; doOutput = true; outputStream.close(); assertEquals(200, responseCode) }
        }
        val list = openFeed() as RecyclerView
        val feed = list.findFragment<Fragment>()
        // This is set before the click, so the article destination the click opens is created by
        // OtherScreens through this manager.
        feed.parentFragmentManager.fragmentFactory = OtherScreens()
        // The first page's end loads the second.
        waitFor { list.layOut().adapter?.itemCount == 7 }

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Popping returns to the feed, but its view may be recreated, so the list is looked up
        // again through requireView rather than reusing list.
        feed.findNavController().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        val again = feed.requireView().findViewById<RecyclerView>(R.id.userActRootRecyclerView)!!
        // Seven means pages one and two, each loaded once: skipping the first page would leave 2,
        // and appending the second twice would give 9.
        waitFor { again.layOut().adapter?.itemCount == 7 }
        assertEquals(7, again.adapter!!.itemCount)
    }
}
