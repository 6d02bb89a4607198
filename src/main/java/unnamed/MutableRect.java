/*
 * Holds a mutable float rectangle given by its four edges. intersect clips it to another rectangle
 * in place, isEmpty reports when the edges have met or crossed, and translate shifts all four
 * edges by an offset packed into one long.
 */
package unnamed;

public final class MutableRect {
    public float bottom = 0.0f;
    public float left = 0.0f;
    public float right = 0.0f;
    public float top = 0.0f;

    /**
     * Keeps the larger left and top and the smaller right and bottom. Example: (0, 0, 10, 10)
     * intersected with (5, 5, 20, 20) becomes (5, 5, 10, 10). Disjoint rectangles end with left >=
     * right or top >= bottom, which isEmpty then reports.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        float left = this.left;
        float right = this.right;
        // Because the tests use >=, a rectangle of zero width or zero height counts as empty.
        return left >= right | top >= bottom;
    }

    // The offset packs x in the high 32 bits and y in the low 32 bits.
    public final void translate(long offset) {
        // Each half holds raw float bits. Example: the packed value 0x3F80000040000000 yields dx =
        // 1.0 and dy = 2.0.
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + ValueKeyBase.i0(this.left) + ", " + ValueKeyBase.i0(this.top) + ", " + ValueKeyBase.i0(this.right) + ", " + ValueKeyBase.i0(this.bottom) + ')';
    }
}
