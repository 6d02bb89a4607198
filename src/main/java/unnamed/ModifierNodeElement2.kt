/*
 * Creates TargetNode instances carrying this element's config, and update pushes the same config
 * into an existing node.
 */
package unnamed

internal class ModifierNodeElement2(
    val config: NodeConfig)
    : NodeElement() {


    override fun create(): ElementNode {
        val node = TargetNode()
        node.config = config
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModifierNodeElement2) {
            return false
        }
        val config = other.config
        // Equality compares config by reference, while hashCode uses config.hashCode, so equal
        // elements always share a hash.
        return this.config === config
    }

    override fun update(node: ElementNode) {
        (node as TargetNode).config = config
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}
