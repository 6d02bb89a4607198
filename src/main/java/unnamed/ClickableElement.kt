/*
 * Describes a modifier node of type ElasticOverscrollState: create builds a node from the four
 * constructor values, update copies them into a node that already exists, and equals with hashCode
 * let the element be compared with the previous one.
 */
package unnamed

internal class ClickableElement(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val interactionSource: ElasticOverscrollConfig,
    val elevation: Float
) : ModifierNodeElement<ElasticOverscrollState>() {
    override fun create(): ElasticOverscrollState =
        ElasticOverscrollState(
            enabled = enabled,
            onClick = onClick,
            interactionSource = interactionSource,
            density = elevation
        )

    override fun update(
        node: ElasticOverscrollState
    ) {
        node.onRelease = onClick
        // dragEnabled is set to true on every update, whatever this element holds.
        node.dragEnabled = true

        node.config = interactionSource
        node.density = elevation

        val wasEnabled = node.enabled
        val isEnabled = enabled
        // Only a change of enabled launches work on the node's coroutine scope; the other fields
        // are plain assignments.
        if (wasEnabled != isEnabled) {
            node.enabled = isEnabled
            CoroutineLauncher.launch(
                node.coroutineScope,
                null,
                ClickableElementUpdate(node, null, 2),
                3
            )
        }
    }

    /**
     * onClick is compared by identity, so a fresh lambda makes two elements unequal.
     */
    override fun equals(other: Any?): Boolean = (this === other) ||
        ((other is ClickableElement) &&
            (enabled == other.enabled) &&
            (onClick === other.onClick) &&
            (interactionSource == other.interactionSource) &&
            FloatEquality.areEqual(elevation, other.elevation))

    override fun hashCode(): Int =
        elevation.hashCode() +
            (interactionSource.hashCode() +
                (onClick.hashCode() +
                    HashUtils.hashWithBoolean(
                        enabled.hashCode() * 31,
                        31,
                        true
                    )) * 31) * 31
}
