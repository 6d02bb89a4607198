package com.belneza.kompas.official.search

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.belneza.kompas.official.database.SearchHistoryDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SearchHistoryEntry

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    private fun open() = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), SearchHistoryDatabase::class.java, "search_history"
    ).build()

    @Test
    fun searchHistoryKeepsKeywordsInOrderAndAcrossReopen() = runBlocking {
        val db = open()
        val dao = db.searchHistoryDao()
        dao.insert(SearchHistoryEntry("banjir"))
        dao.insert(SearchHistoryEntry("pemilu"))
        val stored = dao.searchQuery().first()
        assertEquals(listOf("banjir", "pemilu"), stored.map { it.keyWord })
        dao.delete(stored.first())
        db.close()

        // The file is opened again through the schema check of the open delegate.
        val reopened = open()
        assertEquals(listOf("pemilu"), reopened.searchHistoryDao().searchQuery().first().map { it.keyWord })
        reopened.close()
    }
}
