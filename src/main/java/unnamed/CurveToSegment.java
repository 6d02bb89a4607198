/*
 * Immutable value holding the three coordinate pairs of a curve segment and passing 2 to its
 * BaseOptions parent. It compares, hashes and prints all six floats in the order x1, y1, x2, y2,
 * x3, y3.
 */
package unnamed;

public final class CurveToSegment extends BaseOptions {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveToSegment)) {
            return false;
        }
        CurveToSegment curveToSegment = (CurveToSegment) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==, so
        // equality stays consistent with Float.hashCode.
        if (Float.compare(this.x1, curveToSegment.x1) != 0 || Float.compare(this.y1, curveToSegment.y1) != 0 || Float.compare(this.x2, curveToSegment.x2) != 0 || Float.compare(this.y2, curveToSegment.y2) != 0 || Float.compare(this.x3, curveToSegment.x3) != 0 || Float.compare(this.y3, curveToSegment.y3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from x1's hash times 31, threads the running value through one nested
        // IntrinsicSizeModifier.hashStep call per middle coordinate, then adds y3's hash.
        return Float.hashCode(this.y3) + IntrinsicSizeModifier.hashStep(this.x3, IntrinsicSizeModifier.hashStep(this.y2, IntrinsicSizeModifier.hashStep(this.x2, IntrinsicSizeModifier.hashStep(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(", x3=");
        sb.append(this.x3);
        sb.append(", y3=");
        // The last coordinate and the closing parenthesis go through
        // AnalyticsLogger.appendAndClose, whose result is the returned string.
        return AnalyticsLogger.appendAndClose(sb, this.y3, ')');
    }
}
