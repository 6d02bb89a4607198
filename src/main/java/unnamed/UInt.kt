package unnamed

public class UInt(public val data: Int) : Comparable<UInt> {

    // Flipping the sign bit turns signed order into unsigned order
    public override fun compareTo(other: UInt): Int =
        (this.data xor Int.MIN_VALUE).compareTo(other.data xor Int.MIN_VALUE)

    override fun equals(other: Any?): Boolean = other is UInt && this.data == other.data

    override fun hashCode(): Int = data.hashCode()

    /**
     * Masking to the low 32 bits of a Long prints the unsigned value, so data -1 prints
     * 4294967295.
     */
    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()

    public companion object
}
