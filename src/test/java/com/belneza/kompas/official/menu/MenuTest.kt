/*
 * Robolectric tests of the home's section menu and the screens it opens: the remote menu and its
 * submenu, a channel's dated list, columns, a submenu pillar, the premium paywall, and the E-Paper
 * screens drawn with Compose. openMenu launches the app, swaps the nav host's fragment factory,
 * waits for RemoteConfig's menu and clicks the toolbar entry. tap and menuEntry then find rows by
 * title after laying the list out. RecyclerView screens are read through rows, while Compose
 * screens are read by walking the semantics tree from the RootForTest inside the fragment's view.
 * Each test has its own ApiServer, reached through RestClient.BASE_URL_PROPERTY.
 */
package com.belneza.kompas.official.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.OtherScreens
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.menu.pages.article.ArticleListFragment
import com.belneza.kompas.official.paywall.ContentPaywallDialogFragment
import com.belneza.kompas.official.waitFor
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient

/** Section menu and a channel's list, from the home's menu entry against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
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

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The home's toolbar menu entry, once the home and the remote menu have come in. */
    private fun openMenu(): MainActivity {
        // No browser with a custom tabs service on this device.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val activity = launchFromLauncher()
        // Installed before the menu opens, so screens the menu leads to are created by
        // OtherScreens unless a test swaps the factory back.
        navHost(activity).childFragmentManager.fragmentFactory = OtherScreens()
        // The toolbar click opens nothing useful until the remote menu has loaded, hence the wait.
        waitFor { unnamed.RemoteConfig.getMenu().isNotEmpty() }
        shadowOf(activity).clickMenuItem(R.id.indexToolbarMenuArticleMenu)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun rows(list: RecyclerView): List<View> {
        // layOut makes the RecyclerView create its children; only attached children are returned,
        // in layout order.
        list.layOut()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Null while the menu list is not on screen or no attached row has that title, which is what
     * tap's wait polls on.
     */
    private fun menuEntry(activity: MainActivity, title: String): View? =
        activity.findViewById<RecyclerView>(R.id.menuRecyclerView)?.let { rows(it) }
            ?.firstOrNull { it.findViewById<TextView>(R.id.menu_item_title)?.text == title }

    private fun tap(activity: MainActivity, title: String) {
        // The entry is looked up again after the wait, since each lookup lays the list out anew.
        waitFor { menuEntry(activity, title) != null }
        menuEntry(activity, title)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Rows without the article title view are dropped by mapNotNull.
     */
    private fun listTitles(activity: MainActivity): List<String> =
        rows(activity.findViewById<RecyclerView>(R.id.recyclerView)!!).mapNotNull { it.findViewById<TextView>(R.id.forYouArticleListItemTitle)?.text?.toString() }

    @Test
    fun menu_homeMenuShowsTheRemoteMenuAndItsLestariSubmenu() {
        val activity = openMenu()
        assertEquals(R.id.menuFragment, navHost(activity).navController.currentDestination?.id)
        // The list fills on its own schedule, so the test waits for Kolom, one of the later
        // entries, before reading titles.
        waitFor { menuEntry(activity, "Kolom") != null }
        val titles = rows(activity.findViewById<RecyclerView>(R.id.menuRecyclerView)!!).mapNotNull { it.findViewById<TextView>(R.id.menu_item_title)?.text?.toString() }
        // The whole list is compared in order, so any extra, missing or moved section fails the
        // test.
        assertEquals(listOf("News", "Money", "Tekno", "Bola", "Konten Premium", "Lestari", "Kolom", "Play", "E-Paper"), titles)

        tap(activity, "Lestari")
        // Opening the submenu puts an entry on the back stack with destination lestari.
        assertEquals("lestari", navHost(activity).navController.currentBackStackEntry?.arguments?.getString("destination"))
        waitFor { menuEntry(activity, "Penanganan Perubahan Iklim") != null }
        // assertTrue checks only that the entry is there, not where.
        assertTrue(menuEntry(activity, "Tanpa Kemiskinan") != null)
    }

    @Test
    fun menu_aSectionServedWithoutItsItemsLeavesTheRestOfTheMenu() {
        // The served menu is fetched at this launch, not taken from an earlier test's.
        unnamed.RemoteConfig.cache.remove("kompascom_menu")
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val activity = launchFromLauncher()
        navHost(activity).childFragmentManager.fragmentFactory = OtherScreens()
        waitFor { unnamed.RemoteConfig.getMenu().isNotEmpty() }
        // getValue throws if the key is absent, so the menu must already have been fetched at this
        // point.
        val served = unnamed.RemoteConfig.cache.getValue("kompascom_menu")
        try {
            // The served JSON array gains one object: the closing bracket is stripped, and a
            // section with id 9 and type Lainnya but no items is appended before a new bracket.
            unnamed.RemoteConfig.cache["kompascom_menu"] = served.trimEnd().removeSuffix("]") + """,{"id":9,"type":"Lainnya"}]"""
            shadowOf(activity).clickMenuItem(R.id.indexToolbarMenuArticleMenu)
            shadowOf(Looper.getMainLooper()).idle()
            waitFor { menuEntry(activity, "Kolom") != null }
            val titles = rows(activity.findViewById<RecyclerView>(R.id.menuRecyclerView)!!).mapNotNull { it.findViewById<TextView>(R.id.menu_item_title)?.text?.toString() }
            // The titles equal those of the first test, so the itemless section adds no row and
            // the others still show.
            assertEquals(listOf("News", "Money", "Tekno", "Bola", "Konten Premium", "Lestari", "Kolom", "Play", "E-Paper"), titles)
        } finally {
            // Restored in finally, so a failed assertion does not leave the altered menu for later
            // tests.
            unnamed.RemoteConfig.cache["kompascom_menu"] = served
        }
    }

    @Test
    fun articleList_channelListsTheDayPickedAndOpensTheArticle() {
        val activity = openMenu()
        tap(activity, "News")
        val nav = navHost(activity).navController
        assertEquals(R.id.articleListFragment, nav.currentDestination?.id)
        // The list destination receives the channel chosen in the menu as its channel argument.
        assertEquals("news", nav.currentBackStackEntry?.arguments?.getString("channel"))

        // The reader picks 12 June 2025 in the header's calendar: that day's news, and the day before.
        val fragment = navHost(activity).childFragmentManager.primaryNavigationFragment as ArticleListFragment
        // Today's list comes first (the stand-in has nothing from today).
        waitFor {
            // Each poll moves the clock 100 ms, so delayed work in the view model can run while
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Waiting for data and for loading to end makes the first load finish before the date
            // changes, so its result cannot replace the picked day's list.
            fragment.viewModel.dataState.value != null && fragment.viewModel.loadingState.value == false
        }
        // Parsing uses the default time zone, so dateLong becomes that day's local midnight in
        // epoch milliseconds.
        fragment.viewModel.dateLong = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse("2025-06-12")!!.time
        // The list is requested for dateLong directly, without going through the header's calendar
        // views.
        fragment.viewModel.getArticleListByDate()
        waitFor { listTitles(activity).isNotEmpty() }
        assertEquals(listOf("Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum", "Kota yang Ramah Pejalan Kaki",
            "Banjir Rob Genangi Kawasan Pesisir Utara"), listTitles(activity))

        // The first row with an article title is clicked; rows without that view are skipped.
        rows(activity.findViewById<RecyclerView>(R.id.recyclerView)!!).first { it.findViewById<TextView>(R.id.forYouArticleListItemTitle) != null }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        // The detail destination receives the tapped article's guid.
        assertEquals("a-250612-01", nav.currentBackStackEntry?.arguments?.getString("guid"))
    }

    @Test
    fun kolom_menuKolomListsTheColumnsAndOpensOne() {
        val activity = openMenu()
        tap(activity, "Kolom")
        val nav = navHost(activity).navController
        assertEquals(R.id.kolomListFragment, nav.currentDestination?.id)
        // A local function, so each call lays the list out again before reading titles.
        fun titles() = rows(activity.findViewById<RecyclerView>(R.id.kolom_list_root_recycler_view)!!)
            .mapNotNull { it.findViewById<TextView>(R.id.forYouArticleListItemTitle)?.text?.toString() }
        waitFor { titles().isNotEmpty() }
        assertEquals(listOf("Kota yang Ramah Pejalan Kaki", "Literasi Digital Dimulai dari Rumah"), titles())

        rows(activity.findViewById<RecyclerView>(R.id.kolom_list_root_recycler_view)!!)
            .first { it.findViewById<TextView>(R.id.forYouArticleListItemTitle) != null }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertEquals("a-250611-04", nav.currentBackStackEntry?.arguments?.getString("guid"))
        // Opened from the column list, the detail also gets origin kolom.
        assertEquals("kolom", nav.currentBackStackEntry?.arguments?.getString("origin"))
    }

    @Test
    fun articleList_lestariPillarListsItsArticles() {
        val activity = openMenu()
        tap(activity, "Lestari")
        // Two taps: the first opens the submenu, the second a pillar inside it.
        tap(activity, "Penanganan Perubahan Iklim")
        val nav = navHost(activity).navController
        // The pillar's list is keyed by the channel argument shown here.
        assertEquals("lestari-13", nav.currentBackStackEntry?.arguments?.getString("channel"))
        waitFor { listTitles(activity).isNotEmpty() }
        assertEquals(listOf("Startup Lokal Rilis Aplikasi Pemantau Kualitas Udara", "Banjir Rob Genangi Kawasan Pesisir Utara",
            "Musim Kemarau Diprediksi Mundur, Petani Diminta Siaga"), listTitles(activity))
    }

    @Test
    fun articleList_premiumArticleAsksAReaderWithoutSubscriptionToSubscribe() {
        val activity = openMenu()
        tap(activity, "Konten Premium")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Premium rows are told apart by their big-item title view.
        fun premiumRows() = rows(list).filter { it.findViewById<TextView>(R.id.articleListBigItemTitle) != null }
        waitFor { premiumRows().isNotEmpty() }
        assertEquals(listOf("Startup Lokal Rilis Aplikasi Pemantau Kualitas Udara", "Bank Sentral Tahan Suku Bunga Acuan"),
            premiumRows().map { it.findViewById<TextView>(R.id.articleListBigItemTitle)!!.text.toString() })

        // The paywall is the dialog itself here, not a blank page.
        navHost(activity).childFragmentManager.fragmentFactory = FragmentFactory()
        premiumRows().first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Not logged in: the paywall, not the article.
        assertEquals(R.id.contentPaywallDialogFragment, navHost(activity).navController.currentDestination?.id)
        // The menu's list passes no paywall_id: the dialog shows paywall 0's texts, and its button opens the packages.
        val paywall = navHost(activity).childFragmentManager.fragments.filterIsInstance<ContentPaywallDialogFragment>().single()
        // The price fills in after the dialog opens, so it is awaited before the title is checked.
        waitFor { paywall.viewBind.tvPrice.text.isNotEmpty() }
        assertEquals("Konten Premium khusus untuk pelanggan", paywall.viewBind.tvTitle.text.toString())
        paywall.viewBind.btnJoin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The join button navigates on to the subscription destination.
        assertEquals(R.id.subscriptionFragment, navHost(activity).navController.currentDestination?.id)
    }

    /** The texts a Compose screen shows, read from its semantics. */
    private fun composeTexts(view: View): List<String> {
        // The fragment's view holds the Compose host as its first child, cast to RootForTest to
        // reach the semantics owner; the unmerged tree keeps each text node separate.
        val root = ((view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Depth-first, parent before children, so a node's own texts come before its children's;
        // the take(3) check below relies on this order.
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
        return walk(root)
    }

    @Test
    fun ePaper_menuEPaperListsTheEditionsOnTheDevice() {
        // An edition downloaded earlier, named after its publisher, beside a file that is no PDF.
        val folder = java.io.File(RuntimeEnvironment.getApplication().filesDir, "E-Paper").apply { mkdirs() }
        folder.resolve("Kompas-notes.txt").writeText("not an edition")
        // A small one-page PDF, set beside the .txt file that the screen must leave out.
        folder.resolve("Kontan-2026-08-11.pdf").writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n" +
                "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n" +
                "trailer<</Root 1 0 R>>\n%%EOF\n")
        val activity = openMenu()
        tap(activity, "E-Paper")
        val nav = navHost(activity).navController
        assertEquals(R.id.ePaperIndexFragment, nav.currentDestination?.id)
        // Read once the E-Paper destination is current; the same view is measured on every pass of
        // the wait below.
        val screen = navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        // Compose draws on frames, so the clock moves on while waiting.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Each pass measures and lays out at 1080 by 1920, so Compose has a size before its
            // semantics are read.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 1080, 1920)
            "Kontan-2026-08-11.pdf" in composeTexts(screen)
        }
        // The publishers' filter: the sample edition's publisher, then all.
        assertEquals(listOf("Example Business", "Example Daily", "Semua"), composeTexts(screen).take(3))
        assertTrue("Kontan-2026-08-11.pdf" in composeTexts(screen))
        assertTrue("Kompas-notes.txt" !in composeTexts(screen))
    }

    /** The nodes of a Compose screen laid out at phone size, once its frames have run. */
    private fun semanticsNodes(view: View): List<SemanticsNode> {
        // Each call moves the clock, then measures and lays out, so it reads the latest frame; the
        // walk below lists every node before its children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return walk(((view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The innermost clickable node whose content holds [what] as text or description. */
    private fun clickableWith(view: View, what: String): SemanticsNode? = semanticsNodes(view).lastOrNull { node ->
        fun holds(n: SemanticsNode): Boolean = (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(what) || n.children.any { holds(it) }
        // A node matches if it has OnClick and it or any descendant holds the text. lastOrNull
        // over the parent-first list picks the deepest match, since descendants follow their
        // ancestors.
        SemanticsActions.OnClick in node.config && holds(node)
    }

    @Test
    fun ePaper_anEditionIsDownloadedAndOpensInTheViewer() {
        val activity = openMenu()
        tap(activity, "E-Paper")
        val nav = navHost(activity).navController
        val screen = navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        // The sample edition's download button fetches the edition from the stand-in.
        waitFor { clickableWith(screen, "Download") != null }
        // The OnClick action is invoked straight from the semantics config; !! fails the test if
        // the node has no action.
        clickableWith(screen, "Download")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The downloaded edition is saved as testing_apps.pdf in the E-Paper folder under
        // filesDir.
        val file = java.io.File(RuntimeEnvironment.getApplication().filesDir, "E-Paper/testing_apps.pdf")
        // Both the file on disk and the button's change to Downloaded are awaited.
        waitFor { file.exists() && clickableWith(screen, "Downloaded") != null }
        assertTrue(file.readText().startsWith("%PDF-1.4"))

        // Back on the E-Paper screen, the downloaded edition is listed and opens in the viewer.
        nav.popBackStack()
        tap(activity, "E-Paper")
        // The view is fetched again because the index screen was rebuilt.
        val index = navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor { clickableWith(index, "testing_apps.pdf") != null }
        clickableWith(index, "testing_apps.pdf")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ePaperViewerFragment, nav.currentDestination?.id)
        // The viewer gets the file as a file Uri string under fileUri.
        assertEquals(android.net.Uri.fromFile(file).toString(), nav.currentBackStackEntry?.arguments?.getString("fileUri"))
        // The viewer's page indicator stays hidden until a page is tapped (Robolectric's
        // PdfRenderer reads no pages, so none is there to tap).
        val viewer = navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        // A node with CollectionInfo means the viewer's list has been composed, so the check below
        // cannot pass just because nothing is drawn yet.
        waitFor { semanticsNodes(viewer).any { SemanticsProperties.CollectionInfo in it.config } }
        assertTrue(composeTexts(viewer).none { it.startsWith("1 / ") })
    }
}
