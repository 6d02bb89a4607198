/*
 * Carries a z-index for a modifier node: `create` builds a node with the value, and `update`
 * copies it into an existing ZIndexModifierNode. Comparing with `Float.compareTo` treats NaN as
 * equal to NaN and -0.0 as different from 0.0, which matches `hashCode`.
 */
package unnamed

class ZIndexElement(
    @JvmField val zIndex: Float
) : ModifierNodeElement() {
    override fun create(): ModifierNode = ZIndexModifierNode().apply {
        zIndex = this@ZIndexElement.zIndex
    }

    override fun update(node: ModifierNode) {
        (node as ZIndexModifierNode).zIndex = zIndex
    }

    override fun hashCode(): Int = zIndex.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ZIndexElement ?: return false
        return zIndex.compareTo(otherModifier.zIndex) == 0
    }

    override fun toString(): String = "ZIndexElement(zIndex=$zIndex)"
}
