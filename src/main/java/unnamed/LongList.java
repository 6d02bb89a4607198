/*
 * Growable list of primitive longs backed by an array whose first size slots hold the elements.
 * add appends and grows the array when it is full. equals, hashCode and toString read only the
 * first size slots, so spare capacity never affects them.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    /**
     * Count of slots in use; slots at and beyond size are spare capacity.
     */
    public int size;
    public long[] content;

    public LongList() {
        this(16);
    }

    public final void add(long element) {
        int newSize = this.size + 1;
        long[] current = this.content;
        // Grow by half again, or to the required size if that is larger
        if (current.length < newSize) {
            // The max matters for tiny arrays. With capacity 1, adding a second element gives
            // max(2, 1) = 2, while a full 16-slot array grows to max(17, 24) = 24.
            this.content = Arrays.copyOf(current, Math.max(newSize, current.length * 3 / 2));
        }
        long[] target = this.content;
        int index = this.size;
        target[index] = element;
        this.size = index + 1;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof LongList)) {
            return false;
        }
        LongList it = (LongList) other;
        if (it.size != this.size) {
            return false;
        }
        long[] thisContent = this.content;
        long[] otherContent = it.content;
        // Elements are compared index by index from the range start through last, returning false
        // at the first mismatch. When index starts above last, no comparison is made and lists of
        // equal size count as equal.
        kotlin.ranges.a range = RangesKt.until(0, this.size);
        int index = range.a;
        int last = range.b;
        if (index <= last) {
            while (thisContent[index] == otherContent[index]) {
                if (index == last) {
                    return true;
                }
                index++;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long[] values = this.content;
        int count = this.size;
        // Each element's hash is multiplied by 31 and added, so the result ignores element order:
        // [1, 2] and [2, 1] both give 31 + 62 = 93.
        int hash = 0;
        for (int index = 0; index < count; index++) {
            hash += Long.hashCode(values[index]) * 31;
        }
        return hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] values = this.content;
        int count = this.size;
        // Elements are joined with ", " inside square brackets, so two elements print as [3, 7]
        // and an empty list prints [].
        for (int index = 0; index < count; index++) {
            long value = values[index];
            if (index == -1) {
                sb.append((CharSequence) "...");
                return sb.toString();
            }
            if (index != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(value);
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }

    public LongList(int initialCapacity) {
        // A zero capacity uses the shared EmptyLongArray.EMPTY array instead of allocating a new
        // one.
        if (initialCapacity == 0) {
            this.content = EmptyLongArray.EMPTY;
        } else {
            this.content = new long[initialCapacity];
        }
    }
}
