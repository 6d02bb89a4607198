/*
 * Describes a Compose modifier node: create builds a RenderNode from the seven values, update
 * copies them onto an existing node, and equals and hashCode tell Compose whether a new element
 * differs from the previous one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class RenderElement(
    val mode: Source2,
    val primary: Paint?,
    val secondary: Paint?,
    val spec: RenderSpec,
    val style: RenderStyle,
    val onClick: () -> Unit,
    val config: RenderConfig
) : ModifierNodeElement<RenderNode>() {
    override fun create(): RenderNode = RenderNode(mode, primary, secondary, spec, style, onClick, config)

    override fun update(node: RenderNode) {
        node.mode = mode
        node.primary = primary
        node.secondary = secondary
        node.spec = spec
        node.style = style
        node.onClick = onClick
        node.config = config
    }

    override fun equals(other: Any?): Boolean {
        // onClick is compared by identity, so any different lambda instance counts as a change.
        return other is RenderElement && other.mode == mode && other.primary == primary && other.secondary == secondary && other.spec == spec && other.style == style && other.onClick === onClick && other.config == config
    }

    override fun hashCode(): Int {
        var hash = mode.hashCode() * 31
        // hashCode on a null Paint yields 0; spec and style hash through their key, although
        // equals compares them whole.
        hash = (hash + primary.hashCode()) * 31
        hash = (hash + secondary.hashCode()) * 961
        hash = (spec.key.hashCode() + hash) * 31
        hash = (style.key.hashCode() + hash) * 31
        hash = (onClick.hashCode() + hash) * 31
        return config.hashCode() + hash
    }
}
