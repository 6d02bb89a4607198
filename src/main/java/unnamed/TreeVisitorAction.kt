/*
 * A tree visitor whose type picks the action. Type 0 pushes the owner's current value into each
 * visited node, and any other type copies the node's current value into the owner.
 */
package unnamed

class TreeVisitorAction(
    private val type: Int,
    owner: TreeNodeImpl
) : Function1<TreeNode, Any?> {
    private val owner: TreeNodeImpl = owner
    override fun invoke(node: TreeNode): Any? =
        when (this.type) {
            0 -> {
                val visited = node as TreeNodeImpl
                val child = this.owner.current
                // The node refreshes only when its value changes, and its subtree is skipped
                // either way.
                if (visited.selected != child) {
                    visited.selected = child
                    visited.refresh()
                }
                TraversalResult.SkipSubtreeAndContinueTraversal
            }
            else -> {
                this.owner.selected = (node as TreeNodeImpl).current
                false
            }
        }
}
