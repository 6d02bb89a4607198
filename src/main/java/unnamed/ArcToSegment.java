/*
 * An immutable arc path command holding two radii, a rotation theta, two flags and the arc's start
 * point, with value equality over all seven fields. hashCode chains every field through helper
 * calls with multiplier 31.
 */
package unnamed;

public final class ArcToSegment extends BaseOptions {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    /**
     * Parameters map in order: x1 and y1 are the two radii, x2 is theta, flag1 and flag2 the two
     * booleans, x3 and y3 the start point.
     */
    public ArcToSegment(float x1, float y1, float x2, boolean flag1, boolean flag2, float x3, float y3) {
        // Every arc passes the same constant 3 to the base.
        super(3);
        this.horizontalRadius = x1;
        this.verticalRadius = y1;
        this.theta = x2;
        this.isMoreThanHalf = flag1;
        this.isPositiveArc = flag2;
        this.arcStartX = x3;
        this.arcStartY = y3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArcToSegment)) {
            return false;
        } else {
            ArcToSegment that = (ArcToSegment) other;
            // Float.compare rather than == makes a NaN field equal to itself, which keeps equals
            // reflexive and in line with Float.hashCode, and it tells 0.0 apart from -0.0.
            if (Float.compare(this.horizontalRadius, that.horizontalRadius) != 0) {
                return false;
            } else if (Float.compare(this.verticalRadius, that.verticalRadius) != 0) {
                return false;
            } else if (Float.compare(this.theta, that.theta) != 0) {
                return false;
            } else if (this.isMoreThanHalf != that.isMoreThanHalf) {
                return false;
            } else if (this.isPositiveArc != that.isPositiveArc) {
                return false;
            } else if (Float.compare(this.arcStartX, that.arcStartX) != 0) {
                return false;
            } else {
                return Float.compare(this.arcStartY, that.arcStartY) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the first radius times 31. The nested calls fold in the later fields
        // innermost first, and arcStartY's hash is added last, outside them.
        int hash = Float.hashCode(this.horizontalRadius) * 31;
        return Float.hashCode(this.arcStartY) + CommonUtils.hashFloat(this.arcStartX, HashUtils.hashBoolean(HashUtils.hashBoolean(CommonUtils.hashFloat(this.theta, CommonUtils.hashFloat(this.verticalRadius, hash, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb4 = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb4.append(this.horizontalRadius);
        sb4.append(", verticalEllipseRadius=");
        sb4.append(this.verticalRadius);
        sb4.append(", theta=");
        sb4.append(this.theta);
        sb4.append(", isMoreThanHalf=");
        sb4.append(this.isMoreThanHalf);
        sb4.append(", isPositiveArc=");
        sb4.append(this.isPositiveArc);
        sb4.append(", arcStartX=");
        sb4.append(this.arcStartX);
        sb4.append(", arcStartY=");
        // The last float and the closing parenthesis go through a helper that returns the finished
        // string.
        return AnalyticsLogger.appendClosing(sb4, this.arcStartY, ')');
    }
}
