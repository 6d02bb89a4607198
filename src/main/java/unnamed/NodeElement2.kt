/*
 * A modifier element keyed by a NodeKey. create builds a NodeImpl for the key, and update re-keys
 * an existing node and gives it a fresh registration. Equality and hash depend only on the key.
 */
package unnamed

public class NodeElement2(
    public val key: NodeKey
) : ModifierNodeElement<NodeImpl>() {

    public override fun create(): NodeImpl = NodeImpl(key, null)

    public override fun update(node: NodeImpl) {
        node.key = key
        val previous = node.registration
        // The old registration is released only if this node owns it, so one owned elsewhere is
        // left untouched.
        if (previous.owner === node) {
            previous.owner = null
        }
        val registration = NodeRegistration(16)
        node.registration = registration
        // A detached node keeps the new registration unowned, with no callback or value.
        if (node.isAttached) {
            registration.owner = node
            registration.parent = null
            node.cachedValue = null
            registration.onChanged = NodeCallback(node, 28)
            registration.value = node.currentValue()
        }
    }

    public override fun equals(other: Any?): Boolean = other is NodeElement2 && other.key == key

    public override fun hashCode(): Int = key.hashCode() * 31
}
