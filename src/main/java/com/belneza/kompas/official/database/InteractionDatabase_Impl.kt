/*
 * Concrete reaction database: it builds its DAO lazily, tracks changes to the "Reaction" table,
 * and opens through InteractionDatabaseOpenDelegate. It declares no auto-migrations, no migration
 * specs and no type converters.
 */
package com.belneza.kompas.official.database

import androidx.room.InvalidationTracker
import unnamed.InteractionDatabaseOpenDelegate
import unnamed.OpenDelegate
import unnamed.ReactionDao
import unnamed.ReactionDaoImpl

class InteractionDatabase_Impl : InteractionDatabase() {

    /**
     * Built on the first reactionDao() call, then the same instance is returned for the life of
     * this database.
     */
    private val dao: ReactionDao by lazy {
        ReactionDaoImpl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // The empty shadow-table and view maps mean only the "Reaction" table itself is watched
        // for invalidation.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "Reaction")
    }

    override fun createOpenDelegate(): OpenDelegate =
        InteractionDatabaseOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecs() = mutableSetOf<Nothing>()

    override fun getRequiredTypeConverters(): LinkedHashMap<Class<*>, List<Class<*>>> {
        val map = LinkedHashMap<Class<*>, List<Class<*>>>()
        // The DAO maps to an empty list, meaning it needs no type converters.
        map[ReactionDao::class.java] = emptyList()
        return map
    }

    override fun reactionDao(): ReactionDao = dao
}
