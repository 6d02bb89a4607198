/*
 * Drives the older screens with Robolectric: splash, settings with login and registration, about,
 * YouTube, VIK, share dialog, comments, video, topic list, reader, search, push handling and push
 * token upload. Each screen is built from the intent its caller would build, and the test checks
 * its views or the next activity it starts. All tests share one ApiServer held in the companion,
 * and pointAtServer rewrites the base-URL property before each test. Tests that load content first
 * call connectedByName so the connectivity checks see typed networks. Asynchronous results are
 * awaited with waitFor, and delayed steps are reached by advancing the main looper's clock.
 */
package com.belneza.kompas.official.legacy

import android.os.Looper
import android.view.View
import android.preference.ListPreference
import android.preference.SwitchPreference
import android.preference.PreferenceCategory
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLog
import android.util.Log
import com.belneza.kompas.official.services.KompasFirebaseInstanceIDService
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.belneza.kompas.official.YoutubeActivity
import com.belneza.kompas.official.DetailCommentActivity
import com.belneza.kompas.official.VideoActivity
import android.widget.VideoView
import com.belneza.kompas.official.components.AuthLocal
import androidx.recyclerview.widget.RecyclerView
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.RuntimeEnvironment
import com.belneza.kompas.official.KompasSplashScreenActivity
import com.belneza.kompas.official.LoginActivity
import com.belneza.kompas.official.RegisterActivity
import com.belneza.kompas.official.SettingsActivity
import com.belneza.kompas.official.MainTopicActivity
import com.belneza.kompas.official.SearchActivity
import com.belneza.kompas.official.DetailPageActivityViewPager
import com.belneza.kompas.official.DetailPushActivity
import com.belneza.kompas.official.services.KompasFirebaseMessagingService as LegacyPushService
import com.google.firebase.messaging.RemoteMessage
import android.app.NotificationManager
import com.belneza.kompas.official.components.Session
import com.belneza.kompas.official.interfaces.IShareDialog
import com.belneza.kompas.official.views.dialogs.ShareDialog
import com.belneza.kompas.official.views.fragments.SettingsFragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient
import java.time.Duration
import android.webkit.WebView
import android.widget.Button
import androidx.core.graphics.ColorUtils
import com.belneza.kompas.official.AboutUsActivity
import com.belneza.kompas.official.VikActivity
import org.junit.Assert.assertTrue
import java.net.URL
import com.google.gson.JsonParser

