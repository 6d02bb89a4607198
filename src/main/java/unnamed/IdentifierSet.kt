package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The identifiers the messaging SDK keeps for a reader, by key; [kind] told apart the roles R8
 * merged into one class. The login adds the reader's own id.
 */
class IdentifierSet(private val kind: Int) {
    val values = ConcurrentHashMap<String, String>()

    fun add(userId: String?) {
        if (!userId.isNullOrEmpty()) values["uuid"] = userId
    }
}
