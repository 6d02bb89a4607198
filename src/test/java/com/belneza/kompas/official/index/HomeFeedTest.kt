/*
 * Tests IndexViewModel directly, without any UI, against a local ApiServer that each test starts
 * and points to through "kompas.api.base". Every test builds a fresh view model and calls the
 * private load extension. That extension triggers refresh() and pumps the main looper until
 * loadingState turns false, then returns the row list. Where it can, a test takes its expected
 * values from the server's apps/home payload instead of hard-coding them, and it checks row types
 * and order: the "Hari Ini" section, the top stories, the living-assistance row, the brief card
 * and the failure row.
 */
package com.belneza.kompas.official.index

import android.os.Looper
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.JsonParser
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
import unnamed.IndexViewModel

/** Home feed: the rows the view model builds from apps/home and its companion requests. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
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

    /**
     * Drives a load synchronously: refresh() starts it, and the loop runs posted main-thread work,
     * sleeping 10 ms between passes because the network work runs on other threads. After 10
     * seconds it stops waiting and returns whatever is there; `!!` fails the test if indexItems
     * was never set.
     */
    private fun IndexViewModel.load(): List<IndexItemUiModel> {
        refresh()
        val deadline = System.currentTimeMillis() + 10_000
        // `!= false` keeps the loop going while the value is still null, not only while it is
        // true.
        while (loadingState.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // indexItems holds a pair, and only its first component, the row list, is used.
        return indexItems.value!!.first
    }

    @Test
    fun homeFeed_showsTodaysArticlesFromTheHomePage() {
        val home = JsonParser.parseString(URL(server.baseUrl() + "apps/home").readText()).asJsonObject
        // Only the first ten "latest" articles are expected on the first page.
        val expected = home.getAsJsonArray("latest").take(10).map { it.asJsonObject["title"].asString }

        val feed = IndexViewModel().load()

        val today = feed.indexOfFirst { it is IndexItemUiModel.Header && it.title == "Hari Ini" }
        assertTrue(today >= 0)
        // filterIsInstance skips the non-article rows after the header, such as the trailing
        // LoadingItem.
        val titles = feed.drop(today + 1).filterIsInstance<IndexItemUiModel.ArticleListItem>().map { it.title }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, titles)
        assertTrue(feed.last() is IndexItemUiModel.LoadingItem)
    }

    @Test
    fun homeFeed_firstTopStoryIsBigAndTheOthersMedium() {
        val feed = IndexViewModel().load()

        val top = feed.indexOfFirst { it is IndexItemUiModel.Header && it.title == "Editorial Top Stories" }
        // The row right after the header must be the big headline; the medium rows taken after it
        // stop at the first row of another type.
        assertTrue(feed[top + 1] is IndexItemUiModel.HeadlineBig)
        val medium = feed.drop(top + 2).takeWhile { it is IndexItemUiModel.HeadlineMedium }
            .map { (it as IndexItemUiModel.HeadlineMedium).item.position }
        // The medium rows' positions must be exactly 0 and 1, so there are two of them and their
        // positions count from zero.
        assertEquals(listOf(0, 1), medium)
    }

    @Test
    fun livingAssistance_feedRowEndsWithTheSeeAllShortcut() {
        val viewModel = IndexViewModel()

        val row = viewModel.load().filterIsInstance<IndexItemUiModel.LivingAssistanceList>().single()

        // The last entry of the row is the "lihat_semua" shortcut, and the entries before it must
        // equal livingAssistanceItems exactly, so the shortcut is not kept in that property.
        assertEquals("lihat_semua", row.items.last().id)
        assertEquals(row.items.dropLast(1), viewModel.livingAssistanceItems)
        assertTrue(viewModel.livingAssistanceItems.isNotEmpty())
    }

    @Test
    fun homeFeed_briefCardShowsTheActiveVariantOfAppsBrief() {
        val brief = IndexViewModel().load().filterIsInstance<IndexItemUiModel.WPAIO>().single()

        assertEquals(IndexItemUiModel.BriefVariant.MORNING_BRIEF, brief.variant)
        assertEquals("7001", brief.refId)
        assertEquals("Kabar Pagi", brief.title)
    }

    @Test
    fun homeFeed_unreachableServerEndsWithTheNoConnectionRow() {
        // A server that is started and stopped at once leaves a base URL on which nothing listens,
        // so the view model's requests fail. @After still stops the other server and clears the
        // property, so this override needs no restore.
        val closed = ApiServer.start(0)
        closed.stop()
        System.setProperty("kompas.api.base", closed.baseUrl())
        val viewModel = IndexViewModel()

        val feed = viewModel.load()

        assertTrue(feed.last() is IndexItemUiModel.NoConnectionItem)
        // loadFailed must be set alongside the NoConnectionItem row.
        assertTrue(viewModel.loadFailed)
    }
}
