package unnamed

import java.io.Serializable

/**
 * Holds either a successful value or a [ResultFailure].
 */
class Result2(@JvmField val value: Any?) : Serializable {

    // equals & hashCode

    override fun equals(other: Any?): Boolean = other is Result2 && value == other.value

    /**
     * A wrapped null hashes to 0 through Kotlin's nullable hashCode, which matches equals treating
     * two null-wrapping results as equal.
     */
    override fun hashCode(): Int = value.hashCode()

    // string representation

    override fun toString(): String =
        when (value) {
            is ResultFailure -> value.toString()
            else -> "Success($value)"
        }

    /**
     * Takes the raw wrapped value, not a Result2; passing a Result2 itself yields null.
     */
    companion object {
        /**
         * Returns the wrapped exception if [value] is a [ResultFailure], or `null` otherwise.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is ResultFailure -> value.exception
                else -> null
            }
    }
}
