package unnamed

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

class ReactionDaoImpl(private val database: RoomDatabase) : ReactionDao {

    override suspend fun getInteraction(guid: String): Reaction? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Reaction WHERE guid = ?", 1)
        statement.bindString(1, guid)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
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
