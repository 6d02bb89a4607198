/*
 * Coroutine context element carrying a fixed name; equality and hashing use only that name, so
 * every instance equals every other.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineNameElement : AbstractCoroutineContextElement(Key) {

    private val name: String = "Room Invalidation Tracker Refresh"

    /**
     * Shared key, so a context holds at most one such element.
     */
    companion object Key : CoroutineContext.Key<CoroutineNameElement>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineNameElement) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"
}
