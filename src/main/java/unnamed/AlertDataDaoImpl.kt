/*
 * Implements AlertDataDao over a RoomDatabase: an insertion adapter writes one KGNotification row,
 * getAll turns query rows back into KGNotification objects inside a Room flow, and the three write
 * queries share one private helper. Each write runs on Room's executor inside its own transaction,
 * and every change to the KGNotification table makes getAll's flow run its query again.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class AlertDataDaoImpl(private val database: RoomDatabase) : AlertDataDao {

    /**
     * Binds the eleven columns in the order of the INSERT text; nullif turns an id of 0 into NULL
     * so SQLite assigns a fresh row id, while any other id is written as given and, under OR
     * ABORT, a clash with an existing row fails the insert.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<KGNotification>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `KGNotification` (`id`,`guid`,`channel`,`title`,`body`,`cover`,`uri`,`action`,`contentType`,`timeStamp`,`readStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: KGNotification) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.guid)
            statement.bindString(3, entity.channel)
            statement.bindString(4, entity.title)
            statement.bindString(5, entity.body)
            statement.bindString(6, entity.cover)
            statement.bindString(7, entity.uri)
            // action is the one nullable column, so it alone may be bound as NULL.
            if (entity.action == null) statement.bindNull(8) else statement.bindString(8, entity.action)
            statement.bindString(9, entity.contentType)
            statement.bindString(10, entity.timeStamp)
            // readStatus is stored as 1 or 0; getAll reads it back as true for any non-zero value.
            statement.bindLong(11, if (entity.readStatus) 1 else 0)
        }
    }

    override fun getAll(): Flow<List<KGNotification>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM KGNotification ORDER BY id DESC", 0)
        // false runs the query outside a transaction; the flow reruns the Callable whenever the
        // listed table is invalidated.
        return CoroutinesRoom.createFlow(database, false, arrayOf("KGNotification"), Callable {
            val cursor = query(database, statement, false, null)
            try {
                // Column indexes are looked up by name once per run, so a missing column throws
                // before any row is read.
                val columns = listOf("id", "guid", "channel", "title", "body", "cover", "uri", "action", "contentType", "timeStamp", "readStatus")
                    .map { getColumnIndexOrThrow(cursor, it) }
                val result = ArrayList<KGNotification>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(KGNotification(
                        cursor.getInt(columns[0]), cursor.getString(columns[1]), cursor.getString(columns[2]),
                        cursor.getString(columns[3]), cursor.getString(columns[4]), cursor.getString(columns[5]),
                        cursor.getString(columns[6]), if (cursor.isNull(columns[7])) null else cursor.getString(columns[7]),
                        cursor.getString(columns[8]), cursor.getString(columns[9]), cursor.getInt(columns[10]) != 0
                    ))
                }
                result
            } finally {
                // Closes the cursor even when reading a row throws.
                cursor.close()
            }
        })
    }

    /**
     * Gives the id of the new row, so a notification passed in with id 0 comes back with the id
     * SQLite chose.
     */
    override suspend fun insert(notification: KGNotification): Long = CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            val id = insertionAdapter.insertAndReturnId(notification)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    })

    override suspend fun markAsRead(id: Int) = update("UPDATE KGNotification SET readStatus = 1 WHERE id = ?", id)

    override suspend fun markAllAsRead() = update("UPDATE KGNotification SET readStatus = 1")

    override suspend fun deleteAll() = update("DELETE FROM KGNotification")

    /** Runs one statement in a transaction, with [id] as its parameter when given. */
    private suspend fun update(sql: String, id: Int? = null) {
        // Compiles the statement anew on each call; markAsRead binds its id to the single ?, the
        // other two have no parameter.
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(sql)
            if (id != null) statement.bindLong(1, id.toLong())
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
