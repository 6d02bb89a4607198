/*
 * A scale of 1.0 on both axes that ignores the source and bounds sizes it receives. Every
 * `FixedScale` equals every other one and shares one hash.
 */
package unnamed;

public final class FixedScale implements Context2 {
    @Override
    public final boolean equals(Object obj) {
        // The float comparison is between two constants, so equality comes down to the type check.
        return (this == obj) || (obj instanceof FixedScale && Float.compare(1.0f, 1.0f) == 0);
    }
    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }
    @Override
    public final long getPackedSize(long sourceSizePacked, long boundsPacked) {
        // Packs the same scale for both axes into one long
        long packed = (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        int unusedValue = ScaleConstants.VALUE;
        return packed;
    }
    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
