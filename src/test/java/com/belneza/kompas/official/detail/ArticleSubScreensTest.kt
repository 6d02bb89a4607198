/*
 * Robolectric tests that start MainActivity, point its navigation host at one destination of the
 * main graph with a hand-built argument Bundle, and check what that destination shows and where
 * its clicks lead. Each test runs against an ApiServer started before it, whose base URL reaches
 * RestClient through a system property. After the test, running HTTP calls are drained, then the
 * property is cleared and the server stopped. The open helper installs a FragmentFactory that
 * turns screens outside a test's scope into empty DialogFragments. openArticle, rows and fling lay
 * out lists and send touch input; the main looper is idled after clicks so posted navigation and
 * UI work has run before the asserts.
 */
package com.belneza.kompas.official.detail

import android.graphics.Matrix
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.belneza.kompas.official.detail.data.DetailRepository
import com.belneza.kompas.official.detail.data.raw.detail.Author
import com.belneza.kompas.official.util.ZoomableImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWebView
import unnamed.AppPreferences
import unnamed.BookmarkDatabase
import stubs.server.ApiServer
import unnamed.RestClient
import java.util.Locale
import java.time.Duration
import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.google.gson.JsonParser

/**
 * The article screen's sub-screens, opened through the graph with the arguments the article
 * screen puts in (DetailFragment.navigateTo "tts", openContributorDialog).
 */
@RunWith(RobolectricTestRunner::class)
class ArticleSubScreensTest {

