/*
 * Modifier element that carries one function object into a FunctionNode, setting it when the node
 * is created and again on each update.
 */
package unnamed

internal class FunctionNodeElement2(
    private val block: Function1<*, *>
) : ModifierNodeElement<FunctionNode>() {
    override fun create(): FunctionNode {
        val node = FunctionNode()
        node.block = block
        return node
    }

    override fun update(node: FunctionNode) {
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FunctionNodeElement2) return false

        // Compares by reference, so two different function objects never count as equal even if
        // they behave alike.
        return block === other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
