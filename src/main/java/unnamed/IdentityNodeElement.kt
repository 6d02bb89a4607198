/*
 * A singleton modifier element that creates a PassThroughNode, leaves it unchanged on update and
 * equals only itself.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

object IdentityNodeElement : ModifierNodeElement<PassThroughNode>() {
    override fun create() = PassThroughNode()

    override fun update(node: PassThroughNode) {}

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?) = other === this
}
