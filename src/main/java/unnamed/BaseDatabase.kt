package unnamed

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Base of the app's Room databases. The generated *_Impl classes describe their schema through
 * [createOpenDelegate] and [createAutoMigrations]; this class hands them to Room's open helper.
 */
abstract class BaseDatabase : RoomDatabase() {

    abstract fun createOpenDelegate(): OpenDelegate

    abstract fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = createOpenDelegate()
        val callback = RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyIdentityHash)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>
    ): List<Migration> = createAutoMigrations(LinkedHashMap(autoMigrationSpecs)).map { it as Migration }

    /**
     * Empties every table by dropping and creating them again.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        val delegate = createOpenDelegate()
        db.beginTransaction()
        try {
            delegate.dropAllTables(db)
            delegate.createAllTables(db)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Called by the open delegate once the database is open.
     */
    fun onConnectionOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
