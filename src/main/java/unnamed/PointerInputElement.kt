/*
 * Modifier element that creates a PointerInputNode carrying the dispatcher and handler block, and
 * reassigns both on update. Equality checks dispatcher identity and key only, so a new block with
 * the same key and dispatcher still compares equal.
 */
package unnamed

private class PointerInputElement(
    private val dispatcher: PointerInputDispatcher,
    private val block: Function2<*, *, *>,
    private val key: Any
) : ModifierNodeElement<PointerInputNode>() {
    override fun create(): PointerInputNode {
        return PointerInputNode().apply {
            this.dispatcher = this@PointerInputElement.dispatcher
            this.block = this@PointerInputElement.block
        }
    }

    override fun update(node: PointerInputNode) {
        node.dispatcher = dispatcher
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false

        if (dispatcher !== other.dispatcher) return false

        return key == other.key
    }

    /**
     * The hash combines dispatcher and key, the two fields equals compares, plus one constant
     * term.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + dispatcher.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
