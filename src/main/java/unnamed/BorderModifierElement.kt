/*
 * Carries a brush and a width into a wd2 node: e builds a new node with both set, and f overwrites
 * both on an existing node.
 */
package unnamed

internal class BorderModifierElement(
    val brush: fr1,
    val width: Float
) : lw4<wd2>() {
    override fun e(): wd2 {
        return wd2().apply {
            o = this@BorderModifierElement.brush
            p = this@BorderModifierElement.width
        }
    }

    override fun f(node: wd2) {
        node.o = brush
        node.p = width
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierElement) return false
        // The brush is compared by identity, so an equal but distinct brush object makes two
        // elements unequal.
        return brush === other.brush && width == other.width
    }

    override fun hashCode(): Int {
        return brush.hashCode() * 31 + width.hashCode()
    }
}