/**
 * The legacy generation's screens, each opened by the intent its callers build, against
 * the API stand-in. The legacy clients take their base URL once, so all these tests share one server.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyScreensTest {

    companion object {
        /**
         * Started on first access and reused for the rest of the run, so its address stays the
         * same for clients that keep the first base URL they read.
         */
        val server: ApiServer by lazy { ApiServer.start(0) }
    }

    @Before
    fun pointAtServer() {
        // Set again before every test because other test classes clear this property in their
        // teardown.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    /** The splash shows the campaign that runs now, then opens the main screen. */
    @Test
    fun legacySplashShowsTheRunningCampaignThenOpensMain() {
        val splash = Robolectric.buildActivity(KompasSplashScreenActivity::class.java).setup().get()
        // The campaign background turns visible only once the campaign has loaded, so the test
        // waits for it before asserting.
        waitFor { splash.findViewById<View>(R.id.bg_splash)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.bg_splash)!!.visibility)
        // While the campaign shows, the default splash image stays hidden.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.img_splash_original)!!.visibility)

        // Moves the main looper's clock forward 2 seconds so the delayed start of the main screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** Once the tag container has loaded, the splash still opens the main screen only once. */
    @Test
    fun legacySplashOpensTheMainScreenOnce() {
        val splash = Robolectric.buildActivity(KompasSplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // nextStartedActivity removes the entry it returns, so the next call sees only starts that
        // happened after it.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A second entry would mean the main screen had been started twice.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    /** The legacy settings store the chosen text size and the notification switch in the session, and sign the reader out. */
    @Test
    fun legacySettingsStoreFontSizeAndNotificationsAndSignOut() {
        // Signed in before the screen is built, so the account category is built with the logout
        // row.
        AuthLocal(RuntimeEnvironment.getApplication()).setLoginStatus(true)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings screen uses the platform's deprecated fragment manager and preference
        // classes, hence the suppressions.
        @Suppress("DEPRECATION")
        val fragment = settings.fragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        val session = Session(settings)
        @Suppress("DEPRECATION")
        val account = fragment.findPreference("prefAccount") as PreferenceCategory
        // Reads the category again on every call, so it reflects rows swapped in after sign-out.
        fun rows() = (0 until account.preferenceCount).map { account.getPreference(it).title.toString() }
        assertEquals(listOf("Keluar"), rows())

        @Suppress("DEPRECATION")
        val fontSize = fragment.findPreference("fontSize") as ListPreference
        val normal = session.contentSize
        // The listener is called directly with the stored value "besar", just as the list would on
        // a choice, with no UI click.
        fontSize.onPreferenceChangeListener.onPreferenceChange(fontSize, "besar")
        // Choosing large adds 8 to the stored size: for example, a normal size of 16 becomes 24.
        // The tolerance absorbs float rounding.
        assertEquals(normal + 8, session.contentSize, 0.01f)
        // The listener is called directly, so the summary changes only if the listener sets it
        // itself.
        assertEquals("Besar", fontSize.summary)

        @Suppress("DEPRECATION")
        val notif = fragment.findPreference("notif") as SwitchPreference
        val before = notif.isChecked
        // Flips whatever the current state is, so the test holds whichever way the switch starts.
        notif.onPreferenceChangeListener.onPreferenceChange(notif, !before)
        assertEquals(!before, session.notif)
        // As with the summary, the switch moves only because the listener updates it, since
        // calling the listener does not apply the value.
        assertEquals(!before, notif.isChecked)

        @Suppress("DEPRECATION")
        val logout = fragment.findPreference("logout")
        // Signing out shows a toast and rebuilds the account category, where the logout row is
        // replaced by the login row.
        logout.onPreferenceClickListener.onPreferenceClick(logout)
        assertEquals("You have been logged out", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Masuk"), rows())
    }

    /** From the settings' login row a reader registers on the legacy single sign-on, signs in with that account and is kept in the session. */
    @Test
    fun legacyRegisterThenLoginKeepsTheSignedInReader() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        val fragment = settings.fragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        @Suppress("DEPRECATION")
        val loginRow = fragment.findPreference("login")
        loginRow.onPreferenceClickListener.onPreferenceClick(loginRow)
        // The intent the settings screen started is used to build the login screen, so the test
        // follows the real navigation.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        login.findViewById<View>(R.id.btnRegisterNow)!!.performClick()
        // The register screen is likewise built from the intent the login screen started.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        register.findViewById<EditText>(R.id.edit_first_name)!!.setText("Dewi")
        register.findViewById<EditText>(R.id.edit_last_name)!!.setText("Lestari")
        register.findViewById<EditText>(R.id.edit_email)!!.setText("dewi@mail.example")
        register.findViewById<EditText>(R.id.edit_password)!!.setText("rahasia456")
        // The repeat field matches the password, so registration is not rejected locally.
        register.findViewById<EditText>(R.id.edit_repeat_password)!!.setText("rahasia456")
        register.findViewById<View>(R.id.btnRegister)!!.performClick()
        // The register screen finishing is what marks the account as created on the server.
        waitFor { register.isFinishing }
        assertEquals(true, register.isFinishing)

        // Signs in on the same login screen that opened registration, using the account just
        // created.
        login.findViewById<EditText>(R.id.edit_email)!!.setText("dewi@mail.example")
        login.findViewById<EditText>(R.id.edit_password)!!.setText("rahasia456")
        val button = login.findViewById<Button>(R.id.btnLogin)!!
        // The button's text must reach a contrast ratio of at least 4.5 against its tint in its
        // current state, the WCAG threshold for normal text. The fallback color 0 applies when the
        // tint list has no entry for that state.
        assertTrue(ColorUtils.calculateContrast(button.currentTextColor, button.backgroundTintList!!.getColorForState(button.drawableState, 0)) >= 4.5)
        button.performClick()
        // A Session on the login screen's context reads the values the sign-in stored.
        val session = Session(login)
        waitFor { login.isFinishing }
        assertEquals("Dewi Lestari", session.activeUserName)
        assertEquals("dewi@mail.example", session.activeUserEmail)
        assertEquals("kompasid", session.loginType)
        // After signing in, the login screen opens settings itself instead of only finishing.
        val back = shadowOf(login).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, back.component!!.className)
        // The settings it returns to see the signed-in reader: the login row makes way for the logout row.
        val signedIn = Robolectric.buildActivity(SettingsActivity::class.java, back).setup().get()
        // Idled so the settings fragment is attached before its preferences are read.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        val account = signedIn.fragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        @Suppress("DEPRECATION")
        assertEquals(null, account.findPreference("login"))
    }

    /** The legacy about screen, opened from the settings' about row, names the app's version. */
    @Test
    fun legacyAboutNamesTheAppVersion() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        val fragment = settings.fragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        @Suppress("DEPRECATION")
        val aboutRow = fragment.findPreference("aboutUs")
        aboutRow.onPreferenceClickListener.onPreferenceClick(aboutRow)
        // The about screen is built from the intent the about row started.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The version line combines the word "Versi" with the app's version name.
        assertEquals("Versi 9.8.4", about.findViewById<TextView>(R.id.about_kompas_apps_version)!!.text.toString())
    }

    /** The legacy YouTube screen hands the player the video its intent names. */
    @Test
    fun legacyYoutubePlayerLoadsTheIntentsVideo() {
        // The extras use the keys the YouTube screen reads: the video id and a title.
        val intent = Intent(RuntimeEnvironment.getApplication(), YoutubeActivity::class.java)
            .putExtra("youtube_id", "dQw4w9WgXcQ").putExtra("youtube_title", "Banjir Jakarta")
        val player = Robolectric.buildActivity(YoutubeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = player.findViewById<ViewGroup>(R.id.youtube_view)!!
        // In this test setup the player view's first child names the id it was handed.
        assertEquals("YouTube dQw4w9WgXcQ", (view.getChildAt(0) as TextView).text.toString())
    }

    /** The legacy VIK screen loads its page from the stand-in, through the legacy clients' base-URL setting. */
    @Test
    fun legacyVikLoadsItsPageFromTheStandIn() {
        val vik = Robolectric.buildActivity(VikActivity::class.java).setup().get()
        // No idling is needed: the page URL is loaded while the screen is set up, and the shadow
        // records the last URL loaded.
        val page = shadowOf(vik.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl
        assertEquals(server.baseUrl(), page)
        // Fetches that same address over real HTTP to check that the server answers it with the
        // VIK page.
        assertTrue(URL(page).readText().contains("<title>VIK</title>"))
    }

    /** The legacy reader's share dialog lists the apps, each with its icon, and hands the chosen one to its listener. */
    @Test
    fun legacyShareDialogHandsOnTheChosenApp() {
        val host = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        var chosen: String? = null
        val dialog = ShareDialog(host)
        // Text and listener are set before show, so the chosen row reaches the listener.
        dialog.shareText = "Bagikan"
        dialog.shareListener = IShareDialog { chosen = it }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<ListView>(R.id.share_list)!!
        // The dialog lists exactly 7 share targets.
        assertEquals(7, list.adapter.count)
        // Each row is inflated fresh by passing no convert view; the first compound drawable is
        // the icon at the text's start.
        val icons = (0 until 7).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.share_list_item_text)!!.compoundDrawables[0] }
        assertTrue(icons.all { it != null })
        // Clicking position 3, with id 3, must pass that row's name to the listener and close the
        // dialog.
        list.performItemClick(list.adapter.getView(3, null, list), 3, 3)
        assertEquals("WhatsApp", chosen)
        assertEquals(false, dialog.isShowing)
    }

    /** The legacy reader's comments: the article's comments come from the stand-in; a signed-in reader's like counts and their post shows on top and is kept by the server. */
    @Test
    fun legacyCommentsListAndPostOnTheArticle() {
        val app = RuntimeEnvironment.getApplication()
        // Registers typed networks first, or the screen's connectivity check would stop it from
        // loading comments.
        connectedByName()
        AuthLocal(app).setLoginStatus(true)
        // A signed-in reader with an email is what lets the like and the post go through.
        Session(app).activeUserEmail = "rina@mail.example"
        // The "new_comments" list starts empty, so every comment shown comes from the server.
        val intent = Intent(app, DetailCommentActivity::class.java).putExtra("kanal", "news")
            .putExtra("link", "https://news.example/read/2025/06/12/a-250612-01/pemerintah-siapkan-skema-baru-subsidi-transportasi-umum")
            .putExtra("title", "Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum").putExtra("guid", "a-250612-01")
            .putStringArrayListExtra("new_comments", ArrayList())
        // Out of touch mode the window's first layout focuses the first focusable view, and a row's like button that
        // gains focus likes the comment; the field takes focus before the window shows, as the rows may be there by then.
        val controller = Robolectric.buildActivity(DetailCommentActivity::class.java, intent).create().start().postCreate(null)
        controller.get().findViewById<EditText>(R.id.etComment)!!.requestFocus()
        val comments = controller.resume().visible().topActivityResumed(true).get()
        val list = comments.findViewById<RecyclerView>(R.id.rvComments)!!
        // Waits for both the adapter's items and laid-out rows, since the row views are read
        // directly.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        assertEquals("Yusuf Hakim", list.getChildAt(0).findViewById<TextView>(R.id.comment_username)!!.text.toString())
        // The like count is shown in parentheses; the like below raises it from 7 to 8.
        assertEquals("(7)", list.getChildAt(0).findViewById<TextView>(R.id.total_like)!!.text.toString())
        // The timestamp shows the comment's date as day, short month and year.
        assertEquals(true, list.getChildAt(0).findViewById<TextView>(R.id.comment_timestamp)!!.text.contains("12 Jun 2025"))
        list.getChildAt(0).findViewById<View>(R.id.like_img)!!.performClick()
        waitFor { list.getChildAt(0).findViewById<TextView>(R.id.total_like)!!.text.contains("8") }
        assertEquals(true, list.getChildAt(0).findViewById<TextView>(R.id.total_like)!!.text.contains("8"))

        comments.findViewById<EditText>(R.id.etComment)!!.setText("Halte juga perlu atap.")
        comments.findViewById<View>(R.id.btnSendComment)!!.performClick()
        // The new post must be on top and the list must still hold more than it, so the earlier
        // comments were kept rather than replaced.
        waitFor { list.adapter!!.itemCount > 1 && list.getChildAt(0).findViewById<TextView>(R.id.comment_text)!!.text.toString() == "Halte juga perlu atap." }
        assertEquals("Halte juga perlu atap.", list.getChildAt(0).findViewById<TextView>(R.id.comment_text)!!.text.toString())

        // A second screen built from the same intent starts with an empty local list, so the post
        // found on top there must come from the server.
        val again = Robolectric.buildActivity(DetailCommentActivity::class.java, intent).setup().get()
        val stored = again.findViewById<RecyclerView>(R.id.rvComments)!!
        waitFor { stored.childCount > 1 }
        assertEquals("Halte juga perlu atap.", stored.getChildAt(0).findViewById<TextView>(R.id.comment_text)!!.text.toString())
    }

    /** The legacy reader's comments: a reader's post goes on top of the article's comments, and the comment already there stays listed below it. */
    @Test
    fun legacyCommentPostKeepsTheEarlierComments() {
        val app = RuntimeEnvironment.getApplication()
        connectedByName()
        AuthLocal(app).setLoginStatus(true)
        Session(app).activeUserEmail = "rina@mail.example"
        val intent = Intent(app, DetailCommentActivity::class.java).putExtra("kanal", "news")
            .putExtra("link", "https://news.example/read/2025/06/12/a-250612-04/timnas-u-23-tekuk-lawan")
            .putExtra("title", "Timnas U-23 Tekuk Lawan 2-1 di Laga Uji Coba").putExtra("guid", "a-250612-04")
            .putStringArrayListExtra("new_comments", ArrayList())
        // The same focus step as in the previous test keeps a focused like button from liking a
        // comment by itself.
        val controller = Robolectric.buildActivity(DetailCommentActivity::class.java, intent).create().start().postCreate(null)
        controller.get().findViewById<EditText>(R.id.etComment)!!.requestFocus()
        val comments = controller.resume().visible().topActivityResumed(true).get()
        val list = comments.findViewById<RecyclerView>(R.id.rvComments)!!
        waitFor { list.childCount > 0 }
        comments.findViewById<EditText>(R.id.etComment)!!.setText("Gol yang indah.")
        comments.findViewById<View>(R.id.btnSendComment)!!.performClick()
        // More than one row means both the new post and the existing comment are shown.
        waitFor { list.childCount > 1 }
        assertEquals("Gol yang indah.", list.getChildAt(0).findViewById<TextView>(R.id.comment_text)!!.text.toString())
        // The safe calls turn a missing second row into a mismatch against null instead of an
        // exception.
        assertEquals("Sundulan di menit akhir itu keren sekali!", list.getChildAt(1)?.findViewById<TextView>(R.id.comment_text)?.text?.toString())
    }

    /** The legacy player: the video screen plays the intent's url under its caption and shares the article's link. */
    @Test
    fun legacyVideoPlayerPlaysTheIntentsVideo() {
        // The video address points at the shared server, so the player is given a URL it can
        // reach.
        val url = server.baseUrl() + "stub/video/banjir.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java).putExtra("url", url)
            .putExtra("caption", "Banjir di Jakarta Timur").putExtra("title", "Banjir Jakarta")
            .putExtra("link", "https://news.example/read/2025/06/12/banjir").putExtra("kanal", "Video News").putExtra("guid", "v|news")
        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        assertEquals("Banjir di Jakarta Timur", player.findViewById<TextView>(R.id.caption)!!.text.toString())
        // The VideoView is created at runtime as the first child of the video container.
        val video = player.findViewById<ViewGroup>(R.id.video)!!.getChildAt(0) as VideoView
        // The shadow records the URI handed to the VideoView, which must be the intent's url
        // unchanged.
        assertEquals(url, shadowOf(video).videoURIString)

        player.findViewById<View>(R.id.button_share)!!.performClick()
        // Sharing starts a chooser; the actual share intent is wrapped inside it as EXTRA_INTENT.
        val chooser = shadowOf(player).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // What gets shared is the article link, not the video url.
        assertEquals("https://news.example/read/2025/06/12/banjir", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A topic opened from the legacy topic index lists the topic's articles from the stand-in; a row opens the reader. */
    @Test
    fun legacyTopicListShowsTheTopicsArticles() {
        val app = RuntimeEnvironment.getApplication()
        connectedByName()
        // The session's last kanal is set before the screen opens, as the reader test below also
        // does.
        Session(app).lastKanal = 28
        val intent = Intent(app, MainTopicActivity::class.java).putExtra("link", "topik/cuaca").putExtra("guid", "topik/cuaca")
            .putExtra("kanal", "Topik Pilihan").putExtra("maintopic_header", "")
        val topic = Robolectric.buildActivity(MainTopicActivity::class.java, intent).setup().get()
        // Moves the clock forward so the topic list's delayed loading can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val list = topic.findViewById<RecyclerView>(R.id.activity_main_topic_list)!!
        // Row 0 is the list's ad slot; the articles follow it.
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // RecyclerView creates holders only for visible rows, so the test scrolls to position 1
        // and waits for its holder.
        list.scrollToPosition(1)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Banjir Rob Genangi Kawasan Pesisir Utara", row.findViewById<TextView>(R.id.topikpilihan_index_page_title)!!.text.toString())
        row.performClick()
        // A tapped row opens the pager reader.
        assertEquals(DetailPageActivityViewPager::class.java.name, shadowOf(topic).nextStartedActivity.component!!.className)
    }

    /** The legacy reader fetches the chosen article from the stand-in and shows its title and paragraphs. */
    @Test
    fun legacyReaderShowsTheChosenArticle() {
        val app = RuntimeEnvironment.getApplication()
        connectedByName()
        Session(app).lastKanal = 28
        // The "list" extra carries the pager's articles as a JSON array string; here it has a
        // single entry matching the "guid" extra.
        val intent = Intent(app, DetailPageActivityViewPager::class.java).putExtra("kanal", "news").putExtra("guid", "a-250612-01")
            .putExtra("list", "[{\"guid\":\"a-250612-01\",\"title\":\"Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum\"}]")
        val reader = Robolectric.buildActivity(DetailPageActivityViewPager::class.java, intent).setup().get()
        // The title is filled in after the article arrives, so the test waits until it is not
        // empty.
        waitFor { reader.findViewById<TextView>(R.id.detail_title)?.text?.isNotEmpty() == true }
        assertEquals("Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum", reader.findViewById<TextView>(R.id.detail_title)!!.text.toString())
    }

    /** A column (kanal 32) opens in the legacy reader from its list item, whose path is not on the expected domain. */
    @Test
    fun legacyReaderShowsTheChosenColumn() {
        val app = RuntimeEnvironment.getApplication()
        connectedByName()
        Session(app).lastKanal = 32
        // Fetches the column list from the server directly and takes its "item" array, the same
        // shape a list screen would pass on.
        val columns = JsonParser.parseString(URL(server.baseUrl() + "external/kolomnew.php").readText()).asJsonObject["item"].asJsonArray
        // No "guid" extra is given, so the expected title is the first column's.
        val intent = Intent(app, DetailPageActivityViewPager::class.java).putExtra("kanal", "Kolom").putExtra("list", columns.toString())
        val reader = Robolectric.buildActivity(DetailPageActivityViewPager::class.java, intent).setup().get()
        waitFor { reader.findViewById<TextView>(R.id.detail_title)?.text?.isNotEmpty() == true }
        assertEquals(columns[0].asJsonObject["title"].asString, reader.findViewById<TextView>(R.id.detail_title)!!.text.toString())
    }

    /** The legacy search lists the stand-in's articles that hold the typed words. */
    @Test
    fun legacySearchListsTheMatchingArticles() {
        connectedByName()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.searchNews)!!.setText("banjir rob")
        // Searching is started by the logo click rather than by a keyboard action.
        search.findViewById<View>(R.id.searchLogo)!!.performClick()
        val list = search.findViewById<RecyclerView>(R.id.result_search_list)!!
        // Position 1 is checked, as in the topic list, so the list must hold more than one item.
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.scrollToPosition(1)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Banjir Rob Genangi Kawasan Pesisir Utara", row.findViewById<TextView>(R.id.general_page_title)!!.text.toString())
    }

    /** A legacy article push posts a notification that opens the legacy push reader on the pushed article; a recommendation tapped there opens in it. */
    @Test
    fun legacyArticlePushOpensThePushedArticle() {
        val app = RuntimeEnvironment.getApplication()
        connectedByName()
        // Notifications are switched on in the session so the push service posts one.
        Session(app).notif = true
        val push = RemoteMessage.Builder("legacy@push").addData("guid", "a-250612-01").addData("content_type", "01")
            .addData("kanal", "news").addData("title", "Kompas").addData("body", "Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum").build()
        // The service is created and handed the message directly, without any messaging transport.
        Robolectric.buildService(LegacyPushService::class.java).create().get().onMessageReceived(push)
        // single() fails if the push posted no notification or more than one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The intent saved in the notification's PendingIntent is the one used to open the push
        // reader.
        val intent = shadowOf(posted.contentIntent).savedIntent
        val reader = Robolectric.buildActivity(DetailPushActivity::class.java, intent).setup().get()
        waitFor { reader.findViewById<TextView>(R.id.detail_title)?.text?.isNotEmpty() == true }
        assertEquals("Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum", reader.findViewById<TextView>(R.id.detail_title)!!.text.toString())

        val list = reader.findViewById<RecyclerView>(R.id.detail_view)!!
        // Finds the first adapter position with view type 4. It is searched again on every call
        // because the adapter keeps growing as parts of the article arrive.
        fun recommended() = (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { list.adapter!!.getItemViewType(it) == 4 }
        waitFor { recommended() != null }
        list.scrollToPosition(recommended()!!)
        waitFor { list.findViewHolderForAdapterPosition(recommended()!!) != null }
        val row = list.findViewHolderForAdapterPosition(recommended()!!)!!.itemView.findViewById<TextView>(R.id.title)!!
        val title = row.text.toString()
        row.performClick()
        // The tapped recommendation replaces the article in the same reader, so its title takes
        // the place of the old one.
        waitFor { reader.findViewById<TextView>(R.id.detail_title)?.text?.toString() == title }
        assertEquals(title, reader.findViewById<TextView>(R.id.detail_title)?.text?.toString())
    }

    /** The legacy push is posted on a channel the system holds, without which Android 8 and later drop it. */
    @Test
    fun legacyPushIsPostedOnAChannel() {
        val app = RuntimeEnvironment.getApplication()
        Session(app).notif = true
        // Unlike the article push above, this one has no kanal and a different content type.
        val push = RemoteMessage.Builder("legacy@push").addData("guid", "a-250612-01").addData("content_type", "00").addData("title", "Kompas").build()
        Robolectric.buildService(LegacyPushService::class.java).create().get().onMessageReceived(push)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val channel = shadowOf(manager).allNotifications.single().channelId
        // The channel must be both named on the notification and registered with the manager.
        assertTrue(channel != null && manager.getNotificationChannel(channel) != null)
    }

    /** A push token upload the server turns down is sent again after growing pauses, five times at most, not at once without end. */
    @Test
    fun legacyPushTokenUploadIsRetriedAfterPausesThenGivenUp() {
        // Debug messages for the tag "TAG" are recorded only once it is made loggable.
        ShadowLog.setLoggable("TAG", Log.DEBUG)
        // Counts only the logged responses to subscribe requests, one per upload attempt.
        fun replies() = ShadowLog.getLogsForTag("TAG").count { it.msg.startsWith("response") && it.msg.contains("/api/subscribe") }
        // No token has been issued here, so the server answers the upload with a refusal.
        Robolectric.buildService(KompasFirebaseInstanceIDService::class.java).create().get().onTokenRefresh()
        waitFor { replies() == 1 }
        // The short sleep plus idling gives an immediate retry the chance to show up before the
        // count is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, replies())
        // Each 5-minute step must bring exactly one more reply: 2, 3, 4, 5 and 6, which is five
        // retries after the first attempt.
        for (n in 2..6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
            waitFor { replies() == n }
        }
        // Thirty more minutes with no new reply shows the uploads have stopped at 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, replies())
    }

    /** The legacy Util tells networks apart by their type names, which Robolectric's default networks lack. */
    private fun connectedByName() {
        // Both mobile and Wi-Fi are marked connected, so whichever type the checks ask about is
        // found.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        for ((type, name) in listOf(ConnectivityManager.TYPE_MOBILE to "MOBILE", ConnectivityManager.TYPE_WIFI to "WIFI")) {
            val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
            // newInstance does not set the type name, so the private field is written through
            // reflection.
            ReflectionHelpers.setField(info, "mTypeName", name)
            shadowOf(connectivity).setNetworkInfo(type, info)
        }
    }
}
