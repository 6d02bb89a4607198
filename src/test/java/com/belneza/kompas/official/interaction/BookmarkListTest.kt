/*
 * Tests the reader's bookmark and like lists. Some tests call BookmarkViewModel directly; others
 * open the interaction screen from the launcher or through navigation. Objects come from Koin's
 * GlobalContext. Bookmarks are made through ArticleInteractionViewModel.addBookmark, the same call
 * the article screen uses. Logging in is faked by setting AppPreferences, except in one test that
 * goes through LoginFragment. Each test starts a local ApiServer and empties the device bookmark
 * table before and after it, so that saves from one test do not appear in the next. The assertions
 * check the ListItem rows that come out: LoginPromptItem, ArticleListItem2, EmptyStateItem and
 * LoadMoreItem.
 */
package com.belneza.kompas.official.interaction

import com.belneza.kompas.official.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragmentDirections
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.login.LoginFragment
import androidx.core.os.bundleOf
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.belneza.kompas.official.firebase.NotifActionReceiver
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AnalyticData
import unnamed.AppPreferences
import unnamed.ArticleInteractionViewModel
import unnamed.ArticleListItem2
import unnamed.BookmarkDatabase
import unnamed.BookmarkViewModel
import unnamed.EmptyStateItem
import unnamed.ListItem
import unnamed.LoadMoreItem
import unnamed.LoginPromptItem
import unnamed.RestClient
import unnamed.UserProfile

