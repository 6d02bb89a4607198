package unnamed

/**
 * An unsigned 2-byte integer type.
 */
@JvmInline
value class UShortValue(val data: Short) : Comparable<UShortValue> {

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified [other] value, a negative number if it's less than [other],
     * or a positive number if it's greater than [other].
     */
    override fun compareTo(other: UShortValue): Int {
        // Masking with 0xFFFF reads the bits as unsigned. For example, data -1 becomes 65535 and
        // compares greater than 1.
        return (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)
    }

    companion object

    /**
     * Represents the given unsigned short number as a [String].
     */
    override fun toString(): String = (data.toInt() and 0xFFFF).toString()

}
