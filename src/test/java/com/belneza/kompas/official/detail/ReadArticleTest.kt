package com.belneza.kompas.official.detail

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient

/**
 * J13/J14: an article as the detail screen's data source loads it from the API.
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
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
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
}
