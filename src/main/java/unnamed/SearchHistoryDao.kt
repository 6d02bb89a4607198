package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {

    /**
     * Every stored keyword, oldest first; emits again whenever the table changes.
     */
    @Query("SELECT * FROM Search ORDER BY id ASC")
    fun searchQuery(): Flow<List<SearchHistoryEntry>>

    @Insert
    suspend fun insert(entry: SearchHistoryEntry)

    @Delete
    suspend fun delete(entry: SearchHistoryEntry)
}
