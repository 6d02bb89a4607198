/*
 * Calls the SearchDataSource from Koin directly, with RestClient pointed at a local ApiServer, and
 * compares the article guids or the site id and name pairs it returns. Results arrive through
 * success and error callbacks, so the tests poll. Each pass idles the main looper so callbacks
 * posted there can run, then sleeps 10 ms, for up to 5 seconds. An error callback throws
 * AssertionError with its message, which fails the test.
 */
package com.belneza.kompas.official.search

import android.os.Looper
import com.belneza.kompas.official.search.data.SearchDataSource
import com.belneza.kompas.official.search.data.SearchItemUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.RestClient

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    private lateinit var server: ApiServer
    /**
     * Resolved lazily on first use inside a test, after startServer has set the base URL.
     */
    private val repository: SearchDataSource by lazy { GlobalContext.get().get() }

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

    private fun search(keyword: String, start: String, end: String, sort: String, site: String): List<String> {
        // Null means no callback yet; null data from a success becomes an empty list so the loop
        // ends, and if 5 s pass with no answer, result!! fails.
        var result: List<SearchItemUiModel.SearchListItem>? = null
        // Only page 1 is requested.
        repository.loadSearchResult(keyword, 1, start, end, sort, site,
            success = { _, data -> result = data.orEmpty() }, error = { throw AssertionError(it.errorMessage.toString()) })
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.map { it.guid }
    }

    @Test
    fun searchFindsTheArticlesMatchingTheKeyword() {
        assertEquals(listOf("a-250612-01", "a-250611-04"), search("transportasi", "2025-06-01", "2025-06-30", "latest", "0"))
    }

    @Test
    fun searchFiltersNarrowBySiteAndDate() {
        assertEquals(listOf("a-250611-04", "a-250610-03"), search("opini", "2025-06-01", "2025-06-30", "latest", ""))
        // A site id sends the relative search path with site_id.
        assertEquals(listOf("a-250610-03"), search("opini", "2025-06-01", "2025-06-30", "latest", "3"))
        assertEquals(listOf("a-250612-04"), search("sepak bola", "2025-06-11", "2025-06-12", "latest", "0"))
    }

    @Test
    fun searchListsTheSitesForTheFilter() {
        var sites: List<SearchItemUiModel.SiteID>? = null
        // Same polling as search: sites stays null until the success callback runs.
        repository.loadSiteId(success = { sites = it }, error = { throw AssertionError(it.errorMessage.toString()) })
        val deadline = System.currentTimeMillis() + 5000
        while (sites == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("1" to "Nasional", "2" to "Ekonomi", "3" to "Teknologi", "4" to "Olahraga"), sites!!.map { it.id to it.name })
    }
}
