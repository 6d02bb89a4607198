/*
 * Holds a white point as xy chromaticity coordinates and converts it to XYZ with Y fixed at 1.
 * Equality, hashing and printing all use both coordinates.
 */
package unnamed;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(float x, float y) {
        super();
        this.chromaticityX = x;
        this.chromaticityY = y;
    }

    public final float[] toXyz() {
        float f = this.chromaticityX;
        float f2 = this.chromaticityY;
        // X = x/y, Y = 1, Z = (1 - x - y)/y; for example, x=0.3127 and y=0.3290 give about
        // {0.9505, 1, 1.0891}. A y of 0 makes the float divisions yield infinity or NaN.
        return new float[] {f / f2, 1.0F, ((1.0F - f) - f2) / f2};
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Float.compare(this.chromaticityX, whitePoint.chromaticityX) != 0) {
            return false;
        }
        if (Float.compare(this.chromaticityY, whitePoint.chromaticityY) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two hashes with the usual multiplier 31, with x as the leading term.
        return Float.hashCode(this.chromaticityY) + Float.hashCode(this.chromaticityX) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WhitePoint(x=");
        sb.append(this.chromaticityX);
        sb.append(", y=");
        return StringBuilderUtil.appendFloatAndChar(sb, this.chromaticityY, ')');
    }
}
