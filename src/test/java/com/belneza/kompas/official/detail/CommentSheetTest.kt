/*
 * Drives an article's comment sheet inside a Robolectric main activity against a local API server,
 * covering listing, posting, liking, deleting, stickers, replies and edits. Each test opens the
 * sheet through openSheet, which makes the comment list the navigation graph's start destination,
 * passes the arguments the article screen would pass, and waits until the view model stops
 * loading. Login state and token go into AppPreferences before the sheet opens, so its requests
 * carry them. Effects are usually confirmed by opening a fresh sheet, so the check reads what the
 * server stored rather than the old sheet's local list.
 */
package com.belneza.kompas.official.detail

import com.belneza.kompas.official.waitFor
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.belneza.kompas.official.foryou.ArticleDialogFragment
import com.google.gson.JsonParser
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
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
import unnamed.RestClient

/**
 * The comment sheet of an article, opened with the arguments the article screen passes.
 */
@RunWith(RobolectricTestRunner::class)
class CommentSheetTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // Set before any activity is built, so the requests made while the sheet loads go to this
        // server.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cleared after each test, so the next test sees only the address of its own server.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * waitFor can return with the condition still false; the assertion turns that case into a
     * plain timed out failure instead of a later null dereference or mismatch.
     */
    private fun idleUntil(done: () -> Boolean) {
        waitFor(done)
        assertTrue("timed out", done())
    }

    private fun openSheet(guid: String): DetailCommentListFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_navigation)
        // With the comment list as the start destination, setGraph shows it directly with the
        // bundle as its arguments, and the article screen is never opened.
        graph.setStartDestination(R.id.detailCommentListFragment)
        nav.setGraph(graph, bundleOf("guid" to guid, "fromPage" to "detail", "sortBy" to "terbaru", "allowComment" to true))
        // Runs pending main-thread work so the fragment exists in the child fragment manager
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().first()
        // Waits for the first load to finish, so callers read a filled list and comment count.
        idleUntil { sheet.viewModel.loadingState.value == false }
        return sheet
    }

    private fun shownTexts(sheet: DetailCommentListFragment): List<String> {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.commentListRecyclerView)!!
        // Measuring and laying out at 1080 by 4000 pixels makes the adapter bind rows into child
        // views; without this childCount would be zero. Only rows that fit within that height are
        // read.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.commentText)!!.text.toString() }
    }

    @Test
    fun commentSheet_showsTheArticlesComments() {
        val sheet = openSheet("a-250612-01")

        // The sheet's title holds the comment count for this guid, two here.
        assertEquals("2 Komentar", sheet.requireView().findViewById<TextView>(R.id.tvCommentTitle)!!.text.toString())
        assertEquals(
            listOf("Data penumpangnya harus terbuka supaya tidak ada penggelembungan.", "Semoga halte-halte juga diperbaiki, bukan cuma subsidinya."),
            shownTexts(sheet)
        )
    }

    @Test
    fun commentSheet_readerPostsACommentAndSeesIt() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-2"
        val sheet = openSheet("a-250612-01")

        // The input and the submit button are both looked up inside commentReplyGroup.
        sheet.requireView().findViewById<android.view.View>(R.id.commentReplyGroup)!!.findViewById<EditText>(R.id.commentInput)!!.setText("Semoga segera terwujud.")
        sheet.requireView().findViewById<android.view.View>(R.id.commentReplyGroup)!!.findViewById<android.view.View>(R.id.commentSubmit)!!.performClick()
        // commentState becomes non-null when the post's reply arrives; its first value is the
        // success flag checked below.
        idleUntil { sheet.viewModel.commentState.value != null }

        assertEquals(true, sheet.viewModel.commentState.value!!.first)
        // A freshly opened sheet reloads from the server, and the new comment must head its list,
        // matching the newest-first order.
        assertTrue(openSheet("a-250612-01").let(::shownTexts).first().startsWith("Semoga segera terwujud."))
    }

    /**
     * Returns the laid-out row whose commentText equals text exactly; first throws
     * NoSuchElementException if no row matches.
     */
    private fun row(sheet: DetailCommentListFragment, text: String): android.view.View {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.commentListRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.commentText)!!.text.toString() == text }
    }

    @Test
    fun commentLike_readerLikesACommentOnTheSheet() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-3"
        val text = "Data penumpangnya harus terbuka supaya tidak ada penggelembungan."
        fun likes(sheet: DetailCommentListFragment) = row(sheet, text).findViewById<TextView>(R.id.commentLikeButton)!!

        val like = likes(openSheet("a-250612-01"))
        // The count is read straight after the click, with no idling, so the button must update
        // its own text before any server reply.
        like.performClick()

        assertEquals("8", like.text.toString())
        // A new sheet shows 8 only once the server has stored the like, so this check is polled.
        idleUntil { likes(openSheet("a-250612-01")).text.toString() == "8" }
    }

    /** The comment's ⋮, then one of the options its dialog shows. */
    private fun chooseOption(sheet: DetailCommentListFragment, text: String, option: Int) {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.commentListRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.commentText)!!.text.startsWith(text) }
            .findViewById<android.view.View>(R.id.commentMoreOption)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no options dialog, or more than one, is attached, so every call
        // expects the previous dialog to have closed.
        val options = sheet.parentFragmentManager.fragments.filterIsInstance<ArticleDialogFragment>().single()
        // The option must be visible for this comment; a hidden delete or edit item fails here
        // instead of being clicked unseen.
        assertTrue(options.requireView().findViewById<android.view.View>(option)!!.isShown)
        options.requireView().findViewById<android.view.View>(option)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun commentDelete_readerDeletesOwnCommentChosenInTheDialog() {
        AppPreferences.isLoggedIn = true
        // A login's token: the stand-in names the comment after the account.
        val password = BigInteger(1, MessageDigest.getInstance("MD5").digest("rahasia123".toByteArray())).toString(16).padStart(32, '0')
        val login = URL(server.baseUrl() + "account/login?email=rina@mail.example&password=$password").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        // The access token from the login reply identifies the account, so the comment posted next
        // belongs to it.
        AppPreferences.userAuthToken = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject["access_token"].asString
        var sheet = openSheet("a-250612-01")
        sheet.requireView().findViewById<android.view.View>(R.id.commentReplyGroup)!!.findViewById<EditText>(R.id.commentInput)!!.setText("Komentar yang akan dihapus.")
        sheet.requireView().findViewById<android.view.View>(R.id.commentReplyGroup)!!.findViewById<android.view.View>(R.id.commentSubmit)!!.performClick()
        idleUntil { sheet.viewModel.commentState.value != null }
        sheet = openSheet("a-250612-01")
        // mine marks comments owned by the token's account; first throws if the comment just
        // posted is not flagged.
        val mine = sheet.viewModel.items.filterIsInstance<com.belneza.kompas.official.detail.data.DetailItemUiModel.Comment>()
            .first { it.mine == true }
        assertEquals("Rina Putri", mine.userFullName)

        // chooseOption matches rows with startsWith, so a row whose text begins with this text is
        // also found.
        chooseOption(sheet, "Komentar yang akan dihapus.", R.id.dialogDelete)
        // Waits for the delete's own success message rather than for any state at all.
        idleUntil { sheet.viewModel.commentState.value?.second == "Sukses Menghapus Komentar!" }

        // The list takes the change once its difference, worked out off the main thread, arrives.
        idleUntil { shownTexts(sheet).none { it.startsWith("Komentar yang akan dihapus.") } }
        // A fresh sheet must also lack the comment, which shows the server removed it.
        assertTrue(openSheet("a-250612-01").let(::shownTexts).none { it.startsWith("Komentar yang akan dihapus.") })
    }

    @Test
    fun commentSticker_readerPostsAStickerFromThePicker() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-5"
        val sheet = openSheet("a-250612-01")
        // Opens the sticker picker; its grid fills only after the pack arrives.
        sheet.requireView().findViewById<android.view.View>(R.id.btnStickerInBox)!!.performClick()
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.rvStickersGrid)!!
        // The pack replaces the placeholders once it arrives (view type 2 is a sticker).
        idleUntil {
            grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
            // Needs at least two child views, with item 1 already of sticker type, because item 1
            // is the one clicked next.
            grid.childCount > 1 && grid.adapter!!.getItemViewType(1) == 2
        }

        grid.getChildAt(1).performClick()
        idleUntil { sheet.viewModel.commentState.value != null }

        assertEquals(true to "Sukses Menulis Komentar!", sheet.viewModel.commentState.value)
        // Posting a sticker puts its image address at the front of recentStickers.
        assertEquals(server.baseUrl() + "stub/img/stk-ekspresi-1.png", AppPreferences.recentStickers.first())
    }

    @Test
    fun commentReply_readerRepliesToAComment() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-6"
        val sheet = openSheet("a-250612-01")
        val parent = "Data penumpangnya harus terbuka supaya tidak ada penggelembungan."
        // Tapping reply on the row makes the next submit from the card a reply to that comment.
        row(sheet, parent).findViewById<TextView>(R.id.commentReply)!!.performClick()
        val card = sheet.requireView().findViewById<android.view.View>(R.id.commentReplyGroup)!!
        card.findViewById<EditText>(R.id.commentInput)!!.setText("Betul sekali.")
        card.findViewById<android.view.View>(R.id.commentSubmit)!!.performClick()
        idleUntil { sheet.viewModel.commentState.value != null }

        // 503 is the id of the comment replied to, and its reply list must hold only the new
        // reply.
        val replies = openSheet("a-250612-01").viewModel.items
            .filterIsInstance<com.belneza.kompas.official.detail.data.DetailItemUiModel.Comment>()
            .first { it.commentId == 503 }.reply!!
        assertEquals(listOf("Betul sekali."), replies.map { it.commentText })
    }

    @Test
    fun commentEdit_readerEditsOwnCommentChosenInTheDialog() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-7"
        var sheet = openSheet("a-250612-01")
        var card = sheet.requireView().findViewById<android.view.View>(R.id.commentReplyGroup)!!
        card.findViewById<EditText>(R.id.commentInput)!!.setText("Komentar pertama.")
        card.findViewById<android.view.View>(R.id.commentSubmit)!!.performClick()
        idleUntil { sheet.viewModel.commentState.value != null }
        sheet = openSheet("a-250612-01")

        // Choosing edit must load the comment's text into the input (checked below) and turn the
        // next submit into an update.
        chooseOption(sheet, "Komentar pertama.", R.id.dialogEdit)
        card = sheet.requireView().findViewById<android.view.View>(R.id.commentReplyGroup)!!
        val input = card.findViewById<EditText>(R.id.commentInput)!!
        assertEquals("Komentar pertama.", input.text.toString())
        input.setText("Komentar yang diubah.")
        card.findViewById<android.view.View>(R.id.commentSubmit)!!.performClick()
        idleUntil { sheet.viewModel.commentState.value?.second == "Sukses Mengubah Komentar!" }

        // The edited text must show in a freshly loaded sheet.
        assertTrue(openSheet("a-250612-01").let(::shownTexts).contains("Komentar yang diubah."))
    }
}
