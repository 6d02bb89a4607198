package unnamed

import androidx.room.RoomDatabase

class AlertDataDaoImpl(private val database: RoomDatabase) : AlertDataDao
