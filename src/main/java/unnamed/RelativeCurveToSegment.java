/*
 * Value object for a relative curve-to path segment given by three offset pairs. It has
 * field-by-field equality, a hash built from the same fields and a readable toString.
 */
package unnamed;

public final class RelativeCurveToSegment extends BaseOptions {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveToSegment(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCurveToSegment)) {
            return false;
        }
        RelativeCurveToSegment curveToSegment = (RelativeCurveToSegment) o;
        // Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different. Fields are
        // checked in the order dx1 to dy3, returning at the first mismatch.
        if (Float.compare(this.dx1, curveToSegment.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, curveToSegment.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, curveToSegment.dx2) != 0) {
            return false;
        }
        if (Float.compare(this.dy2, curveToSegment.dy2) != 0) {
            return false;
        }
        if (Float.compare(this.dx3, curveToSegment.dx3) != 0) {
            return false;
        }
        if (Float.compare(this.dy3, curveToSegment.dy3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(dx1) * 31 and folds in dy1, dx2, dy2 and dx3 in that order
        // through HashUtils.hashFloat with multiplier 31. Float.hashCode(dy3) is added last.
        return Float.hashCode(this.dy3) + HashUtils.hashFloat(this.dx3, HashUtils.hashFloat(this.dy2, HashUtils.hashFloat(this.dx2, HashUtils.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Appends each labelled field in declaration order. The last value and ')' are handed to
        // BundleUtils.appendFloatAndChar, which returns the final string.
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(", dx3=");
        sb.append(this.dx3);
        sb.append(", dy3=");
        return BundleUtils.appendFloatAndChar(sb, this.dy3, ')');
    }
}