    /**
     * Recreated for every test by startServer and stopped by stopServer; tests read baseUrl() from
     * it to build image and endpoint addresses.
     */
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Started with 0 as its argument; the address to use is always read back from baseUrl()
        // rather than assumed.
        server = ApiServer.start(0)
        // Screens created after this line reach the server through the property named by
        // RestClient.BASE_URL_PROPERTY, so it must be set before open() builds any screen that
        // fetches.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    /**
     * Runs after every test, including the one that points the property at an unused port, so the
     * next test always starts from a cleared property and a fresh server.
     */
    @After
    fun stopServer() {
        // Calls a screen started are answered before the server goes.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        // clearProperty removes whatever value is set, whether from startServer or from a test's
        // own override.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Screens outside these jobs (and the article screen, unless asked for) come up as blank pages. */
    private class OtherScreens(val article: Boolean) : FragmentFactory() {
        /**
         * A class name that fails to load, or any name ending in ".DetailFragment" while article
         * is false, yields a bare DialogFragment; every other name goes to the default factory.
         * For example, with article = false a move to the detail destination shows an empty page,
         * so the test only checks the destination and its arguments. openArticle passes true so
         * the real DetailFragment is built.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (runCatching { loadFragmentClass(classLoader, className) }.isFailure || !article && className.endsWith(".DetailFragment"))
                DialogFragment() else super.instantiate(classLoader, className)
    }

    /**
     * Builds and resumes MainActivity, installs OtherScreens on the nav host's child
     * FragmentManager, sets the graph, then navigates with args. The factory must be installed
     * before setGraph and navigate, because a FragmentFactory only affects fragments instantiated
     * after it is set. destination can be a fragment id or an action id such as
     * R.id.navigateToDetail. The single idle lets the fragment transaction commit so callers can
     * find the destination's views right away.
     */
    private fun open(destination: Int, args: Bundle, article: Boolean = false): Pair<MainActivity, NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.childFragmentManager.fragmentFactory = OtherScreens(article)
        val nav = navHost.navController
        // Setting the graph after the factory means the start destination it creates also goes
        // through OtherScreens.
        nav.setGraph(R.navigation.main_navigation)
        nav.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to nav
    }

    /**
     * Four sentences, each ending in a full stop, so the listen screen's sentence split yields
     * four utterances and a half-length summary yields two; the first sentence is the one the
     * summary test expects to lead.
     */
    private val article = "Presiden meresmikan jembatan baru di kota itu. Warga menyambut dengan gembira. " +
        "Jembatan dibangun selama dua tahun. Lalu lintas diperkirakan lancar."

    /**
     * Arguments for the listen destination as the article screen supplies them. terpopulerList
     * sets the order the swipe test wraps through: its last entry is the guid that test expects
     * after swiping down from this article.
     */
    private fun listenArgs() = Bundle().apply {
        putString("text", article)
        putString("guid", "a-250611-01")
        putString("url", "https://news.example/read/a-250611-01")
        putString("title", "Jembatan Baru")
        putString("channel", "nasional")
        putString("imageUrl", "")
        putBoolean("allowComment", true)
        putStringArrayList("imageUrls", arrayListOf())
        putStringArrayList("terpopulerList", arrayListOf("a-250612-01", "a-250611-02", "a-250610-02"))
    }

    @Test
    fun listenToArticleReadsTheTextAloudAndSummarizeSwapsInTheKeySentences() {
        // Registers id-ID with the shadow engine so a language check for that locale reports it as
        // available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("id-ID"))
        val (activity, _) = open(R.id.videoGeneratedContentFragment, listenArgs())
        val content = activity.findViewById<TextView>(R.id.tvContent)!!
        assertEquals(article, content.text.toString())
        // The screen keeps its TextToSpeech in a private field named tts; reflection reads it from
        // the primary navigation fragment so its shadow can fire init and record what is spoken.
        val tts = shadowOf(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.let { f ->
                f.javaClass.getDeclaredField("tts").apply { isAccessible = true }.get(f) as TextToSpeech
            })
        // Firing SUCCESS on the listener the screen registered is what starts its speaking in this
        // test.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Sentence by sentence, each queued after the one before.
        assertEquals(4, tts.spokenTextList.size)
        // spokenTextList keeps the order of the speak calls, so index 0 is the first sentence of
        // article.
        assertEquals("Presiden meresmikan jembatan baru di kota itu.", tts.spokenTextList[0])

        activity.findViewById<View>(R.id.btnSummarize)!!.performClick()
        // Half of the four sentences, the keyword one first, in reading order.
        val summary = content.text.toString()
        assertTrue(summary, summary.startsWith("Presiden meresmikan jembatan baru di kota itu."))
        // Splitting on whitespace after . ! or ? counts the summary's sentences: four halved gives
        // two.
        assertEquals(2, summary.split(Regex("(?<=[.!?])\\s+")).size)
    }

    @Test
    fun listenToArticleStillReadsTheSummaryAloudAfterAGuestGoesFromItsCommentsToLoginAndBack() {
        // A guest, so submitting a comment leads to the login destination instead of posting it.
        AppPreferences.isLoggedIn = false
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("id-ID"))
        val (activity, nav) = open(R.id.videoGeneratedContentFragment, listenArgs())
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val tts = shadowOf(screen.javaClass.getDeclaredField("tts").apply { isAccessible = true }.get(screen) as TextToSpeech)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        activity.findViewById<View>(R.id.btnComment)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The comment list opens as a DetailCommentListFragment in the screen's parent
        // FragmentManager; single() fails unless exactly one is there.
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().single()
        val card = sheet.requireView().findViewById<View>(R.id.commentReplyGroup)!!
        card.findViewById<EditText>(R.id.commentInput)!!.setText("Setuju.")
        card.findViewById<View>(R.id.commentSubmit)!!.performClick()
        // Past the screen change's animation: the login takes the screen's place, and its view goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // A null view shows the screen's view was destroyed, while the fragment instance, and its
        // tts field, stays on the back stack.
        assertEquals(null, screen.view)
        // Up from the login leads back to the screen (the login took the comments' place).
        nav.navigateUp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.videoGeneratedContentFragment, nav.currentDestination?.id)
        // Found through screen.requireView(), so the click reaches a new view made by the same
        // fragment instance.
        screen.requireView().findViewById<View>(R.id.btnSummarize)!!.performClick()

