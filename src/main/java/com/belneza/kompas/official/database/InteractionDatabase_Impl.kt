package com.belneza.kompas.official.database

import kotlin.reflect.KClass
import unnamed.InteractionDatabaseOpenDelegate
import unnamed.OpenDelegate
import unnamed.ReactionDao
import unnamed.ReactionDaoImpl
import unnamed.TableChangeTracker

class InteractionDatabase_Impl : InteractionDatabase() {

    /**
     * Built on first call, so reactionDao always returns the same instance.
     */
    private val dao: ReactionDao by lazy {
        ReactionDaoImpl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun createInvalidationTracker(): TableChangeTracker {
        val shadowTablesMap = mutableMapOf<String, Set<String>>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // Only the Reaction table is tracked for changes. There are no shadow or view tables.
        return TableChangeTracker(this, shadowTablesMap, viewTables, "Reaction")
    }

    override fun createOpenDelegate(): OpenDelegate =
        InteractionDatabaseOpenDelegate(this)

    override fun getAutoMigrationSpecs() = mutableSetOf<Nothing>()

    /**
     * The DAO is mapped to an empty list, so it needs no type converters.
     */
    override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[ReactionDao::class] = emptyList()
        return map
    }

    override fun reactionDao(): ReactionDao = dao
}
