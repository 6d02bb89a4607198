package unnamed

import androidx.room.RoomDatabase

class ReactionDaoImpl(private val database: RoomDatabase) : ReactionDao
