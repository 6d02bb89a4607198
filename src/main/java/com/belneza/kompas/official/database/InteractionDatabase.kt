/*
 * Declares a database type that exposes a single reaction DAO.
 */
package com.belneza.kompas.official.database

import unnamed.BaseDatabase
import unnamed.ReactionDao

abstract class InteractionDatabase : BaseDatabase() {
    abstract fun reactionDao(): ReactionDao
}
