/*
 * A modifier element carrying a ValueHolder: equality and hashCode follow the value, and update
 * pushes a changed value into the node and notifies it.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ValueNodeElement(val value: ValueHolder) :
    ModifierNodeElement<ValueModifierNode>() {
    override fun create(): ValueModifierNode {
        return ValueModifierNode().also { it.value = value }
    }

    override fun update(node: ValueModifierNode) {
        // Since this compares with equals, a distinct but equal holder does not trigger
        // onValueChanged.
        if (value != node.value) {
            node.value = value
            node.onValueChanged()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false

        return other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
