/*
 * Holds a named section with seven float values, an item list and a child list. It gives value
 * equality over all of these. Iteration is delegated to a MapIterator built from this instance.
 */
package unnamed

class SectionData(
    val name: String,
    val first: Float,
    val second: Float,
    val third: Float,
    val fourth: Float,
    val fifth: Float,
    val sixth: Float,
    val seventh: Float,
    val items: List<Any>,
    children: ArrayList<Any>,
) : Section(), Iterable<Any> {

    /**
     * Stores the caller's ArrayList itself rather than a copy, so later changes to that list show
     * up here and in equals and hashCode.
     */
    val children: List<Any> = children

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && other is SectionData) {
            if (name != other.name) {
                return false
            }
            // The floats are compared only after the names match; items and then children are
            // compared only when all seven agree.
            if (first == other.first && second == other.second && third == other.third &&
                fourth == other.fourth && fifth == other.fifth && sixth == other.sixth &&
                seventh == other.seventh
            ) {
                if (items != other.items) {
                    return false
                }
                if (children != other.children) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        result = 31 * result + fifth.hashCode()
        result = 31 * result + sixth.hashCode()
        result = 31 * result + seventh.hashCode()
        result = 31 * result + items.hashCode()
        return 31 * result + children.hashCode()
    }

    /**
     * Each call builds a fresh MapIterator over this section, so separate loops do not share a
     * position.
     */
    override fun iterator(): Iterator<Any> = MapIterator(this)

}
