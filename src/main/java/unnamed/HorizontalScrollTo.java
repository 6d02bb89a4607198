/*
 * Immutable value describing a horizontal move to one x position, with equality, hashing and text
 * based only on that x.
 */
package unnamed;

public final class HorizontalScrollTo extends BaseOptions {
    public final float targetX;

    public HorizontalScrollTo(float x) {
        super(3);
        this.targetX = x;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) return true;
        if (!(p0 instanceof HorizontalScrollTo)) return false;
        HorizontalScrollTo horizontalScrollTo = (HorizontalScrollTo) p0;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(this.targetX, horizontalScrollTo.targetX) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.targetX);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HorizontalTo(x=");
        return AnalyticsLogger.appendClosing(sb, this.targetX, ')');
    }
}
