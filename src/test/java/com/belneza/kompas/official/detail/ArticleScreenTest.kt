/*
 * Robolectric tests open the article screen (DetailFragment) inside MainActivity in three ways: by
 * tapping a home row, through a MainNavigationDirections call, or by navigating with a raw bundle.
 * They then check its list and what its bottom bar, comment dialog, comment sheet, share and
 * paywall flows do. Each test uses an ApiServer whose address is set in "kompas.api.base" before
 * launch. viewsShowing lays a RecyclerView out whole and finds views by text, and articleShowing
 * waits through waitFor until the top fragment's list shows a text, so the checks run only once
 * content has arrived. Tests set AppPreferences before launching, and turn, pause and resume drive
 * the activity's lifecycle through Robolectric and reflection to check that view models and
 * one-shot actions outlast it.
 */
package com.belneza.kompas.official.detail

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailCommentListRepository
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.belneza.kompas.official.foryou.ArticleDialogFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.google.android.material.shape.MaterialShapeDrawable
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.UserProfile
import unnamed.ReactionDao
import unnamed.ArticleInteractionViewModel
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.runBlocking
import com.google.android.material.button.MaterialButton
import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.tap

/** The article screen, opened from the app's start the way the program opens it. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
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
     * A getter rather than a stored value, so after turn() the new activity's own host is
     * returned.
     */
    private val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Lays the whole list out at once and gives the views showing this text. */
    private fun RecyclerView.viewsShowing(text: String): List<View> {
        // Exactly 40,000 px tall, long articles lay out every row as a child; findViewsWithText
        // matches text that contains the search, ignoring case, so a title prefix is enough.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40_000)
        val found = ArrayList<View>()
        (0 until childCount).forEach { getChildAt(it).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT) }
        return found
    }

    /** The article screen on top, once its list shows this text. */
    private fun MainActivity.articleShowing(text: String): RecyclerView {
        // The list is looked up again on each poll, because the top fragment or its view may not
        // exist yet or may be replaced.
        var list: RecyclerView? = null
        waitFor {
            list = navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById(R.id.detailRootRecyclerView)
            list?.viewsShowing(text)?.isNotEmpty() == true
        }
        // waitFor returns after its limit without failing, so this assertion reports which text
        // never appeared.
        assertTrue("article screen does not show \"$text\"", list?.viewsShowing(text)?.isNotEmpty() == true)
        return list!!
    }

    @Test
    fun readArticle_homeRowOpensTheArticleWithTitleAndParagraphs() {
        val activity = launchFromLauncher()
        val home = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // Waits until the home list has more than five rows before searching it for the latest
        // article's row.
        waitFor { (home.adapter?.itemCount ?: 0) > 5 }
        // The expected title and paragraph come from this server's own responses: the first
        // "latest" item, then its detail by guid.
        val latest = JsonParser.parseString(URL(server.baseUrl() + "apps/home").readText()).asJsonObject
            .getAsJsonArray("latest")[0].asJsonObject
        val article = JsonParser.parseString(URL(server.baseUrl() + "apps/v1/detail?guid=" + latest["guid"].asString).readText())
            .asJsonObject["result"].asJsonObject

        // findContainingItemView maps the title's text view to its whole row, and the click goes
        // to that row.
        home.findContainingItemView(home.viewsShowing(latest["title"].asString).first())!!.performClick()

        assertEquals(R.id.detailFragment, activity.navHost.navController.currentDestination?.id)
        val list = activity.articleShowing(article["title"].asString)
        // The first words of the first paragraph, without its markup.
        val paragraph = article.getAsJsonArray("content")[0].asString.replace(Regex("<[^>]*>"), "").take(40)
        assertTrue(list.viewsShowing(paragraph).isNotEmpty())
    }

    @Test
    fun readArticle_photoInTheTextShowsWithItsCredit() {
        val activity = launchFromLauncher()

        activity.navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250611-02", "home"))

        // "[img.1]" in the text is the article's photo 1, shown as an image row with its credit.
        val list = activity.articleShowing("Dimas Saputra")
        // Every row showing the credit is collected, and at least one of them must show the image
        // view.
        val rows = list.viewsShowing("Dimas Saputra").map { list.findContainingItemView(it)!! }
        assertTrue(rows.any { it.findViewById<View>(R.id.detailItemImageView)?.isShown == true })
    }

    @Test
    fun readArticle_theArticleShowsThoughTheReadersReactionsCannotBeRead() {
        val activity = launchFromLauncher()
        // Waits until no HTTP call runs, so every call that runs inside the block below started
        // from this navigation.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        // The article's own request reaches the stand-in (each running call waits there on its
        // lock, so its host is set); every later one, the reactions' first, goes to a local port
        // nothing listens on.
        synchronized(server) {
            activity.navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
            // Each call waiting in the server is a thread blocked on the held monitor inside
            // ApiServer, so equal counts, say 2 calls and 2 blocked threads, mean every running
            // call, the detail among them, has reached this server.
            waitFor {
                val calls = RestClient.httpClient.dispatcher.runningCalls()
                calls.any { it.request().url.encodedPath == "/apps/v1/detail" } && calls.size ==
                    Thread.getAllStackTraces().count { (thread, frames) -> thread.state == Thread.State.BLOCKED && frames.any { it.className.startsWith("stubs.server.ApiServer") } }
            }
            // Port 1 on the loopback address is changed while the lock is still held, so the calls
            // the screen starts after the detail answers are refused at connect.
            System.setProperty("kompas.api.base", "http://127.0.0.1:1/")
        }

        activity.articleShowing("Harga Cabai Turun")
        val article = activity.navHost.childFragmentManager.primaryNavigationFragment as DetailFragment
        // The loading state must still end as false with the later requests failing, and the
        // article text must already be shown.
        waitFor { article.viewModel.getLoadingState().value == false }
        assertEquals(false, article.viewModel.getLoadingState().value)
    }

    /** The screen turns: the activity is built anew and its screens' view models are kept; the new activity. */
    private fun MainActivity.turn(): MainActivity {
        // recreate() builds a new activity instance, and idling the main looper runs its creation
        // and the fragments' restore.
        recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow's "controller" field holds the ActivityController, whose get() returns the
        // activity that recreate() created.
        return ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(this), "controller").get()
    }

    @Test
    fun readArticle_theArticleShowsAgainWhenTheScreenTurnsAndItsViewModelLetsTheOldScreenGo() {
        val activity = launchFromLauncher()
        activity.navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
        activity.articleShowing("Harga Cabai Turun")
        val model = (activity.navHost.childFragmentManager.primaryNavigationFragment as DetailFragment).viewModel

        val turned = activity.turn()

        turned.articleShowing("Harga Cabai Turun")
        val article = turned.navHost.childFragmentManager.primaryNavigationFragment as DetailFragment
        // Identity, not equality: the fragment's view model is the same instance kept across the
        // rebuild.
        assertTrue(article.viewModel === model)
        // The kept view model reads the new screen, and its ad views are on the new activity.
        assertTrue(model.fragment === article)
        // Every ad view in the kept model must use the new activity as its context, none the
        // destroyed one.
        assertTrue(model.baseViewAdList.all { it.context === turned })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun likeAndBookmark_theArticleBarStoresTheReadersLikeAndBookmark() {
        AppPreferences.isLoggedIn = true
        // The user id set here is the one the server's like list is queried with further down.
        AppPreferences.user = UserProfile(userId = "reader-7")
        val activity = launchFromLauncher()
        activity.navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
        activity.articleShowing("Harga Cabai Turun")
        val bar = activity.binding.detailBottomBar
        assertTrue(bar.root.isShown)
        // On the 320dp screen each of the bar's buttons is wide enough to touch and shows its words whole, on one line.
        for (button in listOf(bar.detailBottomBarLike, bar.detailBottomBarDislike, bar.detailBottomBarBookmark, bar.detailBottomBarShare)) {
            val words = (button as MaterialButton).layout
            // On a density of 2, 48 dp is 96 px; the first line must end at the text's last
            // character with nothing ellipsized, and its width must fit inside the button's
            // paddings.
            assertTrue(button.width >= 48 * button.resources.displayMetrics.density && words.getLineEnd(0) == button.text.length && words.getEllipsisCount(0) == 0 && words.getLineWidth(0) <= button.width - button.totalPaddingLeft - button.totalPaddingRight)
        }
        // Taken from Koin's global context, so this is the same DAO instance the app writes the
        // like through.
        val reactions = GlobalContext.get().get<ReactionDao>()

        tap(bar.detailBottomBarLike)
        // getInteraction suspends, so runBlocking calls it inside each poll until the stored
        // status turns true.
        waitFor { runBlocking { reactions.getInteraction("a-250612-02") }?.status == true }
        tap(bar.detailBottomBarBookmark)
        // The bookmark store hangs off the app's Koin ArticleInteractionViewModel, shared with the
        // screen.
        val bookmarks = GlobalContext.get().get<ArticleInteractionViewModel>().bookmarkStore
        waitFor { bookmarks.getBookmarkGuids().contains("a-250612-02") }

        assertTrue(runBlocking { reactions.getInteraction("a-250612-02") }!!.status)
        assertTrue(bookmarks.getBookmarkGuids().contains("a-250612-02"))
        // Both bar buttons must also show the checked state, not only store it.
        assertTrue((bar.detailBottomBarLike as MaterialButton).isChecked && (bar.detailBottomBarBookmark as MaterialButton).isChecked)
        // The like is the reader's on the server too, as the interaction list reads it.
        val liked = JsonParser.parseString(URL(server.baseUrl() + "2021/reaction/like/list?kmps_usrid=reader-7").readText()).toString()
        assertTrue(liked.contains("a-250612-02"))

        // A second tap takes the bookmark back (the device's bookmarks outlive the test otherwise).
        tap(bar.detailBottomBarBookmark)
        // Waits for the removal so the guid is gone from the device's bookmarks when the test
        // ends.
        waitFor { !bookmarks.getBookmarkGuids().contains("a-250612-02") }
        assertTrue(!bookmarks.getBookmarkGuids().contains("a-250612-02"))
    }

    @Test
    fun like_aReaderNotLoggedInIsSentToLoginEachTimeTheBarsLikeIsTapped() {
        AppPreferences.isLoggedIn = false
        val activity = launchFromLauncher()
        val nav = activity.navHost.navController
        nav.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
        activity.articleShowing("Harga Cabai Turun")
        val like = activity.binding.detailBottomBar.detailBottomBarLike

        // Two rounds check that the second tap still sends the reader to login, not only the
        // first.
        repeat(2) {
            tap(like)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.loginFragment, nav.currentDestination?.id)
            // Popping the login must land back on the article each round, so the next tap starts
            // from the same place.
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        }
    }

    /** A tag chip on the article opens the tag's page; back from it the article screen resumes. */
    private fun MainActivity.visitTagPageAndComeBack(list: RecyclerView) {
        val nav = navHost.navController
        // Only a Chip counts, since other views in the article can contain the same word.
        list.viewsShowing("transportasi").first { it is com.google.android.material.chip.Chip }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.articleTagFragment, nav.currentDestination?.id)
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits until the article's requests on its return have finished, so the callers check
        // settled state.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
    }

    /** A reader logged in with [token] who has posted a comment on the article "a-250612-01"; that comment. */
    private fun postOwnComment(token: String): DetailItemUiModel.Comment {
        AppPreferences.isLoggedIn = true
        // The login flag and token are set before the app launches, so the article later treats
        // this comment as the reader's.
        AppPreferences.userAuthToken = token
        var posted: Boolean? = null
        // posted takes the success flag from the answer; the "xml_path" is the article's path,
        // which the server uses to attach the comment.
        DetailCommentListRepository().postComment(hashMapOf("type" to "mobile_apps", "token" to token, "loginwith" to "kompasid",
            "xml_path" to "read/2025/06/12/a-250612-01/pemerintah-siapkan-skema-baru-subsidi-transportasi-umum",
            "comments" to "Komentar yang akan dihapus.", "method" to "comment"), { ok, _ -> posted = ok }, {})
        waitFor { posted != null }
        var mine: DetailItemUiModel.Comment? = null
        // The first page, sorted "terbaru", is read back, and the comment flagged mine is taken;
        // mine stays null until the callback has run.
        DetailCommentListRepository().getData("a-250612-01", 1, "terbaru", { _, comments, _, _ -> mine = comments?.first { it.mine == true } }, {})
        waitFor { mine != null }
        return mine!!
    }

    @Test
    fun commentDelete_deleteChosenInTheArticlesCommentDialogIsSentOnceThoughTheArticleResumesLater() {
        val mine = postOwnComment("token-reader-8")
        val activity = launchFromLauncher()
        val nav = activity.navHost.navController
        nav.navigate(MainNavigationDirections.navigateToDetail("a-250612-01", "home"))
        val list = activity.articleShowing("Pemerintah Siapkan Skema Baru")
        val article = activity.navHost.childFragmentManager.primaryNavigationFragment as DetailFragment
        // What the ⋮ of the reader's comment row on the article passes.
        article.navigateTo("open_dialog", hashMapOf("comment_id" to mine.commentId.toString(), "comment_text" to "Komentar yang akan dihapus.",
            "is_parent" to "0", "is_mine" to "true"))
        shadowOf(Looper.getMainLooper()).idle()

        // single() also asserts that exactly one such dialog is open under the nav host.
        activity.navHost.childFragmentManager.fragments.filterIsInstance<ArticleDialogFragment>().single()
            .requireView().findViewById<View>(R.id.dialogDelete)!!.performClick()
        waitFor { article.viewModel.getCommentState().value != null }
        // The state is a pair of a success flag and the server's message.
        assertEquals(true to "Sukses Menghapus Komentar!", article.viewModel.getCommentState().value)

        // Leaving for the tag page and coming back resumes the article and re-delivers its
        // observed state, the moment a replayed delete would be sent.
        activity.visitTagPageAndComeBack(list)

        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        // No second delete went out (the stand-in would answer that the comment is gone).
        assertEquals(true to "Sukses Menghapus Komentar!", article.viewModel.getCommentState().value)
    }

    /** The app goes to the background, or sits paused beside another window. */
    private fun MainActivity.pause() {
        // performPause runs the activity's and its fragments' pause callbacks without finishing
        // the activity.
        ReflectionHelpers.callInstanceMethod<Any>(this, "performPause")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app is in front again. */
    private fun MainActivity.resume() {
        // Activity.performResume takes a follow-by-pause flag and a reason; false and "resume"
        // stand for a plain return to the front.
        ReflectionHelpers.callInstanceMethod<Any>(this, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false), ReflectionHelpers.ClassParameter.from(String::class.java, "resume"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun commentDelete_deleteChosenInTheCommentListIsSentOnceAndOnlyFromItThoughTheAppPausesAndResumes() {
        val mine = postOwnComment("token-reader-9")
        val activity = launchFromLauncher()
        activity.navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250612-01", "home"))
        activity.articleShowing("Pemerintah Siapkan Skema Baru")
        val article = activity.navHost.childFragmentManager.primaryNavigationFragment as DetailFragment
        // An empty argument map opens the comment list sheet over the article.
        article.navigateTo("comment_list", hashMapOf())
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.navHost.childFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().single()
        // The sheet's first load has finished before the lifecycle is cycled.
        waitFor { sheet.viewModel.loadingState.value == false }
        // The reader leaves the app and comes back to the comments.
        activity.pause()
        // A pause and resume before the dialog opens re-registers any lifecycle-bound observers on
        // both the sheet and the article.
        activity.resume()
        // What the ⋮ of the reader's comment row passes.
        sheet.navigateTo("open_dialog", hashMapOf("comment_id" to mine.commentId.toString(), "comment_text" to "Komentar yang akan dihapus.",
            "is_parent" to "0", "is_mine" to "true"))
        shadowOf(Looper.getMainLooper()).idle()

        // With the app paused beside another window, the reader taps Delete in it; then it is in front again.
        activity.pause()
        // The delete is clicked while the activity is paused, so the result arrives with observers
        // inactive and is delivered on resume.
        activity.navHost.childFragmentManager.fragments.filterIsInstance<ArticleDialogFragment>().single()
            .requireView().findViewById<View>(R.id.dialogDelete)!!.performClick()
        waitFor { sheet.viewModel.commentState.value != null }
        assertEquals(true to "Sukses Menghapus Komentar!", sheet.viewModel.commentState.value)
        activity.resume()
        // Waits until any requests started by the resume have finished before the final checks.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }

        // No second delete went out (the stand-in would answer that the comment is gone), and none from the article.
        assertEquals(true to "Sukses Menghapus Komentar!", sheet.viewModel.commentState.value)
        // The article's own state stays null: the delete went out from the sheet only.
        assertEquals(null, article.viewModel.getCommentState().value)
    }

    @Test
    fun comments_aGuestSentToLoginFromTheCommentsGetsThemReopenedOnlyOnce() {
        AppPreferences.isLoggedIn = false
        val activity = launchFromLauncher()
        val nav = activity.navHost.navController
        nav.navigate(MainNavigationDirections.navigateToDetail("a-250612-01", "home"))
        val list = activity.articleShowing("Pemerintah Siapkan Skema Baru")
        (activity.navHost.childFragmentManager.primaryNavigationFragment as DetailFragment).navigateTo("comment_list", hashMapOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailCommentListFragment, nav.currentDestination?.id)
        val sheet = activity.navHost.childFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().single()
        val card = sheet.requireView().findViewById<View>(R.id.commentReplyGroup)!!
        // The text is set on the reply card's input so that submitting reaches the login check
        // rather than an empty-text path.
        card.findViewById<EditText>(R.id.commentInput)!!.setText("Setuju.")
        card.findViewById<View>(R.id.commentSubmit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // Up from the login leads to the article (the login took the comments' place), which reopens them.
        nav.navigateUp()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailCommentListFragment, nav.currentDestination?.id)
        // Closing the comments lets the later return from the tag page test whether they open a
        // second time.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        activity.visitTagPageAndComeBack(list)

        // Staying on the article after coming back means the comment list was reopened only once.
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
    }

    @Test
    fun comments_theCommentListShowsAgainWhenTheScreenTurnsAndItsViewModelLetsTheOldListGo() {
        val activity = launchFromLauncher()
        activity.navHost.navController.navigate(MainNavigationDirections.navigateToDetail("a-250612-01", "home"))
        activity.articleShowing("Pemerintah Siapkan Skema Baru")
        (activity.navHost.childFragmentManager.primaryNavigationFragment as DetailFragment).navigateTo("comment_list", hashMapOf())
        shadowOf(Looper.getMainLooper()).idle()
        val old = activity.navHost.childFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().single()
        waitFor { old.viewModel.loadingState.value == false }
        // The view model is captured before the turn so its identity can be compared after it.
        val model = old.viewModel

        val turned = activity.turn()

        val sheet = turned.navHost.childFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().single()
        assertTrue(sheet.viewModel === model)
        val comments = sheet.requireView().findViewById<RecyclerView>(R.id.commentListRecyclerView)!!
        // Waits until the rebuilt sheet's list shows a comment from the article's loaded list.
        waitFor { comments.viewsShowing("Semoga halte-halte juga diperbaiki").isNotEmpty() }
        assertTrue(comments.viewsShowing("Semoga halte-halte juga diperbaiki").isNotEmpty())
        // The kept view model reads the new list, not the destroyed one.
        assertTrue(model.fragment === sheet)
    }

    @Test
    fun share_theArticleBarSharesTheArticleWithItsPicture() {
        val activity = launchFromLauncher()
        val nav = activity.navHost.navController
        nav.navigate(MainNavigationDirections.navigateToDetail("a-250612-02", "home"))
        activity.articleShowing("Harga Cabai Turun")

        // The share dialog opens once the article's picture has loaded from the stand-in.
        tap(activity.binding.detailBottomBar.detailBottomBarShare)
        // The dialog only opens after the picture loads, so the wait is on the destination itself.
        waitFor { nav.currentDestination?.id == R.id.shareDialogFragment }

        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals(R.id.shareDialogFragment, nav.currentDestination?.id)
        assertEquals("Harga Cabai Turun di Sejumlah Pasar Menjelang Panen Raya", args.getString("title"))
        // The image argument is the article's picture on this server.
        assertEquals(server.baseUrl() + "stub/img/a-250612-02.jpg", args.getString("imageUrl"))
        // The bar's share icon shows on the app bar.
        val bar = (activity.binding.appBarLayout.background as MaterialShapeDrawable).fillColor!!.defaultColor
        val share = activity.binding.mainToolbar.kompascomToolbar.menu.findItem(R.id.detailToolbarMenuShare).icon as GradientDrawable
        // calculateContrast gives a ratio from 1, for the same colour, to 21, for black on white,
        // so 3.0 demands clearly different colours for the icon and the app bar fill.
        assertTrue(ColorUtils.calculateContrast(share.color!!.defaultColor, bar) >= 3.0)
    }

    /** A premium article as the premium list opens it, with one more premium article below it. */
    private fun openPremiumArticle(activity: MainActivity) {
        // The extra article has no thumbnail and is passed in the "articles" array so it appears
        // below the premium article.
        val more = ArticleListItemUiModel.BigArticle(title = "Bank Sentral Tahan Suku Bunga Acuan",
            url = "https://news.example/read/2025/06/11/bank-sentral-tahan-suku-bunga-acuan", thumb = "", channel = "money", date = "2025-06-11 08:00:00")
        // The guid is empty and the article is named by its slug, with paywall 1 as the article
        // paywall.
        activity.navHost.navController.navigate(R.id.detailFragment, bundleOf("guid" to "", "origin" to "konten premium",
            "slug" to "startup-lokal-rilis-aplikasi-pemantau-kualitas-udara", "paywall_id" to 1, "articles" to arrayOf(more)))
        activity.articleShowing("Startup Lokal Rilis Aplikasi Pemantau Kualitas Udara")
        // The screen tells a subscriber by the content paywalls, which arrive on their own.
        waitFor { activity.viewModel.paywallList.value != null }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.openMorePremium() {
        val list = articleShowing("Bank Sentral Tahan Suku Bunga Acuan")
        // Clicking the extra article's whole row opens it, going through the paywall check.
        list.findContainingItemView(list.viewsShowing("Bank Sentral Tahan Suku Bunga Acuan").first())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun premiumArticle_readerWithoutSubscriptionGetsThePaywall() {
        // An empty subscription string means the reader holds none of the paywall's subscriptions.
        AppPreferences.activeSubscription = ""
        val activity = launchFromLauncher()
        openPremiumArticle(activity)

        activity.openMorePremium()

        assertEquals(R.id.contentPaywallDialogFragment, activity.navHost.navController.currentDestination?.id)
    }

    @Test
    fun premiumArticle_subscriberOpensTheNextPremiumArticle() {
        // "premium-monthly" is one of the subscriptions paywall 1 lists, so the reader passes its
        // check.
        AppPreferences.activeSubscription = "premium-monthly"
        val activity = launchFromLauncher()
        openPremiumArticle(activity)

        activity.openMorePremium()

        val entry = activity.navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.detailFragment, entry.destination.id)
        // The slug is the last path segment of the extra article's url.
        assertEquals("bank-sentral-tahan-suku-bunga-acuan", entry.arguments?.getString("slug"))
        activity.articleShowing("Bank Sentral Tahan Suku Bunga Acuan")
    }
}
