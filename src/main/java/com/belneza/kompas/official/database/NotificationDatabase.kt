/*
 * Declares a database type exposing an alert DAO, plus a shared slot holding one instance.
 */
package com.belneza.kompas.official.database

import unnamed.AlertDataDao
import unnamed.BaseDatabase

abstract class NotificationDatabase : BaseDatabase() {

    abstract fun notificationDao(): AlertDataDao

    companion object {
        /**
         * Starts null and holds whatever instance callers store here.
         */
        var instance: NotificationDatabase? = null
    }
}
