package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One searched keyword in the Search table; ids grow with each insert.
 */
@Entity(tableName = "Search")
data class SearchHistoryEntry(
    val keyWord: String,
    val createdAt: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date()),
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
