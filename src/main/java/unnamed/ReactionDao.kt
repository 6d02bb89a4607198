package unnamed

import androidx.room.Dao

/**
 * Reads and writes the Reaction table of InteractionDatabase.
 */
@Dao
interface ReactionDao
