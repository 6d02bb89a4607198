/*
 * Declares a database type that exposes a single search history DAO.
 */
package com.belneza.kompas.official.database

import unnamed.BaseDatabase
import unnamed.SearchHistoryDao

abstract class SearchHistoryDatabase : BaseDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
}
