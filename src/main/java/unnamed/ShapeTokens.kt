/*
 * Holds eight shape values, each read from DefaultShapes when an instance is built, with equals,
 * hashCode and toString defined over all eight.
 */
package unnamed

class ShapeTokens {
    val extraSmall = DefaultShapes.extraSmall
    val small = DefaultShapes.small
    val medium = DefaultShapes.medium
    val large = DefaultShapes.large
    val extraLarge = DefaultShapes.extraLarge
    val largeIncreased = DefaultShapes.largeIncreased
    val extralargeIncreased = DefaultShapes.extralargeIncreased
    val extraExtraLarge = DefaultShapes.extraExtraLarge

    /**
     * Equality goes field by field: the first shape that differs returns false, and an argument
     * that isn't a ShapeTokens is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeTokens) return false

        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false

        return true
    }

    override fun hashCode(): Int {
        // A standard 31-multiplier fold in declaration order, so instances that are equal under
        // equals share a hash; reordering these lines changes every hash.
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extralargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()

        return result
    }

    override fun toString(): String {
        // Lists all eight fields under the label Shapes, in an order that puts largeIncreased
        // before extraLarge.
        return "Shapes(" +
            "extraSmall=$extraSmall, " +
            "small=$small, " +
            "medium=$medium, " +
            "large=$large, " +
            "largeIncreased=$largeIncreased, " +
            "extraLarge=$extraLarge, " +
            "extralargeIncreased=$extralargeIncreased, " +
            "extraExtraLarge=$extraExtraLarge" +
            ")"
    }
}
