/*
 * Base for read-only collections: the add, remove, retain and clear methods all throw
 * UnsupportedOperationException, and subclasses supply contains, newIterator and isPartialView.
 * toArray copies a backing array slice directly when internalArray returns one, and otherwise
 * fills the array through copyIntoArray's iteration. asImmutableList is built on that export.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    /**
     * Zero-length array shared by callers of toArray, which then allocates a result of the right
     * size.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public ImmutableList asImmutableList() {
        if (isEmpty()) {
            ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
            return RegularImmutableList.EMPTY;
        }
        Object[] array = toArray(EMPTY_ARRAY);
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.fromArray(array.length, array);
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes elements in iteration order from offset and returns the next free index; the array
     * must have room, or ArrayIndexOutOfBoundsException is thrown.
     */
    public int copyIntoArray(int offset, Object[] objArr) {
        Iterator it = newIterator();
        while (it.hasNext()) {
            objArr[offset] = it.next();
            offset++;
        }
        return offset;
    }

    public Iterator iterator() {
        return newIterator();
    }

    /**
     * Null steers toArray onto the iterating path; subclasses that return an array must also
     * override the start and end methods, which throw here.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final Spliterator spliterator() {
        // 1296 = ORDERED (16) | NONNULL (256) | IMMUTABLE (1024).
        return Spliterators.spliterator(this, 1296);
    }

    public final Object[] toArray(Object[] oArr) {
        oArr.getClass();
        int size = size();
        // When the array is too small, a new array of the same component type and exact size is
        // filled instead; e.g. EMPTY_ARRAY with size 3 gives a new Object[3].
        if (oArr.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), oArr.getClass());
            }
            if (oArr.length != 0) {
                oArr = Arrays.copyOf(oArr, 0);
            }
            oArr = Arrays.copyOf(oArr, size);
        } else if (oArr.length > size) {
            // Marks the end of the elements in an array that is larger than needed.
            oArr[size] = null;
        }
        copyIntoArray(0, oArr);
        return oArr;
    }

    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    public abstract boolean contains(Object obj);

    public abstract boolean isPartialView();

    public abstract UnmodifiableIterator newIterator();
}
