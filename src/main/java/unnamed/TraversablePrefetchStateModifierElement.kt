/*
 * Modifier element that puts a PrefetchState onto a PrefetchStateNode, both when the node is
 * created and on every update. Equality, hashing and toString all defer to the wrapped state, so
 * elements holding equal states count as the same element.
 */
package unnamed

/** The element that holds the PrefetchState. */
private class TraversablePrefetchStateModifierElement(val prefetchState: PrefetchState) :
    ModifierNodeElement<PrefetchStateNode>() {
    override fun create(): PrefetchStateNode {
        val node = PrefetchStateNode()
        node.prefetchState = prefetchState
        return node
    }

    override fun update(node: PrefetchStateNode) {
        node.prefetchState = prefetchState
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateModifierElement) return false
        return prefetchState == other.prefetchState
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
