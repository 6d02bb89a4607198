/*
 * Opens the article list of one interest from the home screen's "minat" widget and checks its
 * titles, where its taps lead, its retry row and where ad slots appear. openFromHome follows the
 * activities started from the launcher intent, installs OtherScreens as the nav host's fragment
 * factory and taps the third item of the rv_widget list. articleList waits for the list to load
 * and lays it out. Expected titles and guids come from the server's apps/minat/article endpoint
 * through standInArticles.
 */
package com.belneza.kompas.official.foryou

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient
import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.OtherScreens
import com.belneza.kompas.official.layOut

/** Articles for one interest, opened from the home screen's "minat" widget. */
@RunWith(RobolectricTestRunner::class)
class InterestArticleListTest {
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

    /** From the launcher (onboarding done) to the home screen, then a tap on the "minat" widget. */
    private fun openFromHome(): Pair<NavController, MainActivity> {
        AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val main = activity as MainActivity
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.childFragmentManager.fragmentFactory = OtherScreens()
        val home = main.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        // Polls until the widget list holds three items; the click below takes index 2, the
        // "minat" widget.
        waitFor { home.layOut().findViewById<RecyclerView>(R.id.rv_widget)?.adapter?.itemCount == 3 }
        home.findViewById<RecyclerView>(R.id.rv_widget)!!.layOut().getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.navController to main
    }

    private fun MainActivity.articleList(): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits for at least one item, then lays out so that rows can be read and clicked.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list.layOut()
    }

    /**
     * Rows without a title view, such as ad rows, are skipped by mapNotNull, so only article
     * titles remain.
     */
    private fun RecyclerView.titles() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.forYouArticleListItemTitle)?.text?.toString() }

    private fun standInArticles(tag: String) =
        JsonParser.parseString(URL(server.baseUrl() + "apps/minat/article?tag=$tag").readText()).asJsonObject
            .getAsJsonArray("latest").map { it.asJsonObject }

    @Test
    fun interestArticles_minatWidgetOpensTheTopicsArticlesAndATapOpensOne() {
        val (nav, activity) = openFromHome()

        assertEquals(R.id.interestArticleListFragment, nav.currentDestination?.id)
        val list = activity.articleList()
        // The action bar title is set after the topic loads, so the test polls for it first.
        waitFor { activity.supportActionBar?.title == "Cuaca" }
        assertEquals("Cuaca", activity.supportActionBar?.title)
        val articles = standInArticles("cuaca")
        // All of the topic's article titles must show, in the endpoint's order, with no other rows
        // counted.
        assertEquals(articles.map { it["title"].asString }, list.titles())

        // The last laid-out row is the last article, matched against the endpoint's last guid.
        list.getChildAt(list.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertEquals(articles.last()["guid"].asString, nav.currentBackStackEntry?.arguments?.getString("guid"))
        // The origin is "interest-" followed by the topic id.
        assertEquals("interest-cuaca", nav.currentBackStackEntry?.arguments?.getString("origin"))
    }

    @Test
    fun interestArticles_rowMenuHandsTheArticleToTheArticleDialog() {
        val (nav, activity) = openFromHome()
        val list = activity.articleList()
        val article = standInArticles("cuaca").first()

        // findViewById returns the first overflow button in traversal order, which belongs to the
        // first article row, matched to first() above.
        list.findViewById<View>(R.id.forYouArticleListItemOverflow)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.articleDialogFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry?.arguments!!
        assertEquals(article["guid"].asString, args.getString("guid"))
        assertEquals(article["thumb"].asString, args.getString("thumbnail"))
        // The dialog receives the endpoint's "thumb" as "thumbnail" and its "url" as "link".
        assertEquals(article["url"].asString, args.getString("link"))
    }

    @Test
    fun interestArticles_failedLoadShowsTheRetryRowThatLoadsAgain() {
        val (_, activity) = openFromHome()
        activity.articleList()
        server.stop()
        val fragment = androidx.fragment.app.FragmentManager.findFragment<InterestArticleListFragment>(activity.findViewById(R.id.recyclerView)!!)
        // load(true) reloads with the server already stopped. The failure is expected to leave a
        // single item holding the retry button.
        fragment.viewModel.load(true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.adapter?.itemCount == 1 && list.layOut().findViewById<View>(R.id.retryButton) != null }

        server = ApiServer.start(0)
        // The property is pointed at the new server before retry, or the reload would fail again.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        list.findViewById<View>(R.id.retryButton)!!.performClick()
        // More than one item means the articles have replaced the retry row.
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        assertEquals(standInArticles("cuaca").map { it["title"].asString }, list.layOut().titles())
    }

    @Test
    fun interestArticles_adSlotsOnlyForReadersWithoutSubscription() {
        val (_, reader) = openFromHome()
        // For a reader without a subscription, the first item is a banner ad slot.
        assertEquals(ArticleListItemUiModel.ViewType.GOOGLE_BANNER_AD.intValue, reader.articleList().adapter!!.getItemViewType(0))

        AppPreferences.isSubscribed = true
        // openFromHome builds a new activity chain, so this list is loaded with isSubscribed
        // already true. No position may then be an ad slot.
        val (_, subscriber) = openFromHome()
        val list = subscriber.articleList()
        assertTrue((0 until list.adapter!!.itemCount).none { list.adapter!!.getItemViewType(it) == ArticleListItemUiModel.ViewType.GOOGLE_BANNER_AD.intValue })
    }
}
