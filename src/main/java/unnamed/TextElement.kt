/*
 * Carries the settings for a text node as one immutable element. create copies them into a new
 * TextNode, and update compares them with an existing node and writes only what differs. update
 * sorts changes into text, layout, callback and draw-only groups. If any of the first three
 * changed, it rebuilds the node's layout cache. It invalidates semantics, measurement and drawing
 * only while the node is attached. equals and hashCode cover all eleven settings, with callbacks
 * compared by identity.
 */
package unnamed

class TextElement(
    @JvmField val text: AnnotatedText,
    @JvmField val style: lg7,
    @JvmField val fontFamilyResolver: FontProvider,
    @JvmField val onTextLayout: ((Any?) -> Unit)?,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val placeholders: List<Any>?,
    @JvmField val onPlaceholderLayout: ((Any?) -> Unit)?,
    @JvmField val onSelectionChange: ((Any?) -> Unit)?,
) : ModifierNodeElement1<TextNode>() {
    override fun create() = TextNode().apply {
        text = this@TextElement.text
        style = this@TextElement.style
        fontFamilyResolver = this@TextElement.fontFamilyResolver
        onTextLayout = this@TextElement.onTextLayout
        overflow = this@TextElement.overflow
        softWrap = this@TextElement.softWrap
        maxLines = this@TextElement.maxLines
        minLines = this@TextElement.minLines
        placeholders = this@TextElement.placeholders
        onPlaceholderLayout = this@TextElement.onPlaceholderLayout
        onSelectionChange = this@TextElement.onSelectionChange
    }

    override fun update(node: TextNode) {
        // The old style is read first, because drawChanged and layoutChanged both compare against
        // it before the node's style is replaced.
        val oldStyle = node.style
        // A style change that only affects drawing needs a redraw, not a new layout.
        val drawChanged = if (style !== oldStyle) !style.a.b(oldStyle.a) else false
        // Text and annotations are compared separately: a change in either marks the text changed,
        // but only a change in the plain string clears the substitution.
        val sameText = node.text.text == text.text
        val sameAnnotations = node.text.annotations == text.annotations
        val textChanged = !(sameText && sameAnnotations)
        if (textChanged) {
            node.text = text
        }
        if (!sameText) {
            node.substitution = null
        }
        // layoutChanged starts from the check against the old style, and any layout setting that
        // differs below also turns it on.
        var layoutChanged = !node.style.c(style)
        node.style = style
        // placeholders compare with equals, so a new list holding equal items is not a change.
        if (node.placeholders != placeholders) {
            node.placeholders = placeholders
            layoutChanged = true
        }
        if (node.minLines != minLines) {
            node.minLines = minLines
            layoutChanged = true
        }
        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            layoutChanged = true
        }
        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            layoutChanged = true
        }
        if (node.fontFamilyResolver != fontFamilyResolver) {
            node.fontFamilyResolver = fontFamilyResolver
            layoutChanged = true
        }
        if (node.overflow != overflow) {
            node.overflow = overflow
            layoutChanged = true
        }
        var callbacksChanged = false
        // Callbacks compare by reference, so a fresh lambda instance counts as a change even if it
        // behaves the same.
        if (node.onTextLayout !== onTextLayout) {
            node.onTextLayout = onTextLayout
            callbacksChanged = true
        }
        if (node.onPlaceholderLayout !== onPlaceholderLayout) {
            node.onPlaceholderLayout = onPlaceholderLayout
            callbacksChanged = true
        }
        if (node.onSelectionChange !== onSelectionChange) {
            node.onSelectionChange = onSelectionChange
            callbacksChanged = true
        }
        // The cache is rebuilt from the node's fields after every assignment above, so it sees the
        // final values.
        if (textChanged || layoutChanged || callbacksChanged) {
            node.getLayoutCache().update(
                node.text,
                node.style,
                node.fontFamilyResolver,
                node.overflow,
                node.softWrap,
                node.maxLines,
                node.minLines,
                node.placeholders,
            )
        }
        // A detached node gets no invalidation; its fields and cache are still brought up to date
        // above.
        if (node.isAttached) {
            // && binds tighter than ||, so semantics are invalidated on any text change, or on a
            // draw-only change when a semantics callback exists.
            if (textChanged || drawChanged && node.semanticsCallback != null) {
                invalidateSemantics(node)
            }
            // A text, layout or callback change redraws along with the new measurement; a
            // draw-only change only redraws, and both blocks can run in the same update.
            if (textChanged || layoutChanged || callbacksChanged) {
                invalidateMeasurement(node)
                invalidateDraw(node)
            }
            if (drawChanged) {
                invalidateDraw(node)
            }
        }
    }

    override fun hashCode(): Int {
        // Every field that equals compares also feeds the hash, so equal elements give equal
        // hashes.
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontFamilyResolver.hashCode()
        result = 31 * result + (onTextLayout?.hashCode() ?: 0)
        result = 31 * result + overflow.hashCode()
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        result = 31 * result + (placeholders?.hashCode() ?: 0)
        result = 31 * result + (onPlaceholderLayout?.hashCode() ?: 0)
        result = 31 * 31 * 31 * result + (onSelectionChange?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextElement) return false

        // Data settings compare with ==, and callbacks with ===, the same way update detects
        // callback changes.
        return text == other.text &&
                style == other.style &&
                placeholders == other.placeholders &&
                fontFamilyResolver == other.fontFamilyResolver &&
                onTextLayout === other.onTextLayout &&
                onSelectionChange === other.onSelectionChange &&
                overflow == other.overflow &&
                softWrap == other.softWrap &&
                maxLines == other.maxLines &&
                minLines == other.minLines &&
                onPlaceholderLayout === other.onPlaceholderLayout
    }
}
