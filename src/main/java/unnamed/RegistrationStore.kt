package unnamed

import java.util.UUID

/** Keyed store of registrations, identified by a random id. */
class RegistrationStore {
    /**
     * Equality and hash use only this random id, so two stores with the same content are never
     * equal.
     */
    val id: String = UUID.randomUUID().toString()
    val eagerEntries = HashSet<Any?>()
    val entries = HashMap<String, Registration>()
    val scopes = HashSet<Any?>()
    val includedStores = ArrayList<Any?>()

    /** Stores [registration] under its key; a key that is already taken is reported and never stored. */
    fun register(registration: Registration) {
        val definition = registration.definition
        // The key uses only type and scope, so registrations differing in anything else collide.
        val key = buildKey(definition.type, null, definition.scope)
        // The first registration for a key wins.
        if (!entries.containsKey(key)) {
            entries[key] = registration
            return
        }
        reportDuplicate(registration, key)
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || RegistrationStore::class != other::class) return false
        other as RegistrationStore
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
