/*
 * Every instance equals every other, and hashCode reads no fields, so all instances share one
 * constant hash, as equals requires.
 */
package unnamed;

public final class SentinelValue {

    public SentinelValue() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SentinelValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = (Float.floatToIntBits(-3.4028235E38f) - 2147452865) * 31;
        return Float.floatToIntBits(-3.4028235E38f) + i;
    }
}
