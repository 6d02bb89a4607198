package com.belneza.kompas.official.index

import android.os.Looper
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.index.data.IndexRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** J08 archive by date: the date picked on home asks the repository for that day's articles. */
@RunWith(RobolectricTestRunner::class)
class ArchiveByDateTest {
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

    @Test
    fun archiveByDate_J08_listsOnlyThatDaysArticles() {
        var articles: List<IndexItemUiModel.ArticleListItem>? = null
        IndexRepository().getDataByDate("2025-06-10", { articles = it }, { throw AssertionError(it.errorMessage) })

        val deadline = System.currentTimeMillis() + 10_000
        while (articles == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(3, articles!!.size)
        assertTrue(articles!!.all { it.date.startsWith("2025-06-10") })
    }
}