        // The screen's engine is still there to read the summary's two sentences after the four.
        assertFalse(tts.isShutdown)
        // 6 is the 4 sentences spoken at init plus the 2 summary sentences; counting on from the
        // earlier 4 on the same shadow shows the engine held since init was used again.
        assertEquals(6, tts.spokenTextList.size)
    }

    /**
     * A swipe of three events 20 ms apart at x = 500, the MOVE half way between fromY and toY;
     * fling(v, 500f, 1500f) moves through 1000 and is a downward swipe. The main looper is idled
     * so any navigation the gesture triggers has happened when this returns.
     */
    private fun fling(view: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500f, (fromY + toY) / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 500f, toY, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun swipingDownFromTheFirstMostReadArticleWrapsToTheLast() {
        val (activity, nav) = open(R.id.videoGeneratedContentFragment, listenArgs())
        // The gesture goes to the background image's parent; going down from the first most-read
        // entry is expected to wrap to the last in terpopulerList.
        fling(activity.findViewById<View>(R.id.ivBackground)!!.parent as View, 500f, 1500f)
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertEquals("a-250610-02", nav.currentBackStackEntry?.arguments?.getString("guid"))
        // origin marks the navigation as coming from this swipe.
        assertEquals("vgc_swipe", nav.currentBackStackEntry?.arguments?.getString("origin"))
    }

    @Test
    fun authorInfoShowsTheAuthorAloneAndOpensTheAuthorsPage() {
        // An author with id 42 and no editor argument, so the editor row is expected to be hidden.
        val author = Author(null, 42, "Wartawan", "Budi Santoso", null, null, null)
        val (activity, nav) = open(R.id.contributorDialogFragment, Bundle().apply {
            putParcelable("author", author)
            putParcelable("editor", null)
            putInt("colorAuthor", 0xFF1E88E5.toInt())
            putInt("colorEditor", 0)
        })
        // The dialog destination is the last fragment in the nav host's child manager; its Dialog
        // holds the views to check.
        val dialog = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment).dialog!!
        assertEquals("Budi Santoso", dialog.findViewById<TextView>(R.id.dialogAuthorName)!!.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialogEditorLayout)!!.visibility)

        // Tapping the author row is expected to pass the author's id, name and job title as the
        // contributor page's arguments.
        dialog.findViewById<View>(R.id.dialogAuthorLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.contributorFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals(42, args.getInt("authorId"))
        assertEquals("Budi Santoso", args.getString("authorName"))
        assertEquals("Wartawan", args.getString("authorJobTitle"))
    }

    /**
     * Opens the tag page directly and waits until its adapter holds more than one item, a header
     * plus at least one article. measure(0, 0) passes UNSPECIFIED specs, then layout gives 1080 x
     * 20000 so rows exist as children.
     */
    private fun openTag(tag: String): Triple<MainActivity, NavController, RecyclerView> {
        // The tag chip under an article: DetailFragmentDirections.navigateToArticleTag(tag, "jelajahi tentang").
        val (activity, nav) = open(R.id.navigateToArticleTag, Bundle().apply {
            putString("tag", tag)
            putString("fromPage", "jelajahi tentang")
        })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return Triple(activity, nav, list)
    }

    @Test
    fun tagPageRowOverflowOpensTheArticleOptionSheetWithTheRowsArticle() {
        val (_, nav, list) = openTag("inflasi")
        // Child 0 is the tag header, so child 1 is the first article row.
        list.getChildAt(1).findViewById<View>(R.id.forYouArticleListItemOverflow)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.articleDialogFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals("a-250612-02", args.getString("guid"))
        assertEquals("Harga Cabai Turun di Sejumlah Pasar Menjelang Panen Raya", args.getString("title"))
        // The date argument is a Long; only that it was set to a positive value is checked.
        assertTrue(args.getLong("date") > 0)
    }

    @Test
    fun authorsPageListsTheAuthorsArticlesUnderTheirNameAndOpensTheTappedOne() {
        // The author row of the author info dialog: ContributorDialogFragmentDirections.navigateToContributor.
        val (activity, nav) = open(R.id.contributorFragment, Bundle().apply {
            putInt("authorId", 102)
            putString("authorName", "Dimas Saputra")
            putString("authorJobTitle", "Wartawan")
            putInt("authorAvatarColor", 0xFF43A047.toInt())
        })
        val list = activity.findViewById<RecyclerView>(R.id.authorRecyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        // Children in layout order: row 0 is the author header and the rest are the author's
        // articles as shown.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals("Dimas Saputra", rows[0].findViewById<TextView>(R.id.authorName)!!.text.toString())
        assertEquals(
            listOf("Harga Cabai Turun di Sejumlah Pasar Menjelang Panen Raya", "Bank Sentral Tahan Suku Bunga Acuan",
                "UMKM Kuliner Kian Gencar Berjualan Lewat Pesan Antar"),
            rows.drop(1).map { it.findViewById<TextView>(R.id.forYouArticleListItemTitle)!!.text.toString() }
        )

        // Index 3 is the third article, counting after the header row.
        rows[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertEquals("a-250610-02", nav.currentBackStackEntry?.arguments?.getString("guid"))
    }

    @Test
    fun embeddedPostInAnArticleBecomesAnEmbedRowAtItsPlace() {
        var contents: List<DetailItemUiModel>? = null
        // getData reports through callbacks; only the fifth of the success callback's parameters,
        // the content items, is kept, and a failure throws with the repository's message.
        DetailRepository("a-250610-02").getData(
            onSuccess = { _, _, _, _, items, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _ -> contents = items },
            onFailure = { throw AssertionError(it.errorMessage) }
        )
        // waitFor keeps checking until the success callback has stored the items.
        waitFor { contents != null }
        // Blank paragraphs and every other kind of item are dropped, so the embed's neighbours are
        // the text paragraphs around it.
        val rows = contents!!.filter { it is DetailItemUiModel.Paragraph && it.content.isNotBlank() || it is DetailItemUiModel.Embed }
        // indexOfFirst returns -1 when there is no embed, and the cast on the next line then
        // throws.
        val at = rows.indexOfFirst { it is DetailItemUiModel.Embed }
        val embed = rows[at] as DetailItemUiModel.Embed
        // Between the paragraphs that stand before and after "[embed.1]".
        assertTrue((rows[at - 1] as DetailItemUiModel.Paragraph).content.contains("Survei asosiasi"))
        assertTrue((rows[at + 1] as DetailItemUiModel.Paragraph).content.contains("potongan komisi"))
        assertEquals("instagram", embed.type)
        assertTrue(embed.block.contains("data-instgrm-permalink=\"https://www.instagram.com/p/STUB0610/\""))
    }

    /** The rows of a list laid out at once. */
    private fun RecyclerView.rows(): List<View> {
        // EXACTLY specs of 1080 x 40000 let the RecyclerView lay out every row that fits that
        // height, so lower rows of a long article are children too. Measuring again on each call
        // means the rows reflect data bound since the last call.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40_000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Opens the real article screen (article = true keeps DetailFragment out of OtherScreens'
     * blanks) and waits until some laid-out row has a view whose text matches shows, which signals
     * the article's content is bound. With FIND_VIEWS_WITH_TEXT, a TextView matches when its text
     * contains shows, ignoring case.
     */
    private fun openArticle(guid: String, shows: String): Triple<MainActivity, NavController, RecyclerView> {
        val (activity, nav) = open(R.id.navigateToDetail, Bundle().apply {
            putString("guid", guid)
            putString("origin", "home")
        }, article = true)
        var list: RecyclerView? = null
        waitFor {
            // The list is looked up on every try, as it does not exist until the fragment's view
            // is created.
            list = activity.findViewById(R.id.detailRootRecyclerView)
            list?.rows()?.any { row -> ArrayList<View>().also { row.findViewsWithText(it, shows, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } == true
        }
        return Triple(activity, nav, list!!)
    }

    @Test
    fun imageViewer_photoInTheArticleOpensTheViewerAtItWithItsCaption() {
        val (activity, nav, list) = openArticle("a-250611-02", "Dimas Saputra")
        // The first row holding an image view is the article's photo.
        list.rows().first { it.findViewById<View>(R.id.detailItemImageView) != null }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.imageDetailViewFragment, nav.currentDestination?.id)
        // contains is used because the caption may hold more than this text.
        assertTrue(activity.findViewById<TextView>(R.id.tvDescription)!!.text.contains("Gedung bank sentral"))
        assertEquals("Bank Sentral Tahan Suku Bunga Acuan", nav.currentBackStackEntry?.arguments?.getString("title"))
        // The article's channel, which the viewer's share needs.
        assertEquals("Money", nav.currentBackStackEntry?.arguments?.getString("channel"))
    }

    @Test
    fun imageViewer_shareOpensTheShareDialogForTheArticle() {
        val url = "https://news.example/read/2025/06/11/a-250611-02/bank-sentral-tahan-suku-bunga-acuan"
        // As the article screen's "image_detail" route fills them.
        val (activity, nav) = open(R.id.imageDetailViewFragment, Bundle().apply {
            // Two images with position 1, so the viewer is expected to show the second: counter
            // 2/2 and its caption.
            putParcelableArrayList("listImage", arrayListOf(DetailItemUiModel.DetailImage("http://127.0.0.1/stub/img/a.jpg", "Gedung bank sentral."),
                DetailItemUiModel.DetailImage("http://127.0.0.1/stub/img/b.jpg", "Ruang rapat dewan gubernur.")))
            putInt("position", 1)
            putString("urlPage", url)
            putString("imageUrl", "http://127.0.0.1/stub/img/a.jpg")
            putString("title", "Bank Sentral Tahan Suku Bunga Acuan")
            putString("channel", "money")
        })
        assertEquals("2/2", activity.findViewById<TextView>(R.id.tvIndex)!!.text.toString())
        assertEquals("Ruang rapat dewan gubernur.", activity.findViewById<TextView>(R.id.tvDescription)!!.text.toString())

        activity.findViewById<View>(R.id.btnShare)!!.performClick()
        // waitFor is used rather than a single idle; the test continues once the share dialog is
        // the current destination.
        waitFor { nav.currentDestination?.id == R.id.shareDialogFragment }
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals("Bank Sentral Tahan Suku Bunga Acuan", args.getString("title"))
        assertEquals(url, args.getString("url"))
        assertEquals("money", args.getString("channel"))
    }

    @Test
    fun shareDialog_moreOpensTheSystemChooserWithTheLinkAndTheAppPrompt() {
        val url = "https://news.example/read/2025/06/11/bank-sentral-tahan-suku-bunga-acuan"
        // As the article screen's share passes them (DetailFragment.shareTo).
        val (activity, _) = open(R.id.navigateToShareDialog, Bundle().apply {
            putString("title", "Bank Sentral Tahan Suku Bunga Acuan")
            putString("url", url)
            // Built on the server's own base URL, so the request reaches the server and fails
            // there for lack of such an image.
            putString("imageUrl", server.baseUrl() + "no-such-image.jpg")
            putString("channel", "money")
        })
        val dialog = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment).dialog!!
        val container = dialog.findViewById<ViewGroup>(R.id.container)!!
        // The article image fails to load, so the card is drawn on the fallback picture.
        waitFor { container.childCount > 0 }
        assertEquals("Bagikan artikel ini", dialog.findViewById<TextView>(R.id.title_view)!!.text.toString())

        // Share targets are found by their view tag; "Lainnya" is the one expected to start the
        // system chooser.
        container.findViewWithTag<View>("Lainnya")!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // EXTRA_INTENT holds the send intent the chooser wraps; its text should be the link
        // followed by the download_prompt string.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(url + activity.getString(R.string.download_prompt), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun articleOptions_aHomeRowsMenuSavesTheArticleAndSharesItsAddress() {
        // Starts the app as from the launcher, so the home list loads from the server with no
        // FragmentFactory swapped in.
        val activity = launchFromLauncher()
        val home = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // The first "latest" entry of the home endpoint is read straight from the server so the
        // test knows that article's title, guid and url.
        val article = JsonParser.parseString(java.net.URL(server.baseUrl() + "apps/home").readText()).asJsonObject
            .getAsJsonArray("latest")[0].asJsonObject
        // Lazy depth-first walk over a view and every descendant.
        fun View.all(): Sequence<View> =
            sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())
        // home.layOut() lays the list out before each search; the row picked is the one whose
        // subtree has a TextView with exactly the article's title, or null while none is bound
        // yet.
        fun row() = (0 until home.layOut().childCount).map { home.getChildAt(it) }
            .firstOrNull { row -> row.all().any { it is TextView && it.text.toString() == article["title"].asString } }
        waitFor { row() != null }
        // The row's overflow button opens the article's options.
        row()!!.all().first { it is android.widget.ImageButton && it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment).dialog!!
        val save = dialog.findViewById<TextView>(R.id.dialogSave)!!
        // Opened from a home row, the report option is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialogReport)!!.visibility)
        val bookmarks = BookmarkDatabase.getInstance(activity)
        val guid = article["guid"].asString

        // Save toggles: the first click adds the guid to BookmarkDatabase and relabels the option
        // to dialog_remove, the second click removes the guid.
        save.performClick()
        assertTrue(bookmarks.getBookmarkGuids().contains(guid))
        assertEquals(activity.getString(R.string.dialog_remove), save.text.toString())
        save.performClick()
        assertTrue(!bookmarks.getBookmarkGuids().contains(guid))
        // The table's list is posted to the main thread; a post left pending would hold back the next test's.
        shadowOf(Looper.getMainLooper()).idle()

        // Share sends the article's url followed by the download_prompt string, wrapped in the
        // chooser's EXTRA_INTENT.
        dialog.findViewById<View>(R.id.dialogShare)!!.performClick()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(article["url"].asString + activity.getString(R.string.download_prompt), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun embeddedInstagramPostLoadsTheMarkupTheOEmbedCallReturns() {
        // The wait ends once the paragraph after the embed is shown.
        val (activity, _, list) = openArticle("a-250610-02", "potongan komisi")
        var loaded: ShadowWebView.LoadDataWithBaseURL? = null
        waitFor {
            // For each row, the row itself and the views findViewsWithText collects are checked
            // for WebViews; the one whose last recorded loadDataWithBaseURL has the Instagram base
            // URL is the embed.
            loaded = list.rows().flatMap { row -> ArrayList<View>().also { row.findViewsWithText(it, "", 0) } + row }
                .filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadDataWithBaseURL }
                .firstOrNull { it.baseUrl == "https://instagram.com" }
            loaded != null
        }
        assertTrue(activity.toString(), loaded != null)
        assertTrue(loaded!!.data.contains("data-instgrm-permalink=\"https://www.instagram.com/p/STUB0610/\""))
        // The loaded markup is also expected to include the embed script tag.
        assertTrue(loaded!!.data.contains("src=\"https://platform.instagram.com/en_US/embeds.js\""))
    }

    @Test
    fun authorInfo_theArticlesAuthorChipShowsAuthorAndEditorAndOpensTheAuthorsPage() {
        val (activity, nav, list) = openArticle("a-250611-02", "Dimas Saputra")
        // The first row holding the contributor layout is the article's author block.
        list.rows().mapNotNull { it.findViewById<View>(R.id.topInfoContributorLayout) }.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.contributorDialogFragment, nav.currentDestination?.id)
        val dialog = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment).dialog!!
        assertEquals("Dimas Saputra", dialog.findViewById<TextView>(R.id.dialogAuthorName)!!.text.toString())
        assertEquals("Sari Wulandari", dialog.findViewById<TextView>(R.id.dialogEditorName)!!.text.toString())

        // The editor row opens the contributor page with the editor's id, 103.
        dialog.findViewById<View>(R.id.dialogEditorLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.contributorFragment, nav.currentDestination?.id)
        assertEquals(103, nav.currentBackStackEntry?.arguments?.getInt("authorId"))
    }

    @Test
    fun tagPage_theArticlesTagChipOpensTheTagsArticles() {
        val (activity, nav, list) = openArticle("a-250611-02", "inflasi")
        // Candidates are matched by text first, then only a Chip is taken, since other views in
        // the article can also contain "inflasi".
        val chip = list.rows().flatMap { row -> ArrayList<View>().also { row.findViewsWithText(it, "inflasi", View.FIND_VIEWS_WITH_TEXT) } }
            .first { it is com.google.android.material.chip.Chip }
        chip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.articleTagFragment, nav.currentDestination?.id)
        val tagList = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Exactly 3 items: the "#inflasi" header and two articles.
        waitFor { (tagList.adapter?.itemCount ?: 0) == 3 }
        val rows = tagList.rows()
        assertEquals("#inflasi", rows[0].findViewById<TextView>(R.id.for_you_header_title)!!.text.toString())
        assertEquals(listOf("Harga Cabai Turun di Sejumlah Pasar Menjelang Panen Raya", "Bank Sentral Tahan Suku Bunga Acuan"),
            rows.drop(1).map { it.findViewById<TextView>(R.id.forYouArticleListItemTitle)!!.text.toString() })

        // rows[1] is the first article under the header.
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertEquals("a-250612-02", nav.currentBackStackEntry?.arguments?.getString("guid"))
        // origin carries the fromPage value the tag page was opened with.
        assertEquals("jelajahi tentang", nav.currentBackStackEntry?.arguments?.getString("origin"))
    }

    @Test
    fun tagPage_aLoadThatFailsEndsTheRefreshSpinner() {
        // Nothing listens on this local port, so the tag's articles can't be fetched.
        System.setProperty(RestClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        val (activity, _) = open(R.id.navigateToArticleTag, Bundle().apply {
            putString("tag", "inflasi")
            putString("fromPage", "jelajahi tentang")
        })
        val refresh = activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // The failed load must set isRefreshing back to false; waitFor returns once it has, and
        // the assert confirms it.
        waitFor { !refresh.isRefreshing }
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun zoomedPhotoPansOnlyWithinItsEdges() {
        // A 2000 px wide zoomed image in a 1000 px view: its left edge may go from 0 to -1000.
        assertEquals(0f, ZoomableImageView.clampOffset(-500f, 1000f, 2000f))
        assertEquals(-100f, ZoomableImageView.clampOffset(100f, 1000f, 2000f))
        assertEquals(50f, ZoomableImageView.clampOffset(-1050f, 1000f, 2000f))
        // An image narrower than the view stays inside it.
        assertEquals(-50f, ZoomableImageView.clampOffset(450f, 1000f, 600f))
        assertEquals(10f, ZoomableImageView.clampOffset(-10f, 1000f, 600f))
    }

    @Test
    fun imageViewer_aDoubleTapZoomsAroundTheTappedPointThoughAnotherTouchFollows() {
        // The image is fetched from the test server's address.
        val img = server.baseUrl() + "stub/img/a.jpg"
        val (activity, _) = open(R.id.imageDetailViewFragment, Bundle().apply {
            putParcelableArrayList("listImage", arrayListOf(DetailItemUiModel.DetailImage(img, "Gedung bank sentral.")))
            putString("imageUrl", img)
        })
        // The progress bar is gone once the image has loaded, so the view's size and image matrix
        // are set before they are read.
        waitFor { activity.findViewById<View>(R.id.progressBar)?.visibility == View.GONE }
        val image = activity.findViewById<ZoomableImageView>(R.id.ivDetail)!!
        val centre = floatArrayOf(image.width / 2f, image.height / 2f)
        // underIt is the image-space point now under the view's centre, found through the inverse
        // of the image matrix.
        val underIt = centre.copyOf().also { Matrix().apply { image.imageMatrix.invert(this) }.mapPoints(it) }
        val t = SystemClock.uptimeMillis()
        // Every event shares down time t and the centre's y; only the offset from t and x change.
        fun touch(action: Int, dt: Long, x: Float) = image.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, centre[1], 0))
        // A double tap at the centre, and a touch near the left edge while the 250 ms zoom runs.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, a -> touch(a, 50L * i, centre[0]) }
        // The four taps go at 0, 50, 100 and 150 ms; this down at 250 ms and x = 10 is the extra
        // touch.
        touch(MotionEvent.ACTION_DOWN, 250, 10f)
        // Idling 500 ms of clock time lets the animation run to its end before the zoom is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // 2f is the zoom the double tap is expected to reach.
        assertEquals(2f, image.currentZoom)
        // The tapped point of the picture stays under the finger.
        image.imageMatrix.mapPoints(underIt)
        // Mapping underIt through the new matrix must land within 1 px of the centre's x.
        assertEquals(centre[0], underIt[0], 1f)
    }

    @Test
    fun shareDialog_titleNamesAVideoByItsLink() {
        // A link that contains both "video" and "event"; the title is expected to follow the video
        // part.
        val (activity, _) = open(R.id.navigateToShareDialog, Bundle().apply {
            putString("title", "Sorotan Laga Timnas")
            putString("url", "https://video.news.example/watch/2025/06/12/eventandticket-sorotan")
            putString("imageUrl", "")
            putString("channel", "video")
        })
        val dialog = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment).dialog!!
        // A video link wins over an event one.
        assertEquals("Bagikan video ini", dialog.findViewById<TextView>(R.id.title_view)!!.text.toString())
        // Waiting for the container's children keeps the test from ending before the dialog has
        // built its share targets.
        waitFor { dialog.findViewById<ViewGroup>(R.id.container)!!.childCount > 0 }
    }
}
