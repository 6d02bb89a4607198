package unnamed

import androidx.room.Dao
import androidx.room.Query

/**
 * Reads and writes the Reaction table of InteractionDatabase.
 */
@Dao
interface ReactionDao {

    /**
     * The stored like/dislike of one article, or null when it has none.
     */
    @Query("SELECT * FROM Reaction WHERE guid = :guid")
    suspend fun getInteraction(guid: String): Reaction?
}
