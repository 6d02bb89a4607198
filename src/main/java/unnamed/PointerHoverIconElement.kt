/*
 * Modifier element carrying a pointer hover icon. It creates a hover-icon node with that icon and
 * pushes icon changes into an existing node.
 */
package unnamed

internal class PointerHoverIconElement(val icon: PointerIcon) :
    ModifierNodeElement<PointerHoverIconModifierNode>() {

    override fun create(): PointerHoverIconModifierNode {
        return PointerHoverIconModifierNode().apply { this.icon = this@PointerHoverIconElement.icon }
    }

    override fun update(node: PointerHoverIconModifierNode) = node.run {
        if (this.icon != this@PointerHoverIconElement.icon) {
            this.icon = this@PointerHoverIconElement.icon
            // A detached node only stores the new icon. Invalidation runs only while the node is
            // attached, and only when the icon actually changed.
            if (isAttached) {
                invalidateIcon()
            }
        }
    }

    // overrideDescendants is always false
    override fun hashCode() = icon.type * 31 + false.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerHoverIconElement) return false
        return this.icon == other.icon
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
    }
}
