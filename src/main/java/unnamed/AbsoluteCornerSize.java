/*
 * Corner size given as a fixed value in dp, converted to pixels through the node each time it is
 * used, whatever the size of the box.
 */
package unnamed;

public final class AbsoluteCornerSize implements CornerSizeSpec {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long boxSize, LayoutAwareNode node) {
        // boxSize is ignored, so the result depends only on size and the node's dpToPx, and the
        // same radius applies to any box.
        return node.dpToPx(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AbsoluteCornerSize) {
                // Equality goes through FloatSize.areEqual on the single size field, and hashCode
                // uses Float.hashCode of that same field.
                if (FloatSize.areEqual(this.size, ((AbsoluteCornerSize) obj).size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
