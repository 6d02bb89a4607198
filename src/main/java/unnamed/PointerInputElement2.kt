/*
 * Modifier element that builds a SuspendingPointerInputNode. On update, it copies key, extra and
 * handler into the existing node. The running pointer input is cancelled when either key changes
 * or the handler's class differs.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerInputElement2(
    val key: Any?,
    val extra: Any? = null,
    val handler: PointerInputEventHandler
) : ModifierNodeElement<SuspendingPointerInputNode>() {
    override fun create() = SuspendingPointerInputNode(key, extra, handler)

    override fun update(node: SuspendingPointerInputNode) {
        val hasChanged = node.key1 != key
        node.key1 = key
        val hasExtraChanged = node.key2 != extra
        node.key2 = extra
        // A new handler instance of the same class does not cancel. It is only swapped in below.
        if (hasChanged || hasExtraChanged || node.handler::class != handler::class) {
            node.cancelPointerInput()
        }
        node.handler = handler
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement2) return false
        if (key != other.key) return false
        if (extra != other.extra) return false
        // Handlers are compared by identity, not by equals.
        if (handler !== other.handler) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * 31 * result + handler.hashCode()
        return result
    }
}
