/*
 * Node element that carries two optional callbacks to a CallbackNode: create copies them onto a
 * new node and update copies them onto an existing node.
 */
package unnamed

class CallbackElement(
    onValueChange: ValueChangeHandler?,
    onEnd: EndHandler?
) : NodeElement() {

    val onValueChange: Function1<*, *>? = onValueChange
    val onEnd: Function1<*, *>? = onEnd

    override fun create(): ElementNode {
        return CallbackNode().also {
            it.onValueChange = onValueChange
            it.onEnd = onEnd
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackElement) return false

        // Callbacks compare by reference, so passing a new lambda instance counts as a change even
        // when it behaves the same.
        if (onValueChange !== other.onValueChange) return false
        if (onEnd !== other.onEnd) return false

        return true
    }

    override fun update(node: ElementNode) {
        val callbackNode = node as CallbackNode
        callbackNode.onValueChange = onValueChange
        callbackNode.onEnd = onEnd
    }

    override fun hashCode(): Int {
        var result = onValueChange?.hashCode() ?: 0
        result = 31 * result + (onEnd?.hashCode() ?: 0)
        return result
    }
}
