/*
 * Tests liking, taking back a like, and adding and removing bookmarks through
 * ArticleInteractionViewModel, which is resolved from Koin's GlobalContext. Before each test a
 * fresh ApiServer starts and its address goes into RestClient's base-URL property; after the test
 * the property is cleared and the server is stopped. A test signs the reader in through
 * AppPreferences, acts on the model, and waits with awaitMain until the model's observable state
 * settles. It then checks both sides: the local ReactionDao row or bookmark store, and the
 * server's own list as ContentRequester.loadInteractions returns it.
 */
package com.belneza.kompas.official.interaction

import com.belneza.kompas.official.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer
import unnamed.AnalyticData
import unnamed.AppPreferences
import unnamed.ArticleInteractionViewModel
import unnamed.ArticleListItem2
import unnamed.ContentRequester
import unnamed.ReactionDao
import unnamed.RestClient
import unnamed.UserProfile

/**
 * Liking, disliking and bookmarking an article, through the article screen's interaction view
 * model as the app's container hands it out, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ReactionTest {

    /**
     * Replaced before every test, so no test sees another test's server.
     */
    private lateinit var server: ApiServer
    /**
     * Serves as the article's id and as the single entry the server lists are expected to hold.
     */
    private val guid = "a-250612-02"

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, so the address must be read back from the
        // server and cannot be a constant.
        server = ApiServer.start(0)
        // Set before any test resolves a model or requester from the container, so the requests
        // they send go to this server's address.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cleared before the server stops, so nothing that runs later picks up the address of a
        // stopped server.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * waitFor's result is not used, so done is checked again here; a condition still false becomes
     * a "timed out" failure instead of letting later lines run on missing data.
     */
    private fun awaitMain(done: () -> Boolean) {
        waitFor(done)
        assertTrue("timed out", done())
    }

    /**
     * Signs in by writing the preferences directly, with no login request; the user id is what the
     * server lists are kept under.
     */
    private fun logIn() {
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-7")
    }

    /**
     * Builds a new article on each call, so two calls compare equal field by field.
     * this@ReactionTest is needed because inside apply the name guid would refer to the receiver's
     * own guid property.
     */
    private fun article() = AnalyticData().apply {
        guid = this@ReactionTest.guid
        title = "Harga Cabai Turun di Sejumlah Pasar Menjelang Panen Raya"
        channel = "money"
        imageUrl = "http://127.0.0.1/stub/img/a-250612-02.jpg"
        publishDate = 1749719400000L
    }

    /**
     * The tests keep the returned model in a local, so every step of a test acts on the same
     * object.
     */
    private fun viewModel() = GlobalContext.get().get<ArticleInteractionViewModel>()

    /** The reader's reaction list of [type], page 1, as the interaction list asks for it. */
    private fun listed(type: String): List<String> {
        // Null means the callback has not run yet. An empty list is a valid answer, so the wait is
        // for non-null, not for non-empty.
        var items: List<ArticleListItem2>? = null
        // Page 1 of the given type ("like" or "bookmark"). The success callback receives the list
        // untyped and casts it without a check.
        GlobalContext.get().get<ContentRequester>().loadInteractions(type, 1, { list: Any?, _: Any? ->
            @Suppress("UNCHECKED_CAST")
            items = list as List<ArticleListItem2>
        }, { throw AssertionError("list failed") })
        awaitMain { items != null }
        // Reduces the rows to their guids, so the tests compare the ids and their order with a
        // plain list.
        return items!!.map { it.guid }
    }

    @Test
    fun likeArticle_loggedInReadersLikeIsStoredAndListed() {
        logIn()
        val model = viewModel()

        // Passing true likes the article. In the take-back test the same call with true, made a
        // second time, removes the like.
        model.updateLikeState(true, article())
        awaitMain { model.isLiked.value == true }

        // runBlocking runs the DAO lookup to completion on the test thread before the stored row
        // is read.
        val stored = runBlocking { GlobalContext.get().get<ReactionDao>().getInteraction(guid) }
        // A status of true marks the stored reaction as a like.
        assertTrue(stored!!.status)
        assertEquals(listOf(guid), listed("like"))
        // Makes a second request to check that the server also keeps the article's title, not only
        // its guid.
        val listedTitle = run {
            var title: String? = null
            // The error callback is empty, so a failed request shows up only as awaitMain's
            // timeout.
            GlobalContext.get().get<ContentRequester>().loadInteractions("like", 1, { list: Any?, _: Any? ->
                title = (list as List<*>).filterIsInstance<ArticleListItem2>().first().title
            }, { })
            awaitMain { title != null }
            title
        }
        assertEquals(article().title, listedTitle)
    }

    @Test
    fun likeArticle_secondTapTakesTheLikeBack() {
        logIn()
        val model = viewModel()
        model.updateLikeState(true, article())
        awaitMain { model.isLiked.value == true }

        // Second call with the same arguments, made while the article is already liked.
        model.updateLikeState(true, article())
        // Both sides are waited on together because the server list may update later than the
        // model. listed sends a new request on each poll. After taking back the like, the state is
        // null, not false.
        awaitMain { model.isLiked.value == null && listed("like").isEmpty() }

        // Taking back the like deletes the local row outright rather than storing a false status.
        assertNull(runBlocking { GlobalContext.get().get<ReactionDao>().getInteraction(guid) })
    }

    @Test
    fun bookmarkArticle_addedThenRemoved() {
        logIn()
        val model = viewModel()

        // Adding a bookmark takes the whole article, while removing one needs only its guid.
        model.addBookmark(article())
        awaitMain { model.isBookmarked.value == true }
        // bookmarkStore is the device's own record, separate from the server list checked next.
        assertTrue(model.bookmarkStore.getBookmarkGuids().contains(guid))
        assertEquals(listOf(guid), listed("bookmark"))

        model.removeBookmark(guid)
        // Unlike the like state, the bookmark state goes to false after removal, not to null.
        awaitMain { model.isBookmarked.value == false }
        assertFalse(model.bookmarkStore.getBookmarkGuids().contains(guid))
        assertTrue(listed("bookmark").isEmpty())
    }

    @Test
    fun bookmarkArticle_readerNotLoggedInKeepsItOnTheDeviceOnly() {
        val model = viewModel()

        model.addBookmark(article())

        // Read right away with no wait: without a signed-in reader the bookmark is set at once.
        assertEquals(true, model.isBookmarked.value)
        assertTrue(model.bookmarkStore.getBookmarkGuids().contains(guid))
        // Signing in only after bookmarking; the empty server list shows the device-only bookmark
        // was not uploaded, and signing in afterwards does not upload it.
        logIn()
        assertTrue(listed("bookmark").isEmpty())
    }
}
