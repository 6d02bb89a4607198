/*
 * Robolectric tests of the in-app web page reached through
 * MainNavigationDirections.navigateToWebView with a URL and a channel. openPage navigates on the
 * nav host, idles the main looper and returns the WebView of the fragment that is now primary.
 * follow hands a link, as a main-frame GET made by a user gesture, straight to the WebViewClient
 * the screen installed, and reports whether that client took it. The tests check the loaded URL
 * and the app bar's contrast, a home widget opening its linked page, and links routed to the
 * comment list, a share chooser or the subscription screen instead of being loaded.
 */
package com.belneza.kompas.official.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** A web page inside the app, opened by the route the app's screens use. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // The base URL goes under this property name before any activity is launched.
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    private val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun MainActivity.openPage(url: String, channel: String): WebView {
        navHost.navController.navigate(MainNavigationDirections.navigateToWebView(url, channel))
        shadowOf(Looper.getMainLooper()).idle()
        // primaryNavigationFragment is the current destination's fragment, so this finds the page
        // that was just opened.
        return navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.webView)!!
    }

    /** A tap on a link in the page, as the WebView hands it to the screen's client. */
    private fun WebView.follow(link: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The shadow returns the client the screen set on the WebView; calling it directly is the
        // tap, since no page is rendered here.
        val handled = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, request)
        // Idling lets any navigation or activity start that the client triggered run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return handled
    }

    @Test
    fun openWebPage_theWebViewLoadsTheGivenAddress() {
        val activity = launchFromLauncher()

        val web = activity.openPage("https://www.newsportal.example/jeo/banjir-pesisir", "jeo")

        assertEquals(R.id.webviewFragment, activity.navHost.navController.currentDestination?.id)
        // lastLoadedUrl is the last address passed to loadUrl.
        assertEquals("https://www.newsportal.example/jeo/banjir-pesisir", shadowOf(web).lastLoadedUrl)
        // The page's title and the up arrow read on the app bar.
        val toolbar = activity.binding.mainToolbar.kompascomToolbar
        val bar = (activity.binding.appBarLayout.background as MaterialShapeDrawable).fillColor!!.defaultColor
        // The channel "jeo" appears as "JEO"; single() fails if no toolbar text, or more than one,
        // carries it.
        val title = toolbar.children.filterIsInstance<TextView>().single { it.text == "JEO" }
        // Both the title and, on the next line, the up arrow must reach a contrast ratio of at
        // least 4.5 against the bar's fill colour.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, bar) >= 4.5)
        assertTrue(ColorUtils.calculateContrast((toolbar.navigationIcon as DrawerArrowDrawable).color, bar) >= 4.5)
    }

    @Test
    fun openWebPage_homeWidgetOpensItsLinkedPage() {
        val widgets = JsonParser.parseString(URL(server.baseUrl() + "apps/v1/play/index/android").readText()).asJsonArray
        // indexOfFirst gives -1 when no widget links to a "/stub/page/" address, and
        // widgets[index] then throws.
        val index = widgets.indexOfFirst { it.asJsonObject["url"].asString.contains("/stub/page/") }
        val link = widgets[index].asJsonObject["url"].asString
        val activity = launchFromLauncher()
        val home = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        waitFor { home.layOut().findViewById<RecyclerView>(R.id.rv_widget) != null }

        // The widget tapped is taken at the same position as in the server's list, so the two
        // orders must match.
        home.findViewById<RecyclerView>(R.id.rv_widget)!!.layOut().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.webviewFragment, activity.navHost.navController.currentDestination?.id)
        val web = activity.navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        // The page is served, as a web page.
        assertTrue((URL(link).openConnection() as HttpURLConnection).contentType.startsWith("text/html"))
    }

    @Test
    fun openWebPage_commentLinkOpensTheArticlesCommentSheet() {
        val activity = launchFromLauncher()
        val web = activity.openPage("https://www.newsportal.example/jeo/banjir-pesisir", "jeo")

        // true means the client took the link instead of letting the WebView load it.
        assertTrue(web.follow("https://m.newsportal.example/komentar/2025/06/12/101/banjir-pesisir"))

        val entry = activity.navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.detailCommentListFragment, entry.destination.id)
        // The guid expected is the link's four numeric path segments after komentar, joined by
        // dots behind ".xml", with the slug dropped.
        assertEquals(".xml.2025.06.12.101", entry.arguments?.getString("guid"))
    }

    @Test
    fun openWebPage_shareLinkSharesTheTextItCarries() {
        val activity = launchFromLauncher()
        val web = activity.openPage("https://www.newsportal.example/jeo/banjir-pesisir", "jeo")

        // The shared text is everything after "share=" in the link.
        assertTrue(web.follow("intent://share=https://www.newsportal.example/jeo/banjir-pesisir/galeri"))

        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser carries the share intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.newsportal.example/jeo/banjir-pesisir/galeri", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun openWebPage_subscriptionLinkOpensThePackagesOfItsGroup() {
        val activity = launchFromLauncher()
        val web = activity.openPage("https://www.newsportal.example/jeo/banjir-pesisir", "jeo")

        assertTrue(web.follow("newsportal://subscription/5"))

        val entry = activity.navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.subscriptionFragment, entry.destination.id)
        // The group id is the link's last path segment, 5, read as an Int.
        assertEquals(5, entry.arguments?.getInt("groupID"))
    }
}
