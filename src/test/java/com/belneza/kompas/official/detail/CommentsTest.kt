/*
 * Calls the comment repositories directly, without any screen, against a local API server. It
 * covers reading an article's comments, posting, editing and deleting a comment, a post sent
 * without a token, a repeated like, and loading sticker groups and packs. Each repository hands
 * its result to a callback that runs on the main looper. awaitMain idles that looper until the
 * captured value is set. post builds the form fields every write shares, then merges in the fields
 * of the call.
 */
package com.belneza.kompas.official.detail

import android.os.Looper
import com.belneza.kompas.official.detail.data.DetailCommentListRepository
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.DetailRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient

/**
 * An article's comments as the comment sheet's data sources read and write them through
 * the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    private lateinit var server: ApiServer
    /**
     * The article's xml_path: comments are read by it, and every post targets it.
     */
    private val article = "read/2025/06/12/a-250612-01/pemerintah-siapkan-skema-baru-subsidi-transportasi-umum"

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

    private fun logIn() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-1"
    }

    /**
     * Polls every 10 ms for up to 5000 ms, idling the main looper each time so queued callbacks
     * run; if the value is still null at the end, the test fails.
     */
    private fun <T> awaitMain(result: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (result() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result() ?: throw AssertionError("no reply from the API")
    }

    private fun comments(): List<DetailItemUiModel.Comment> {
        var list: List<DetailItemUiModel.Comment>? = null
        // Reads page 1 sorted terbaru. The failure callback is empty, so a failed read shows up as
        // the awaitMain timeout.
        DetailCommentListRepository().getData(article, 1, "terbaru", { _, comments, _, _ -> list = comments }, {})
        return awaitMain { list }
    }

    private fun post(data: Map<String, String>): Pair<Boolean, String> {
        var result: Pair<Boolean, String>? = null
        // The fields every post carries. putAll runs after them, so any same-named key in data
        // replaces the default.
        val form = hashMapOf("type" to "mobile_apps", "token" to AppPreferences.userAuthToken.toString(),
            "loginwith" to "kompasid", "xml_path" to article)
        form.putAll(data)
        // The success flag and the message are combined into the pair the tests compare.
        DetailCommentListRepository().postComment(form, { ok, message -> result = ok to message }, {})
        return awaitMain { result }
    }

    @Test
    fun comments_articleCommentsComeNewestFirstWithTheirReplies() {
        val list = comments()

        // Newest first: 503 comes before 501.
        assertEquals(listOf(503, 501), list.map { it.commentId })
        assertEquals("Andi Wijaya", list[1].userFullName)
        assertEquals(listOf("Setuju, terutama akses untuk kursi roda."), list[1].reply!!.map { it.commentText })
    }

    @Test
    fun comments_postedCommentIsListedAsTheReadersOwnThenEditedAndDeleted() {
        logIn()

        assertEquals(true to "Sukses Menulis Komentar!", post(mapOf("comments" to "Halte dekat rumah sudah rusak.", "method" to "comment")))
        val mine = comments().first()
        assertEquals("Halte dekat rumah sudah rusak.", mine.commentText)
        assertEquals(true, mine.mine)

        // The new comment's id comes from the listing and is sent by both the update and the
        // remove call.
        val id = mine.commentId.toString()
        assertEquals(true to "Sukses Mengubah Komentar!", post(mapOf("comments" to "Halte dekat rumah sudah diperbaiki.", "method" to "update-comment", "comment_id" to id)))
        assertEquals("Halte dekat rumah sudah diperbaiki.", comments().first().commentText)

        assertEquals(true to "Sukses Menghapus Komentar!", post(mapOf("method" to "remove-comment", "comment_id" to id)))
        assertFalse(comments().any { it.commentId.toString() == id })
    }

    @Test
    fun comments_postWithoutTokenIsRejectedWithTheServersMessage() {
        // The post is sent with an empty token.
        AppPreferences.userAuthToken = ""

        val (ok, message) = post(mapOf("comments" to "Tanpa masuk", "method" to "comment"))

        assertFalse(ok)
        assertTrue(message.isNotEmpty())
        // The rejected text must not have been stored.
        assertFalse(comments().any { it.commentText == "Tanpa masuk" })
    }

    @Test
    fun commentLike_likeIsCountedOnceAndShownAsTheReadersVote() {
        logIn()
        val before = comments().first { it.commentId == 501 }.numLike!!

        // Liking twice must add only one: if the count was 7 before, it must be 8 after, not 9.
        repeat(2) {
            var ok: Boolean? = null
            DetailRepository("a-250612-01").postLikeDislike(
                hashMapOf("comment_id" to "501", "type" to "like", "method" to "parent", "xml_path" to article),
                { ok = it }, {})
            assertEquals(true, awaitMain { ok })
        }

        val liked = comments().first { it.commentId == 501 }
        assertEquals(before + 1, liked.numLike)
        // given holds the reader's own vote on the comment.
        assertEquals("like", liked.given)
    }

    @Test
    fun commentStickers_groupsAndTheFirstGroupsPackFromTheServer() {
        var groups: List<DetailItemUiModel.StickerGroup>? = null
        DetailCommentListRepository().getStickerGroup("u-2001", { groups = it }, {})
        assertEquals(listOf("ekspresi", "bola"), awaitMain { groups }.map { it.code })

        var pack: List<DetailItemUiModel.StickerPack>? = null
        // Loads the pack of the first group, ekspresi, which must hold three stickers.
        DetailCommentListRepository().getStickerPack(groups!!.first().code, { pack = it }, {})
        assertEquals(3, awaitMain { pack }.size)
    }
}
