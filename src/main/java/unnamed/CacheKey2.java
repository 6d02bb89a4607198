/*
 * Key made of a kind, a byte array and a start/length pair, with equality and hash computed from
 * their values so equal keys collide in hash-based lookups; the constructor keeps the given array
 * itself, not a copy.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey2 {

    public final int kind;
    public final byte[] bytes;
    public final int start;
    public final int length;

    public CacheKey2(int kind, byte[] copyOfBuffer, int start, int length) {

        this.kind = kind;

        bytes = copyOfBuffer;
        this.start = start;
        this.length = length;

    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null || getClass() != that.getClass()) {
            return false;
        }

        CacheKey2 thatKey = (CacheKey2) that;
        return (kind == thatKey.kind
                && start == thatKey.start
                && length == thatKey.length
                && Arrays.equals(bytes, thatKey.bytes));
    }

    @Override
    public int hashCode() {
        int result = kind;
        // The whole array's contents are hashed, not only the start..start+length slice, matching
        // equals.
        result = 31 * result + Arrays.hashCode(bytes);
        result = 31 * result + start;
        result = 31 * result + length;
        return result;
    }
}
