package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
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

    /**
     * Stores the reader's like (status true) or dislike (false), replacing any earlier one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInteraction(reaction: Reaction)

    /**
     * Forgets the reader's reaction to the article with this reaction's guid.
     */
    @Delete
    suspend fun deleteInteraction(reaction: Reaction)
}
