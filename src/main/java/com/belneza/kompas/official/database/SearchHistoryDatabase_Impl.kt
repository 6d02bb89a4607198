package com.belneza.kompas.official.database

import kotlin.reflect.KClass
import unnamed.InteractionDatabaseOpenDelegate
import unnamed.OpenDelegate
import unnamed.SearchHistoryDao
import unnamed.SearchHistoryDaoImpl
import unnamed.TableChangeTracker

class SearchHistoryDatabase_Impl : SearchHistoryDatabase() {

    /**
     * Built on first call, so searchHistoryDao always returns the same instance.
     */
    private val dao: SearchHistoryDao by lazy {
        SearchHistoryDaoImpl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun createInvalidationTracker(): TableChangeTracker {
        val shadowTablesMap = mutableMapOf<String, Set<String>>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // Only the Search table is tracked for changes. There are no shadow or view tables.
        return TableChangeTracker(this, shadowTablesMap, viewTables,"Search")
    }

    override fun createOpenDelegate(): OpenDelegate =
        InteractionDatabaseOpenDelegate(this)

    override fun getAutoMigrationSpecs() = mutableSetOf<Nothing>()

    /**
     * The DAO is mapped to an empty list, so it needs no type converters.
     */
    override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[SearchHistoryDao::class] = emptyList()
        return map
    }

    override fun searchHistoryDao(): SearchHistoryDao = dao
}
