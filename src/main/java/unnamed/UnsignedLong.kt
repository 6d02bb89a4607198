package unnamed

class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {

    /**
     * Flipping the sign bit maps unsigned order onto signed order, so -1 (the largest unsigned
     * value) sorts above 0.
     */
    override fun compareTo(other: UnsignedLong): Int =
        (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

    override fun equals(other: Any?): Boolean = other is UnsignedLong && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = UnsignedText.format(10, value)

    companion object
}
