/*
 * Opens an article's detail screen against a local API server and checks that its video row loads
 * the article's own video in a WebView. The expected video address is read first from the server's
 * detail reply for the same guid, so the test compares the frame's HTML against data the server
 * itself provides. The server and the base-address property must be set before the activity
 * launches, so that the app's requests reach this server.
 */
package com.belneza.kompas.official.detail

import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.itemView.content.DetailItemVideoViewHolder
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** An article's [video.N] block is shown in a player frame, from the article's own videos. */
@RunWith(RobolectricTestRunner::class)
class ArticleVideoTest {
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
    }

    @Test
    fun articleVideo_videoBlockPlaysTheArticlesVideoInAFrame() {
        // Takes the block field of the first videoblock entry in the detail reply for guid
        // a-250610-01; this is the address the frame's HTML must contain.
        val video = JsonParser.parseString(URL(server.baseUrl() + "apps/v1/detail?guid=a-250610-01").readText())
            .asJsonObject["result"].asJsonObject.getAsJsonArray("videoblock")[0].asJsonObject["block"].asString
        val activity = launchFromLauncher()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250610-01", "home"))
        var frame: WebView? = null
        // Each poll lays out the detail list again, because a RecyclerView only creates child rows
        // once it has been measured and laid out; polling stops at the first
        // DetailItemVideoViewHolder, whose item view is cast to WebView.
        waitFor {
            val list = navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.detailRootRecyclerView)?.layOut()
            frame = list?.let { (0 until it.childCount).map { i -> it.getChildViewHolder(it.getChildAt(i)) } }
                ?.filterIsInstance<DetailItemVideoViewHolder>()?.firstOrNull()?.itemView as WebView?
            frame != null
        }

        // The video address must be on the local server; otherwise the final status check would
        // reach outside the test's own server.
        assertTrue(video.startsWith(server.baseUrl()))
        // The frame must have been loaded through loadDataWithBaseURL with HTML whose src
        // attribute is exactly the address read from the reply.
        assertTrue(shadowOf(frame!!).lastLoadDataWithBaseURL.data.contains("src=\"$video\""))
        // The frame's page is served.
        assertEquals(200, (URL(video).openConnection() as HttpURLConnection).responseCode)
    }
}
