/*
 * Wraps a one-argument block. e creates an aj0 node holding it, f rebinds an existing node's q to
 * the block and calls J0, and equality and hashing go by the block alone.
 */
package unnamed

internal class FunctionNodeElement(val block: Function1<*, *>) : lw4<gw4>() {
    override fun e(): gw4 = aj0(bj0(), block)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement) return false
        val otherNode: FunctionNodeElement = other

        val otherBlock: Function1<*, *>? = otherNode.block
        return block === otherBlock
    }

    override fun hashCode(): Int = block.hashCode()

    override fun f(node: gw4) {
        val target: aj0 = node as aj0
        target.q = (block as Function1<Any?, Unit>)
        target.J0()
    }
}
