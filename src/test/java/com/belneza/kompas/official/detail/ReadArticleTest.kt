/*
 * Loads articles through the detail screen's repositories against a local API server and checks
 * the values they produce. The checks cover the title, paragraphs and related list, a premium
 * article fetched by slug, recommendations, failure on an unknown guid, the reader's interaction
 * status, and how photo markers and split tables turn into rows. Each repository reports through
 * success and failure callbacks. The test stores results in local variables, and awaitMain runs
 * the main looper until one of them is set. Where success is expected, the failure callback fails
 * the test at once.
 */
package com.belneza.kompas.official.detail

import com.belneza.kompas.official.waitFor
import com.belneza.kompas.official.detail.data.ArticleInteractionRepository
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.DetailRecommendationRepository
import com.belneza.kompas.official.detail.data.DetailRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.ArticleInteractionStatus
import unnamed.RestClient
import unnamed.UserProfile

/**
 * An article as the detail screen's data source loads it from the API.
 */
@RunWith(RobolectricTestRunner::class)
class ReadArticleTest {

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

    /** Runs the main looper (where the replies are delivered) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        waitFor(done)
        assertTrue("no reply from the API", done())
    }

    @Test
    fun readArticle_titleAndParagraphsOfTheGuid() {
        var topInfo: DetailItemUiModel.TopInfo? = null
        var contents: List<DetailItemUiModel>? = null
        var related: List<DetailItemUiModel.ArticleListSmallItem>? = null
        DetailRepository("a-250612-01").getData(
            onSuccess = { _, _, _, top, items, _, _, _, _, _, _, _, _, _, _, _, relateds, _, _, _, _ ->
                topInfo = top
                contents = items
                related = relateds
            },
            onFailure = { fail("detail failed: ${it.errorMessage}") }
        )
        awaitMain { topInfo != null }

        assertEquals("Pemerintah Siapkan Skema Baru Subsidi Transportasi Umum", topInfo!!.title)
        val paragraphs = contents!!.filterIsInstance<DetailItemUiModel.Paragraph>()
        // Only Paragraph rows are counted; other row kinds are filtered out first.
        assertEquals(4, paragraphs.size)
        assertTrue(paragraphs[0].content.startsWith("<p>Pemerintah tengah menyiapkan skema baru"))
        // Tags named in the text become tag links.
        assertTrue(paragraphs.any { it.content.contains("/tag/subsidi\">subsidi</a>") })
        assertTrue(related!!.isNotEmpty())
    }

    @Test
    fun premiumArticle_loadedBySlug() {
        var topInfo: DetailItemUiModel.TopInfo? = null
        var contents: List<DetailItemUiModel>? = null
        // The guid is empty here; the article is picked by the slug argument.
        DetailRepository("").getKompasOneData(
            "startup-lokal-rilis-aplikasi-pemantau-kualitas-udara",
            onSuccess = { top, items, _ -> topInfo = top; contents = items },
            onFailure = { fail("premium detail failed: ${it.errorMessage}") }
        )
        awaitMain { topInfo != null }

        assertEquals("Startup Lokal Rilis Aplikasi Pemantau Kualitas Udara", topInfo!!.title)
        assertFalse(contents!!.isEmpty())
    }

    @Test
    fun readArticle_recommendationsLeaveOutTheArticleItself() {
        var items: List<DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem>? = null
        DetailRecommendationRepository().getData(
            "https://news.example/read/2025/06/12/a-250612-01/pemerintah-siapkan-skema-baru-subsidi-transportasi-umum",
            onSuccess = { items = it },
            onFailure = { fail("recommendations failed: ${it.errorMessage}") }
        )
        awaitMain { items != null }

        assertTrue(items!!.isNotEmpty())
        // The recommendation source is given this article's own address, and no item may carry its
        // guid.
        assertTrue(items!!.none { it.guid == "a-250612-01" })
    }

    @Test
    fun readArticle_unknownGuidReportsAFailure() {
        var failure: String? = null
        DetailRepository("no-such-article").getData(
            onSuccess = { _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _ -> fail("no article expected") },
            onFailure = { failure = it.errorUrl }
        )
        awaitMain { failure != null }
        assertTrue(failure!!.contains("guid=no-such-article"))
    }

    @Test
    fun readArticle_theReadersLikeShowsInTheInteractionStatus() {
        AppPreferences.user = UserProfile(userId = "reader-7")
        // Adds the like synchronously through execute, using the same user id that was set in
        // AppPreferences, so the status read next should include it.
        RestClient().apiService!!.addReaction("like", mapOf("kmps_usrid" to "reader-7", "guid" to "a-250612-02")).execute()

        var status: ArticleInteractionStatus? = null
        ArticleInteractionRepository("a-250612-02").getStatus(
            onSuccess = { status = it },
            onFailure = { fail("status failed: ${it.errorMessage}") }
        )
        awaitMain { status != null }

        // like must be true and bookmark false, and both are dereferenced with !!, so a null flag
        // fails the test.
        assertTrue(status!!.like!!)
        assertFalse(status!!.bookmark!!)
        assertEquals(1, status!!.totalLike)
    }

    @Test
    fun readArticle_photoMarkerAndSplitTableBecomeTheirOwnRows() {
        var contents: List<DetailItemUiModel>? = null
        DetailRepository("a-250611-02").getData(
            onSuccess = { _, _, _, _, items, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _ -> contents = items },
            onFailure = { fail("detail failed: ${it.errorMessage}") }
        )
        awaitMain { contents != null }

        val rows = contents!!
        // "[img.1]" names the article's photo 1, shown with its credit where the marker stands.
        val image = rows.filterIsInstance<DetailItemUiModel.Image>().single()
        assertEquals("Dimas Saputra", image.author)
        // Index 1 means the image row directly follows the first row, where the marker stood in
        // the text.
        assertEquals(1, rows.indexOf(image))
        // The table opened in one content entry and closed in the next is one table row, with
        // borders on and the text after it as a paragraph just before it.
        val table = rows.last() as DetailItemUiModel.Table
        // The table's opening tag must carry border="1", and the table must hold its text.
        assertTrue(table.tabletag!!.contains("border=\"1\""))
        assertTrue(table.tabletag!!.contains("Deposit facility"))
        // The source line, which follows the table in the content, is expected as the row just
        // before the table row.
        assertTrue((rows[rows.size - 2] as DetailItemUiModel.Paragraph).content.contains("Sumber: bank sentral"))
    }
}
