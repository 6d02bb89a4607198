/*
 * Stores and reads searched keywords for the Search table through Room. Two statement adapters
 * bind an entry's fields to SQL: one inserts a new row and one deletes by id. searchQuery wraps a
 * cursor read in a Flow that runs again each time the Search table changes, so an insert or delete
 * made here makes it emit a fresh list. insert and delete run on Room's write path inside their
 * own transactions.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class SearchHistoryDaoImpl(private val database: RoomDatabase) : SearchHistoryDao {

    private val insertionAdapter = object : EntityInsertionAdapter<SearchHistoryEntry>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `Search` (`keyWord`,`createdAt`,`id`) VALUES (?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryEntry) {
            statement.bindString(1, entity.keyWord)
            statement.bindString(2, entity.createdAt)
            // The binding indexes 1 to 3 follow the column order of the INSERT.
            statement.bindLong(3, entity.id.toLong())
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<SearchHistoryEntry>(database) {
        override fun createQuery(): String = "DELETE FROM `Search` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryEntry) {
            // Rows are matched by id alone; the keyword and date of the entry passed in are not
            // compared.
            statement.bindLong(1, entity.id.toLong())
        }
    }

    override fun searchQuery(): Flow<List<SearchHistoryEntry>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Search ORDER BY id ASC", 0)
        // The table list ties the Flow to invalidations of Search; false means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, arrayOf("Search"), Callable {
            val cursor = query(database, statement, false, null)
            try {
                val keyWordIndex = getColumnIndexOrThrow(cursor, "keyWord")
                val createdAtIndex = getColumnIndexOrThrow(cursor, "createdAt")
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val result = ArrayList<SearchHistoryEntry>(cursor.count)
                while (cursor.moveToNext()) {
                    // The constructor order is keyWord, createdAt, id, as SearchHistoryEntry
                    // declares it.
                    result.add(SearchHistoryEntry(cursor.getString(keyWordIndex), cursor.getString(createdAtIndex), cursor.getInt(idIndex)))
                }
                result
            } finally {
                // The cursor closes even when a column lookup throws.
                cursor.close()
            }
        })
    }

    override suspend fun insert(entry: SearchHistoryEntry) {
        CoroutinesRoom.execute(database, true, Callable {
            // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the write back.
            database.beginTransaction()
            try {
                insertionAdapter.insert(entry)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun delete(entry: SearchHistoryEntry) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handle(entry)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
