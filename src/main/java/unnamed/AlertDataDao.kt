package unnamed

import androidx.room.Dao

/**
 * Reads and writes the KGNotification table of NotificationDatabase.
 */
@Dao
interface AlertDataDao
