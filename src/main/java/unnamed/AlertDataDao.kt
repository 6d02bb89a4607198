package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the KGNotification table of NotificationDatabase.
 */
@Dao
interface AlertDataDao {

    /**
     * Every stored push, newest first; emits again whenever the table changes.
     */
    @Query("SELECT * FROM KGNotification ORDER BY id DESC")
    fun getAll(): Flow<List<KGNotification>>

    /** Stores a push and gives its new row id. */
    @Insert
    suspend fun insert(notification: KGNotification): Long

    @Query("UPDATE KGNotification SET readStatus = 1 WHERE id = :id")
    suspend fun markAsRead(id: Int)

    @Query("UPDATE KGNotification SET readStatus = 1")
    suspend fun markAllAsRead()

    @Query("DELETE FROM KGNotification")
    suspend fun deleteAll()
}
