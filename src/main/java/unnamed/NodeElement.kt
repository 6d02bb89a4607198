/*
 * Element keyed by a NodeKey: it creates a KeyedNode carrying that key, writes the key again on
 * update, and hashes and compares by key alone.
 */
package unnamed

internal class NodeElement(
    @JvmField val key: NodeKey,
    entry: ClassMapEntry
) : lw4() {
    override fun e(): gw4 { val node = KeyedNode(); node.key = key; return node }
    override fun f(gw: gw4) { (gw as KeyedNode).key = key }
    override fun hashCode(): Int { return key.hashCode() }
    override fun equals(other: Any?): Boolean {
        if (other !is NodeElement) return false
        return this.key == other.key
    }
}
