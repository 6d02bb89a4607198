package unnamed

import androidx.room.RoomOpenHelper

/**
 * A database's schema version with its identity hashes; Room checks them when it opens the file.
 */
abstract class OpenDelegate(
    version: Int,
    val identityHash: String,
    val legacyIdentityHash: String
) : RoomOpenHelper.Delegate(version)
