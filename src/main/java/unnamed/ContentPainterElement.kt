/*
 * Describes a node that paints an ImagePainter with a given alignment and content scale at full
 * opacity. create builds a new ContentPainterNode from the three fields, and update copies them
 * onto an existing node and invalidates it. equals, hashCode and toString all cover the same three
 * fields plus the fixed alpha.
 */
package unnamed

class ContentPainterElement(
    @JvmField val painter: ImagePainter,
    @JvmField val alignment: ContentAlignment,
    @JvmField val contentScale: ContentScaleMode,
) : NodeElement() {

    override fun create(): ModifierNode {
        val node = ContentPainterNode()
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        // Alpha is fixed at 1.0 and no color filter is applied.
        node.alpha = 1.0f
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ContentPainterElement) {
                // The painter is compared by reference, so two distinct painter objects never make
                // equal elements, however alike they are; alignment and contentScale use equals.
                if (painter !== other.painter) {
                    return false
                }
                if (alignment == other.alignment && contentScale == other.contentScale &&
                    java.lang.Float.compare(1.0f, 1.0f) == 0
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun update(node: ModifierNode) {
        val painterNode = node as ContentPainterNode
        // The old painter's intrinsic size is read before the node's painter is replaced. If the
        // sizes differ, for example 100x50 before and 120x50 after, measurement is invalidated as
        // well. Drawing is invalidated in every case.
        val previousSize = painterNode.painter.intrinsicSize()
        val painter = this.painter
        val sameSize = SizeComparison.isSame(previousSize, painter.intrinsicSize())
        painterNode.painter = painter
        painterNode.alignment = alignment
        painterNode.contentScale = contentScale
        painterNode.alpha = 1.0f
        if (!sameSize) {
            MeasureInvalidation.invalidateMeasurement(painterNode)
        }
        DrawInvalidation.invalidateDraw(painterNode)
    }

    override fun hashCode(): Int {
        // The hash folds painter, alignment and contentScale with the usual multiply-by-31 steps,
        // then HashMixer.mixFloat adds in the constant alpha of 1.0.
        val i = painter.hashCode() * 31
        val i1 = (alignment.hashCode() + i) * 31
        return HashMixer.mixFloat(1.0f, (contentScale.hashCode() + i1) * 31, 31)
    }

    override fun toString(): String {
        return "ContentPainterElement(painter=" + painter + ", alignment=" + alignment + ", contentScale=" + contentScale +
            ", alpha=1.0, colorFilter=null)"
    }
}
