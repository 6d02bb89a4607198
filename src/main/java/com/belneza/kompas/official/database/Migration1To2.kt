/*
 * Upgrades the database from version 1 to 2 by rebuilding the Reaction table with the columns and
 * constraints listed below, keeping existing rows.
 */
package com.belneza.kompas.official.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2: Migration(1, 2) { // startVersion is 1, endVersion is 2

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("CREATE TABLE IF NOT EXISTS ReactionTemp (guid TEXT PRIMARY KEY NOT NULL, date TEXT NOT NULL, channel TEXT NOT NULL, title TEXT NOT NULL, thumb TEXT, status INTEGER NOT NULL, createdAt TEXT NOT NULL)");

        // Copies only the seven named columns, so any other column in the old Reaction table is
        // not carried over.
        database.execSQL("INSERT INTO ReactionTemp (guid, date, channel , title, thumb, status, createdAt) SELECT guid, date, channel , title, thumb, status, createdAt FROM Reaction ");

        // The old table must be dropped before the rename, or the name Reaction would still be
        // taken.
        database.execSQL("DROP TABLE Reaction");

        database.execSQL("ALTER TABLE ReactionTemp RENAME TO Reaction")

    }
}
