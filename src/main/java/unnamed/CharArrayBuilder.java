/*
 * Growable char buffer whose logical size is length, which can be smaller than the backing array.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends DoubleArrayBase {
    public char[] buffer;
    public int length;

    @Override
    public final Object toArray() {
        char[] current = this.buffer;
        // Trims the copy to the logical length, so unused capacity is not returned.
        return Arrays.copyOf(current, this.length);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        char[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // Grows to whichever is larger, double the current capacity or the request. For
            // example, capacity 8 needs 10 and grows to 16, but needs 20 and grows to 20.
            int doubled = current.length * 2;
            this.buffer = Arrays.copyOf(current, requiredCapacity < doubled ? doubled : requiredCapacity);
        }

    }

    @Override
    public final int size() {
        return this.length;
    }
}
