package com.belneza.kompas.official.database

import kotlin.reflect.KClass
import unnamed.AlertDataDao
import unnamed.AlertDataDaoImpl
import unnamed.InteractionDatabaseOpenDelegate
import unnamed.OpenDelegate
import unnamed.TableChangeTracker

class NotificationDatabase_Impl : NotificationDatabase() {

    /**
     * Built on first call, so notificationDao always returns the same instance.
     */
    private val dao: AlertDataDao by lazy {
        AlertDataDaoImpl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun createInvalidationTracker(): TableChangeTracker {
        val shadowTablesMap = mutableMapOf<String, Set<String>>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // Only KGNotification is tracked for changes. There are no shadow or view tables.
        return TableChangeTracker(this, shadowTablesMap, viewTables, "KGNotification")
    }

    override fun createOpenDelegate(): OpenDelegate =
        InteractionDatabaseOpenDelegate(this)

    override fun getAutoMigrationSpecs() = mutableSetOf<Nothing>()

    /**
     * The DAO is mapped to an empty list, so it needs no type converters.
     */
    override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[AlertDataDao::class] = emptyList()
        return map
    }

    override fun notificationDao(): AlertDataDao = dao
}
