/*
 * Implements ReactionDao by hand over Room, with each suspend call run through CoroutinesRoom.
 * Writes go through prepared-statement adapters inside a transaction. Reads go through a statement
 * taken from Room's pool. Insert binds a Reaction's fields to the placeholders in the order its
 * SQL lists the columns, and delete binds only the guid. The read maps the first matching row back
 * into a Reaction by column name.
 */
package unnamed

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class ReactionDaoImpl(private val database: RoomDatabase) : ReactionDao {

    private val insertionAdapter = object : EntityInsertionAdapter<Reaction>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Reaction` (`guid`,`date`,`channel`,`title`,`thumb`,`status`,`createdAt`) VALUES (?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow createQuery's column order; thumb is the only field
        // bound as null, and status is stored as 1 or 0.
        override fun bind(statement: SupportSQLiteStatement, entity: Reaction) {
            statement.bindString(1, entity.guid)
            statement.bindString(2, entity.date)
            statement.bindString(3, entity.channel)
            statement.bindString(4, entity.title)
            val thumb = entity.thumb
            if (thumb == null) statement.bindNull(5) else statement.bindString(5, thumb)
            statement.bindLong(6, if (entity.status) 1L else 0L)
            statement.bindString(7, entity.createdAt)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<Reaction>(database) {
        override fun createQuery(): String = "DELETE FROM `Reaction` WHERE `guid` = ?"

        // Only guid is bound, so the delete removes every row with that guid, whatever the other
        // fields hold.
        override fun bind(statement: SupportSQLiteStatement, entity: Reaction) {
            statement.bindString(1, entity.guid)
        }
    }

    override suspend fun insertInteraction(reaction: Reaction) {
        // true asks Room to run the block as a write transaction; endTransaction in finally
        // discards the write unless setTransactionSuccessful was reached.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(reaction)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun deleteInteraction(reaction: Reaction) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handle(reaction)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getInteraction(guid: String): Reaction? {
        // The statement comes from Room's pool with room for one argument and must be released
        // after the cursor closes, as the finally block does.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Reaction WHERE guid = ?", 1)
        statement.bindString(1, guid)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                // Only the first row is read, and no match yields null. getColumnIndexOrThrow
                // throws if a column is missing, and status maps back from its stored integer, any
                // nonzero value being true.
                if (cursor.moveToFirst()) {
                    Reaction(
                        cursor.getString(getColumnIndexOrThrow(cursor, "guid")),
                        cursor.getString(getColumnIndexOrThrow(cursor, "date")),
                        cursor.getString(getColumnIndexOrThrow(cursor, "channel")),
                        cursor.getString(getColumnIndexOrThrow(cursor, "title")),
                        cursor.getString(getColumnIndexOrThrow(cursor, "thumb")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "status")) != 0,
                        cursor.getString(getColumnIndexOrThrow(cursor, "createdAt"))
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}