/**
 * The reader's bookmarked and liked articles, as the list's view model builds them from the
 * device and the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkListTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // The property name is taken from RestClient.BASE_URL_PROPERTY itself.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        clearDeviceBookmarks()
    }

    /** The bookmark table outlives a test; each starts and ends with it empty. */
    private fun clearDeviceBookmarks() {
        val store = GlobalContext.get().get<BookmarkDatabase>()
        // Deletes every guid that the table reports, one at a time.
        store.getBookmarkGuids().forEach { store.deleteBookmark(it) }
    }

    @After
    fun stopServer() {
        clearDeviceBookmarks()
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun awaitMain(done: () -> Boolean) {
        // The assert checks the condition again after waitFor, so a condition that is still false
        // fails with "timed out".
        waitFor(done)
        assertTrue("timed out", done())
    }

    private fun logIn() {
        // Only the stored preferences change; no login request is made.
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-9")
    }

    /** Bookmarks [guids] on the article screen's view model, as its saveArticle does (title, date and image set). */
    private fun bookmark(vararg guids: String) {
        val article = GlobalContext.get().get<ArticleInteractionViewModel>()
        guids.forEachIndexed { i, guid ->
            article.bookmarkState.value = false
            article.addBookmark(AnalyticData().apply {
                this.guid = guid
                title = "Artikel $guid"
                channel = "money"
                imageUrl = "http://127.0.0.1/stub/img/$guid.jpg"
                // Adding the index gives each bookmark a distinct publish time: the third guid is
                // 2 ms after the first.
                publishDate = 1749719400000L + i
            })
            // Waits for each save before starting the next one, so that saves do not overlap.
            awaitMain { article.isBookmarked.value == true }
        }
    }

    private fun list(): BookmarkViewModel = GlobalContext.get().get()

    /**
     * A null list gives no guids, and only article rows count.
     */
    private fun guids(items: List<ListItem>?) = items.orEmpty().filterIsInstance<ArticleListItem2>().map { it.guid }

    /** Lays the whole list out at once and gives the views showing this text. */
    private fun RecyclerView.showing(text: String): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20_000)
        val found = ArrayList<View>()
        (0 until childCount).forEach { getChildAt(it).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT) }
        return found
    }

    /**
     * From the launcher (onboarding done) to the home screen, its "Untukmu" menu item, and the For
     * You feed's "Baca Nanti" row, which opens the reader's bookmarks.
     */
    private fun openBookmarkScreenFromForYou(): RecyclerView {
        // commit() writes the preference synchronously, before the launch intent is resolved.
        AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        // Builds the launcher's activity, runs its posted work and follows each activity it starts
        // in turn, until one starts no other; that last one must be MainActivity.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val main = activity as MainActivity
        val home = main.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // The "Untukmu" item shows once the home list has loaded.
        awaitMain { home.showing("Untukmu").isNotEmpty() }
        home.showing("Untukmu").first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val feed = main.findViewById<RecyclerView>(R.id.forYouRecyclerView)!!
        awaitMain { feed.showing("Baca Nanti").isNotEmpty() }
        feed.findContainingItemView(feed.showing("Baca Nanti").first())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast fails if the "Baca Nanti" row did not navigate to InteractionFragment.
        val screen = navHost.childFragmentManager.primaryNavigationFragment as InteractionFragment
        return screen.requireView().findViewById<RecyclerView>(R.id.interactionRootRecyclerView)!!
    }

    private fun titles(list: RecyclerView): List<String> {
        // measure(0, 0) measures with UNSPECIFIED specs, and the layout is a phone-sized 1080 by
        // 1920, so only the rows that fit are read; rows without an articleItemTitle, such as the
        // prompt or loading rows, are dropped by mapNotNull.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.articleItemTitle)?.text?.toString() }
    }

    @Test
    fun bookmarkList_articleBookmarkedByTheReaderIsListed() {
        logIn()
        bookmark("a-250612-02")

        val list = openBookmarkScreenFromForYou()

        awaitMain { titles(list).isNotEmpty() }
        // The shown title is the server's title for this guid, not the "Artikel a-250612-02" saved
        // with the bookmark, so the rows are filled from the API.
        assertEquals(listOf("Harga Cabai Turun di Sejumlah Pasar Menjelang Panen Raya"), titles(list))

        // Tapping the row opens the article.
        list.getChildAt(0).performClick()
        val nav = NavHostFragment.findNavController(list.findFragment())
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertEquals("a-250612-02", nav.currentBackStackEntry?.arguments?.getString("guid"))
    }

    @Test
    fun likeList_articleLikedByTheReaderIsListed() {
        logIn()
        val article = GlobalContext.get().get<ArticleInteractionViewModel>()
        // Records the like as the article screen would, then waits until isLiked reflects it.
        article.updateLikeState(true, AnalyticData().apply {
            guid = "a-250612-01"
            title = "Artikel"
            channel = "news"
            publishDate = 1749719400000L
        })
        awaitMain { article.isLiked.value == true }
        // Built directly rather than from the launcher, and not made visible; only its navigation
        // is used.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The action of the snackbar that follows a like on the article screen.
        navHost.navController.navigate(DetailFragmentDirections.navigateToInteraction("like"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as InteractionFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.interactionRootRecyclerView)!!

        awaitMain { titles(list).isNotEmpty() }
        // As with bookmarks, the shown title comes from the server, not from the "Artikel" title
        // passed with the like.
        assertEquals(listOf("Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum"), titles(list))
    }

    @Test
    fun likeList_aReaderWhoLogsInFromItSeesTheirLikes() {
        // A like of Rina's account (id 101), made on another device.
        (URL(server.baseUrl() + "2021/reaction/like/add?kmps_usrid=101&guid=a-250612-01").openConnection() as HttpURLConnection)
            .run { requestMethod = "POST"; doOutput = true; outputStream.close(); assertEquals(200, responseCode) }
        val activity = launchFromLauncher()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        nav.navigate(DetailFragmentDirections.navigateToInteraction("like"))
        shadowOf(Looper.getMainLooper()).idle()
        fun list() = (navHost.childFragmentManager.primaryNavigationFragment as InteractionFragment).requireView().findViewById<RecyclerView>(R.id.interactionRootRecyclerView)!!
        // Logged out, the list has no likes to show.
        awaitMain { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        assertEquals(emptyList<String>(), titles(list()))

        // The login, as the list's login row opens it.
        nav.navigate(R.id.navigateToLogin, bundleOf("hideNavbar" to true, "fromPage" to "Interaction like page"))
        shadowOf(Looper.getMainLooper()).idle()
        val login = navHost.childFragmentManager.primaryNavigationFragment as LoginFragment
        // The same input and button are used twice, first with the email and then with the
        // password, so the login screen takes them in two steps.
        login.binding.inputLayout.editText!!.setText("rina@mail.example")
        login.binding.buttonLoginEmail.performClick()
        login.binding.inputLayout.editText!!.setText("rahasia123")
        login.binding.buttonLoginEmail.performClick()
        // Waits for the return to the interaction screen and for rows to appear; the liked article
        // made for id 101 must then be listed.
        awaitMain { nav.currentDestination?.id == R.id.interactionFragment && titles(list()).isNotEmpty() }
        assertEquals(listOf("Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum"), titles(list()))
    }

    @Test
    fun bookmarkList_readerNotLoggedInSeesTheLoginPromptThenTheDeviceBookmarks() {
        bookmark("a-250612-01", "a-250612-02")
        val model = list()

        // The rows are read right after the call without any wait.
        model.loadLocalBookmarks()

        val items = model.bookmarkListView.value!!
        // Logged out, the first row is the login prompt, and both device bookmarks follow in any
        // order.
        assertTrue(items.first() is LoginPromptItem)
        assertEquals(setOf("a-250612-01", "a-250612-02"), guids(items).toSet())
        assertEquals(false, model.loadingStateView.value)
    }

    @Test
    fun bookmarkList_articleSavedWithAPushNotificationsBookmarkActionIsListed() {
        val context = RuntimeEnvironment.getApplication()
        // Sends the broadcast that a notification's bookmark action would send; idling the main
        // looper delivers it to NotifActionReceiver.
        context.sendBroadcast(Intent(context, NotifActionReceiver::class.java)
            .putExtra("action", "bookmark").putExtra("guid", "a-250612-03").putExtra("channel", "news")
            .putExtra("title", "Artikel dari notifikasi").putExtra("thumb", "http://127.0.0.1/stub/img/a.jpg"))
        shadowOf(Looper.getMainLooper()).idle()
        val model = list()

        model.loadLocalBookmarks()

        assertEquals(listOf("a-250612-03"), guids(model.bookmarkListView.value))
    }

    @Test
    fun bookmarkList_noBookmarksShowsTheEmptyRow() {
        val model = list()

        model.loadLocalBookmarks()

        // The whole list must equal a single EmptyStateItem().
        assertEquals(listOf(EmptyStateItem()), model.bookmarkListView.value)
    }

    @Test
    fun bookmarkList_laterPagesAreInsertedBeforeTheLoadingRowAndTheLastPageDropsIt() {
        bookmark("a-250612-01", "a-250612-02", "a-250612-03", "a-250612-04", "a-250611-01", "a-250611-02")
        logIn()
        val model = list()
        var synced = false
        // Uploads the device guids so that the server holds all six bookmarks; only the success
        // callback is used, so a failed sync ends in "timed out".
        model.bookmarkStore.syncBookmarks(ArrayList(model.database.getBookmarkGuids()), { synced = true }, { })
        awaitMain { synced }

        model.loadRemoteBookmarks()
        awaitMain { model.loadingState.value == false }
        // Six rows ending in a LoadMoreItem means at most five articles, so the first page did not
        // hold all six bookmarks.
        assertEquals(6, model.bookmarkList.value!!.size)
        assertTrue(model.bookmarkList.value!!.last() is LoadMoreItem)

        // Set to true by hand so that the wait below ends only once this second load sets it back
        // to false.
        model.loadingState.value = true
        model.loadRemoteBookmarks()
        awaitMain { model.loadingState.value == false }
        // All six distinct guids are now present and the loading row is gone, so the later page
        // was appended and the last page dropped the row.
        assertEquals(6, guids(model.bookmarkList.value).toSet().size)
        assertTrue(model.bookmarkList.value!!.none { it is LoadMoreItem })
    }

    @Test
    fun bookmarkList_scrollingToTheEndOfTheScreenLoadsTheNextPage() {
        bookmark("a-250612-01", "a-250612-02", "a-250612-03", "a-250612-04", "a-250611-01", "a-250611-02")
        logIn()
        val list = openBookmarkScreenFromForYou()
        val rows = list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>
        // Waits for the first page and its trailing loading row.
        awaitMain { rows.currentList.lastOrNull() is LoadMoreItem }

        // The loading row comes into view; the screen asks for the next page a second later.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass lays the list out so that the loading row comes into view and advances the
        // main looper's clock by 200 ms. The loop runs until the loading row is gone or 10 seconds
        // pass.
        while (rows.currentList.any { it is LoadMoreItem } && System.currentTimeMillis() < deadline) {
            list.layOut()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals(6, guids(rows.currentList.filterIsInstance<ListItem>()).toSet().size)
        assertTrue(rows.currentList.none { it is LoadMoreItem })
    }

    @Test
    fun bookmarkList_aFailedRequestFallsBackToTheDeviceBookmarks() {
        bookmark("a-250612-01")
        logIn()
        val model = list()
        // Stopping the server before the remote load makes its request fail.
        server.stop()

        model.loadRemoteBookmarks()
        awaitMain { model.loadingState.value == false }

        // The failed request leaves the single device bookmark as the list.
        assertEquals(listOf("a-250612-01"), guids(model.bookmarkList.value))
    }
}
