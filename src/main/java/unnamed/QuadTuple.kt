/*
 * Value holder for four nullable elements with structural equality and a hash that matches it.
 */
package unnamed

class QuadTuple(
    val first: TupleElement?,
    val second: TupleElement?,
    val third: TupleElement?,
    val fourth: TupleElement?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is QuadTuple) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next element's hash, with null counting as 0; four
     * nulls give 0.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
