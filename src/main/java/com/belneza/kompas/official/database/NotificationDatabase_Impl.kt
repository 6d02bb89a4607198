/*
 * Concrete notification database: it builds its alert DAO lazily, tracks changes to the
 * "KGNotification" table, and opens through InteractionDatabaseOpenDelegate. Auto-migrations,
 * migration specs and type converters are all empty.
 */
package com.belneza.kompas.official.database

import androidx.room.InvalidationTracker
import unnamed.AlertDataDao
import unnamed.AlertDataDaoImpl
import unnamed.InteractionDatabaseOpenDelegate
import unnamed.OpenDelegate

class NotificationDatabase_Impl : NotificationDatabase() {

    /**
     * Built on the first notificationDao() call and then reused for every later call.
     */
    private val dao: AlertDataDao by lazy {
        AlertDataDaoImpl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // With empty shadow-table and view maps, only "KGNotification" is watched for changes.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "KGNotification")
    }

    override fun createOpenDelegate(): OpenDelegate =
        InteractionDatabaseOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecs() = mutableSetOf<Nothing>()

    override fun getRequiredTypeConverters(): LinkedHashMap<Class<*>, List<Class<*>>> {
        val map = LinkedHashMap<Class<*>, List<Class<*>>>()
        // An empty list here means the DAO needs no type converters.
        map[AlertDataDao::class.java] = emptyList()
        return map
    }

    override fun notificationDao(): AlertDataDao = dao
}
