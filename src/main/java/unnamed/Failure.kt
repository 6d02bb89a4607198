/*
 * Serializable wrapper for a Throwable; two instances are equal when their exceptions are equal,
 * and the hash follows the exception's hash.
 */
package unnamed

import java.io.Serializable

class Failure(val exception: Throwable): Serializable {
    override fun equals(other: Any?): Boolean {
        if (other is Failure && exception == other.exception) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Failure($exception)"
    }
}
