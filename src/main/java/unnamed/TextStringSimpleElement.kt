/*
 * Modifier element holding the inputs of a plain text layout. create copies them all into a new
 * SimpleTextNode, while update writes only the changed ones into an existing node. update sorts
 * changes into text, layout and draw-only kinds, clears the cached layout on any of them, and
 * reconfigures the paragraph helper for text or layout changes. When the node is attached, it also
 * invalidates semantics, layout and drawing as needed.
 */
package unnamed

internal class TextStringSimpleElement(
    private val text: String,
    private val style: TextStyle,
    private val fontFamilyResolver: FontFamily.Resolver,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int
) : ModifierNodeElement<SimpleTextNode>() {
    override fun create(): SimpleTextNode {
        return SimpleTextNode().apply {
            this.text = this@TextStringSimpleElement.text
            this.style = this@TextStringSimpleElement.style
            this.fontFamilyResolver = this@TextStringSimpleElement.fontFamilyResolver
            this.overflow = this@TextStringSimpleElement.overflow
            this.softWrap = this@TextStringSimpleElement.softWrap
            this.maxLines = this@TextStringSimpleElement.maxLines
            this.minLines = this@TextStringSimpleElement.minLines
        }
    }

    override fun update(node: SimpleTextNode) {
        val oldStyle = node.style
        // This is computed before node.style is overwritten. Reusing the same style instance skips
        // the comparison through a and b, so drawChanged is then false.
        val drawChanged = style !== oldStyle && !style.a.b(oldStyle.a)

        var textChanged = false
        if (node.text != text) {
            node.text = text
            node.textSubstitution = null
            textChanged = true
        }

        // Starts from the c comparison of old and new style; the checks below can only turn it
        // true.
        var styleLayoutChanged = !node.style.c(style)
        node.style = style
        if (node.minLines != minLines) {
            node.minLines = minLines
            styleLayoutChanged = true
        }
        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            styleLayoutChanged = true
        }
        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            styleLayoutChanged = true
        }
        if (node.fontFamilyResolver != fontFamilyResolver) {
            node.fontFamilyResolver = fontFamilyResolver
            styleLayoutChanged = true
        }
        // A changed overflow alone is enough to count as a layout change.
        val layoutChanged = if (node.overflow == overflow) {
            styleLayoutChanged
        } else {
            node.overflow = overflow
            true
        }

        // Any kind of change discards cachedLayoutResult, even a draw-only one that leaves the
        // paragraph helper untouched.
        if (drawChanged || textChanged || layoutChanged) {
            node.cachedLayoutResult = null
        }

        if (textChanged || layoutChanged) {
            // The node's fields already hold every new value, so the helper receives the complete
            // current configuration.
            node.paragraphHelper()
                .update(
                    node.text,
                    node.style,
                    node.fontFamilyResolver,
                    node.overflow,
                    node.softWrap,
                    node.maxLines,
                    node.minLines
                )
        }
        // A detached node only stores the new values and gets no invalidation.
        if (node.attached) {
            // Semantics are refreshed on a text change, and on a draw change only if semantics
            // were already cached.
            if (textChanged || (drawChanged && node.cachedSemantics != null)) {
                CoroutineScopes.invalidateSemantics(node)
            }
            if (textChanged || layoutChanged) {
                RoomDatabaseFactory.invalidateLayout(node)
                InteractivePushHelper.invalidateDraw(node)
            }
            if (drawChanged) {
                InteractivePushHelper.invalidateDraw(node)
            }
        }
    }

    /**
     * Hashes the same seven fields that equals compares, so equal elements always hash equally.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontFamilyResolver.hashCode()
        result = 31 * result + overflow.hashCode()
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        result = 31 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStringSimpleElement) return false
        if (text != other.text) return false
        if (style != other.style) return false
        if (fontFamilyResolver != other.fontFamilyResolver) return false
        if (overflow != other.overflow) return false
        if (softWrap != other.softWrap) return false
        if (maxLines != other.maxLines) return false
        if (minLines != other.minLines) return false
        return true
    }
}
