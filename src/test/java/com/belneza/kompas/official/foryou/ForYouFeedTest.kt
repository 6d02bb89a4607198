/*
 * Tests PageViewModel, the For You feed's view model, as Koin supplies it, without any screen.
 * loadFeed calls update and waits for stateData to turn false, then each test reads resultsData as
 * a flat list of section items. Expected guids are read straight from the server's apps/minat
 * endpoint by standInGuids, so the assertions follow whatever the server returns. The tests cover
 * a signed-out reader, a signed-in reader with an interest, a signed-in reader without a user id,
 * and the bookmark section that closes the feed.
 */
package com.belneza.kompas.official.foryou

import android.os.Looper
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.ActivityListItem
import unnamed.AppPreferences
import unnamed.ArticleListHorizontal
import unnamed.Article
import unnamed.ArticleModel
import unnamed.BookmarkDatabase
import unnamed.ChannelRecommendation
import unnamed.InterestListItem
import unnamed.NotificationPromptItem
import unnamed.PageViewModel
import unnamed.RestClient
import unnamed.TitleItem
import unnamed.UserProfile
import com.belneza.kompas.official.waitFor

/** For You feed: the view model the For You screen takes from Koin, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ForYouFeedTest {
    private lateinit var server: ApiServer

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

    private fun loadFeed(): PageViewModel {
        val viewModel = GlobalContext.get().get<PageViewModel>()
        viewModel.update()
        // stateData turning false is the signal that update has finished, so resultsData can be
        // read.
        waitFor { viewModel.stateData.value == false }
        return viewModel
    }

    /**
     * Fetches the endpoint with the given query and returns the guids of its "latest" array, in
     * order.
     */
    private fun standInGuids(query: String) =
        JsonParser.parseString(URL(server.baseUrl() + "apps/minat?$query").readText()).asJsonObject
            .getAsJsonArray("latest").map { it.asJsonObject["guid"].asString }

    @Test
    fun forYou_signedOutReaderGetsTheSectionsAndTheStandInsArticles() {
        val items = loadFeed().resultsData.value as List<*>

        // The feed starts at fixed positions: 0 is the activity title, 1 the activity list, 2 the
        // interest title, 3 the interest suggestions and 4 the notification prompt.
        assertEquals(TitleItem("Aktivitasmu", null, null), items[0])
        assertTrue(items[1] is ActivityListItem)
        assertEquals(TitleItem("Sesuai Minatmu", null, null), items[2])
        // Every interest topic is suggested to a reader who has chosen none.
        assertEquals(listOf("transportasi", "cuaca", "inflasi", "sepak bola", "startup", "opini"),
            (items[3] as InterestListItem).items.map { (it as ChannelRecommendation).id })
        assertTrue(items[4] is NotificationPromptItem)
        // The feed's articles must equal those of id=0&page=1, in the same order: that is the
        // query the feed makes for a reader without interests.
        assertEquals(standInGuids("id=0&page=1"), items.filterIsInstance<ArticleModel>().map { it.guid })
        // The suggestions row comes right before the fifth article.
        val fifth = items.indexOf(items.filterIsInstance<ArticleModel>()[4])
        // The two items just before the fifth article are the "Mungkin Kamu Suka Ini" title and
        // its horizontal row.
        assertEquals(TitleItem("Mungkin Kamu Suka Ini", null, null), items[fifth - 2])
        assertTrue(items[fifth - 1] is ArticleListHorizontal)
    }

    @Test
    fun forYou_signedInReaderGetsArticlesOnTheirInterests() {
        // The interest is stored through the API before login, so the feed loaded below already
        // sees it.
        RestClient().apiService!!.addInterest(mapOf("id" to "reader-7", "minat" to "cuaca", "type" to "android")).execute()
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-7")

        val items = loadFeed().resultsData.value as List<*>

        assertEquals(listOf("a-250611-01", "a-250609-01"), items.filterIsInstance<ArticleModel>().map { it.guid })
        val channels = items.filterIsInstance<InterestListItem>().single().items.map { (it as ChannelRecommendation).id }
        // An interest the reader has already chosen is not suggested again.
        assertFalse("cuaca" in channels)
    }

    @Test
    fun forYou_signedInReaderWithNoStoredIdGetsTheSignedOutFeed() {
        AppPreferences.isLoggedIn = true
        // A UserProfile built without a userId leaves the feed to fall back to the id=0 request.
        AppPreferences.user = UserProfile()

        val items = loadFeed().resultsData.value as List<*>

        assertEquals(standInGuids("id=0&page=1"), items.filterIsInstance<ArticleModel>().map { it.guid })
    }

    @Test
    fun forYou_bookmarkedArticlesCloseTheFeed() {
        // The table outlives the test (its helper is a static instance), so the row is taken out again.
        val bookmarks = GlobalContext.get().get<BookmarkDatabase>()
        // The guid is not bookmarked beforehand, so toggling adds it. Idling lets the write finish
        // before the feed loads.
        bookmarks.toggleBookmark("a-250609-01", "news", "Petani Diminta Siaga", "http://127.0.0.1/stub/img/a.jpg", 1717900000000L)
        shadowOf(Looper.getMainLooper()).idle()
        try {
            val items = loadFeed().resultsData.value as List<*>

            // The bookmark section is the feed's last two items: its title, with "Lihat Semua" and
            // the "bookmark" route, then the horizontal row.
            assertEquals(TitleItem("Ingat Baca Nanti", "Lihat Semua", "bookmark"), items[items.size - 2])
            // Other tests may leave bookmarks in the shared table.
            assertTrue((items.last() as ArticleListHorizontal).items.map { (it as Article).guid }.contains("a-250609-01"))
        } finally {
            // Runs in finally so the row is removed even when an assertion fails.
            bookmarks.deleteBookmark("a-250609-01")
        }
    }
}
