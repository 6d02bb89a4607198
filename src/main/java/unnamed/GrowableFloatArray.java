/*
 * Keeps floats in a backing array that can be larger than the logical size; only the first `size`
 * entries count.
 */
package unnamed;

import java.util.Arrays;

/** A growable float array. */
public final class GrowableFloatArray extends DoubleArrayBase {

    public float[] values;
    public int size;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(values, size);
    }

    @Override
    public final void ensureCapacity(int length) {
        if (values.length < length) {
            // Example: with capacity 4, a request for 5 grows the array to 8 and a request for 20
            // grows it to 20; `size` is not changed.
            int newSize = Math.max(length, values.length * 2);
            values = Arrays.copyOf(values, newSize);
        }
    }

    @Override
    public final int getSize() {
        return size;
    }
}
