/*
 * Checks that the search history DAO from the app's Koin graph returns keywords in insertion order
 * and that delete removes an entry. It also checks that the remaining entry survives closing the
 * database and opening the same file again with Room.databaseBuilder. runBlocking runs the DAO's
 * coroutine calls on the test thread, and Flow.first takes one emission of the query.
 */
package com.belneza.kompas.official.search

import androidx.room.Room
import com.belneza.kompas.official.database.SearchHistoryDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SearchHistoryDao
import unnamed.SearchHistoryEntry

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    @Test
    fun searchHistoryKeepsKeywordsInOrderAndAcrossReopen() = runBlocking {
        // The app's own database and DAO, as its Koin module provides them.
        val dao = GlobalContext.get().get<SearchHistoryDao>()
        dao.insert(SearchHistoryEntry("banjir"))
        dao.insert(SearchHistoryEntry("pemilu"))
        val stored = dao.searchQuery().first()
        assertEquals(listOf("banjir", "pemilu"), stored.map { it.keyWord })
        // stored.first() is the earliest insert, banjir, so only pemilu should remain.
        dao.delete(stored.first())
        // The database from Koin is closed before a second instance opens the same file name.
        GlobalContext.get().get<SearchHistoryDatabase>().close()

        // The file is opened again through the schema check of the open delegate.
        val reopened = Room.databaseBuilder(
            RuntimeEnvironment.getApplication(), SearchHistoryDatabase::class.java, "search_history_database"
        ).build()
        assertEquals(listOf("pemilu"), reopened.searchHistoryDao().searchQuery().first().map { it.keyWord })
        reopened.close()
    }
}
