/*
 * Holds four longs as one value. Two instances are equal when ColorConstants.areEqual holds for
 * each pair of fields, in order.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof LongQuad)) {
            LongQuad longQuad = (LongQuad) obj;
            return ColorConstants.areEqual(this.first, longQuad.first) && ColorConstants.areEqual(this.second, longQuad.second) && ColorConstants.areEqual(this.third, longQuad.third) && ColorConstants.areEqual(this.fourth, longQuad.fourth);
        }
        return false;
    }

    public final int hashCode() {
        int flags = ColorConstants.flags;
        ColorValueCompanion companion = ColorValue.Companion;
        // Folds the hashes in field order. First's hash times 31 is combined with second, then
        // with third, each through AnalyticsLogger.combineHash with factor 31. Fourth's hash is
        // added last.
        return Long.hashCode(this.fourth) + AnalyticsLogger.combineHash(AnalyticsLogger.combineHash(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
    }
}
