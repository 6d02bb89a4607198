/*
 * Modifier element that builds a NodeConfiguration by running a caller-supplied block, and creates
 * or updates a ConfigurableModifierNode that holds that same block.
 */
package unnamed

internal class ConfigurableModifierElement(val block: NodeConfiguration.() -> Unit) :
    ModifierNodeElement<ConfigurableModifierNode>(), ConfigurationProvider {

    override fun createConfiguration(): NodeConfiguration {
        val configuration = NodeConfiguration()
        configuration.mergeDescendants = false
        // Both flags are set before the block runs, so the block can override them.
        configuration.clearProperties = true
        block.invoke(configuration)
        return configuration
    }

    override fun create(): ConfigurableModifierNode {
        return ConfigurableModifierNode(false, true, block)
    }

    override fun update(node: ConfigurableModifierNode) {
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigurableModifierElement) return false

        // Blocks are compared by identity
        return block === other.block
    }

    /**
     * Hashing the block agrees with identity equality, because one block object always has one
     * hash.
     */
    override fun hashCode() = block.hashCode()
}
