/*
 * Defines a modifier element that creates and updates a MeasureConfig node from an interaction
 * source, a checked flag and an animation spec. create seeds a node with NaN pending size and
 * offset. update copies the values across, requests a new measurement when checked flips, and
 * builds each animation the first time its pending value is no longer NaN. equals and hashCode
 * cover the same three values.
 */
package unnamed

internal class ThumbElement(
    private val interactionSource: RippleSpec,
    private val checked: Boolean,
    private val animationSpec: ElementSpec,
) : ModifierNodeElement<MeasureConfig>() {
    override fun create(): MeasureConfig {
        val node = MeasureConfig()
        node.interactionSource = interactionSource
        node.checked = checked
        node.animationSpec = animationSpec
        // NaN marks a pending value as not yet known, and update tests for it with isNaN.
        node.pendingOffset = Float.NaN
        node.pendingSize = Float.NaN
        return node
    }

    override fun update(node: MeasureConfig) {
        node.interactionSource = interactionSource
        // Compared before the assignment below, which would overwrite the old value.
        if (node.checked != checked) {
            NodeUtils.invalidateMeasurement(node)
        }
        node.checked = checked
        node.animationSpec = animationSpec
        // Create the animations once a pending value is known
        if (node.sizeAnimation == null && !node.pendingSize.isNaN()) {
            // Each animation is created at most once, because later updates find it non-null.
            node.sizeAnimation = NodeUtils.createAnimatable(node.pendingSize)
        }
        if (node.offsetAnimation == null && !node.pendingOffset.isNaN()) {
            node.offsetAnimation = NodeUtils.createAnimatable(node.pendingOffset)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ThumbElement) return false

        return interactionSource == other.interactionSource &&
                checked == other.checked &&
                animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThumbElement(interactionSource=$interactionSource, checked=$checked, animationSpec=$animationSpec)"
    }
}
