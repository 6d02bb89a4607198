/*
 * Concrete search history database: it builds its DAO lazily, tracks changes to the "Search"
 * table, and opens through InteractionDatabaseOpenDelegate. It declares no auto-migrations, no
 * migration specs and no type converters.
 */
package com.belneza.kompas.official.database

import androidx.room.InvalidationTracker
import unnamed.InteractionDatabaseOpenDelegate
import unnamed.OpenDelegate
import unnamed.SearchHistoryDao
import unnamed.SearchHistoryDaoImpl

class SearchHistoryDatabase_Impl : SearchHistoryDatabase() {

    /**
     * Built on the first searchHistoryDao() call and then reused for the life of this database.
     */
    private val dao: SearchHistoryDao by lazy {
        SearchHistoryDaoImpl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // With empty shadow-table and view maps, only the "Search" table is watched for
        // invalidation.
        return InvalidationTracker(this, shadowTablesMap, viewTables,"Search")
    }

    override fun createOpenDelegate(): OpenDelegate =
        InteractionDatabaseOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecs() = mutableSetOf<Nothing>()

    override fun getRequiredTypeConverters(): LinkedHashMap<Class<*>, List<Class<*>>> {
        val map = LinkedHashMap<Class<*>, List<Class<*>>>()
        // An empty list here means the DAO needs no type converters.
        map[SearchHistoryDao::class.java] = emptyList()
        return map
    }

    override fun searchHistoryDao(): SearchHistoryDao = dao
}
