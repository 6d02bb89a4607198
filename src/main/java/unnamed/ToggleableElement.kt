/*
 * Node element for a toggleable control: create builds a ToggleableNode and sets checked, and
 * update pushes new properties onto an existing node.
 */
package unnamed

private class ToggleableElement(
    val checked: Boolean,
    val interactionSource: RippleSpec?,
    val indication: IndicationFactory?,
    val enabled: Boolean,
    val onCheckedChange: () -> Unit
) : NodeElement() {
    override fun create(): ElementNode {
        val node = ToggleableNode(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            onCheckedChange
        )
        node.checked = checked
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // onCheckedChange compares by reference, so a new lambda instance counts as a different
        // element.
        if (other == null || javaClass != other.javaClass) return false
        other as ToggleableElement
        return checked == other.checked &&
            interactionSource == other.interactionSource &&
            indication == other.indication &&
            enabled == other.enabled &&
            onCheckedChange === other.onCheckedChange
    }

    override fun update(node: ElementNode) {
        val toggleableNode = node as ToggleableNode
        // The node is invalidated only when checked actually changes; the other properties still
        // go through updateNode every time.
        if (toggleableNode.checked != checked) {
            toggleableNode.checked = checked
            NodeUtils.invalidate(toggleableNode)
        }
        // Passes the same false and null constants as create.
        toggleableNode.updateNode(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            onCheckedChange
        )
    }

    /**
     * Folds in all five properties that equals compares: checked, both nullable references with
     * null counting as 0, enabled and onCheckedChange.
     */
    override fun hashCode(): Int {
        var result = checked.hashCode() * 31
        result = (result + (interactionSource?.hashCode() ?: 0)) * 31
        val mixed = HashUtils.combineBoolean(
            HashUtils.combineBoolean((result + (indication?.hashCode() ?: 0)) * 31, 31, false),
            961,
            enabled
        )
        return onCheckedChange.hashCode() + mixed
    }
}
