/*
 * An immutable map entry whose behaviour depends on type. Type 0 follows the Map.Entry contract,
 * comparing and hashing by key and value and printing "key=value". Any other type keeps Any's
 * identity-based equals, hashCode and toString.
 */
package unnamed

open class ReadOnlyMapEntry (
    private val type: Int,
    final override val key: Any?,
    override val value: Any?
) : Map.Entry<Any?, Any?> {

    override fun equals(other: Any?): Boolean {
        when (this.type) {
            0 -> {
                return other is Map.Entry<*, *> && other.key == key && other.value == value
            }
            else -> {
                return super.equals(other)
            }
        }
    }

    override fun hashCode(): Int =
        when (this.type) {
            // Key hash xor value hash, with null counting as 0: key null and value "a" give 0 xor
            // 97 = 97.
            0 -> {
                (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
            }
            else -> {
                super.hashCode()
            }
        }

    override fun toString(): String =
        when (this.type) {
            0 -> {
                "$key=$value"
            }
            else -> {
                super.toString()
            }
        }
}
