/*
 * Bundles an alignment, a size function and an animation spec for one size change. It compares and
 * hashes them as a value, and reports a fixed clip of true in hashCode and toString.
 */
package unnamed

// Clipping is always enabled for this size change
class ChangeSizeParams(
    val alignment: Alignment2,
    val size: (Any?) -> Any?,
    val animationSpec: u27
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChangeSizeParams) {
            if (alignment == other.alignment && size == other.size && animationSpec == other.animationSpec) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + animationSpec.hashCode()
        // The constant true adds the same amount to every hash, so it never changes whether two
        // params hash alike.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
    }
}
