package unnamed

class FontWeight
/**
 * Creates a custom font weight.
 *
 * Valid font weights range from [1, 1000].
 *
 * @param weight Integer representing weight value within 1..1000.
 */
constructor(val weight: Int) : Comparable<FontWeight> {
    // Any weight outside 1..1000, including 0 and negatives, is passed to reportIllegalArgument.
    init {
        if (weight !in 1..1000) {
            Preconditions.reportIllegalArgument("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    /**
     * Compares this object to another [FontWeight], returns an integer value corresponding
     * to this object is less than, equal to, or greater than [other] value in the process.
     */
    override operator fun compareTo(other: FontWeight): Int =
        weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    // The weight itself serves as the hash, which keeps hashing consistent with equals and
    // compareTo.
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    // Named weights are shared instances. AllWeights holds nine ascending steps, 100 through 900,
    // and reuses them for 300 through 700.
    companion object {
        /**
         * Weight 300. Light
         */
        val Light = FontWeight(300)

        /**
         * Weight 400. Normal / Regular / Book
         */
        val Normal = FontWeight(400)
        /**
         * This is the same instance as Normal, so Regular === Normal holds.
         */
        val Regular = Normal

        /**
         * Weight 500. Medium
         */
        val Medium = FontWeight(500)
        /**
         * This is the same instance as Medium.
         */
        val Medium2 = Medium

        /**
         * Weight 600. Semi Bold (Demi Bold)
         */
        val SemiBold = FontWeight(600)
        /**
         * This is the same instance as SemiBold.
         */
        val SemiBold2 = SemiBold

        /**
         * Weight 700. Bold
         */
        val Bold = FontWeight(700)

        /**
         * A list of all individual weights from 100 to 900.
         */
        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            Light,
            Regular,
            Medium2,
            SemiBold2,
            Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }
}
