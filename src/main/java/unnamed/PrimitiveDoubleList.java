/*
 * A growable list of unboxed doubles backed by an array whose first size slots hold the elements.
 * The List methods take and return boxed Double objects, while addDouble appends a primitive
 * directly. Each mutator first calls ensureMutable from GuardedList, and a full array is replaced
 * by a larger copy before writing.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class PrimitiveDoubleList extends GuardedList implements DoubleValueList, RandomAccess, UnboxedCollection {
    /**
     * A shared empty list over a zero-length array, constructed with the flag false;
     * copyWithCapacity passes true instead.
     */
    public static final PrimitiveDoubleList EMPTY = new PrimitiveDoubleList(new double[0], 0, false);
    public double[] array;
    /**
     * Count of live elements; array slots from size up to array.length are spare capacity.
     */
    public int size;

    public PrimitiveDoubleList(double[] dArr, int i, boolean z) {
        super(z);
        this.array = dArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        double dDoubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        // Inserting at index == size is allowed and appends. Any index outside 0..size goes to
        // Errors.indexOutOfBounds with an "Index:..., Size:..." message.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                double[] dArr = this.array;
                // With spare room, the tail shifts right by one in place. Otherwise a larger array
                // is made and the head and tail are copied around a gap at i; for example,
                // inserting at 1 into [a, b] leaves the gap between a and b.
                if (i2 < dArr.length) {
                    System.arraycopy(dArr, i, dArr, i + 1, i2 - i);
                } else {
                    double[] dArr2 = new double[StringHelpers.multiplyDivideAdd(i2, 3, 2, 1)];
                    System.arraycopy(dArr, 0, dArr2, 0, i);
                    System.arraycopy(this.array, i, dArr2, i + 1, this.size - i);
                    this.array = dArr2;
                }
                this.array[i] = dDoubleValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        Errors.indexOutOfBounds(this.size, HashUtils.startBuilder(i, "Index:", ", Size:"));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = HashingSupport.DEFAULT_CHARSET;
        collection.getClass();
        // Only another PrimitiveDoubleList takes the array-to-array path without boxing; any other
        // collection goes to the superclass.
        if (!(collection instanceof PrimitiveDoubleList)) {
            return super.addAll(collection);
        }
        PrimitiveDoubleList other = (PrimitiveDoubleList) collection;
        int i = other.size;
        // Adding an empty list reports no change and leaves modCount alone.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // The check is written as MAX_VALUE - size < other.size, so a sum that would wrap is never
        // computed.
        if (Integer.MAX_VALUE - i2 < i) {
            MemoryErrors.throwOutOfMemory();
            return false;
        }
        int i3 = i2 + i;
        double[] dArr = this.array;
        // Grows to exactly the needed length, with no extra spare room.
        if (i3 > dArr.length) {
            this.array = Arrays.copyOf(dArr, i3);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // The capacity must hold every current element. The copy keeps the same size, and its
        // extra slots are zero-filled by Arrays.copyOf.
        if (i >= this.size) {
            return new PrimitiveDoubleList(Arrays.copyOf(this.array, i), this.size, true);
        }
        ArgumentErrors.illegalArgument();
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    /**
     * Appends without boxing; unlike the indexed add, it does not change modCount.
     */
    public final void addDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] dArr = this.array;
        if (i == dArr.length) {
            double[] dArr2 = new double[StringHelpers.multiplyDivideAdd(i, 3, 2, 1)];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.array = dArr2;
        }
        double[] dArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveDoubleList)) {
            return super.equals(obj);
        }
        PrimitiveDoubleList other = (PrimitiveDoubleList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] dArr = other.array;
        for (int i = 0; i < this.size; i++) {
            // Elements are compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0,
            // as with Double.equals.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Errors.indexOutOfBounds(this.size, HashUtils.startBuilder(i, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Each element contributes the hash of its long bit pattern, consistent with the
            // bitwise comparison in equals.
            i = (i * 31) + HashingSupport.hashLong(Double.doubleToLongBits(this.array[i2]));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double dDoubleValue = ((Double) obj).doubleValue();
        int iSize = size();
        for (int i = 0; i < iSize; i++) {
            // The search compares with == rather than by bit pattern, so a NaN is never found and
            // -0.0 matches 0.0, unlike equals.
            if (this.array[i] == dDoubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.array;
        double d = dArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the elements after i move left by
        // one.
        if (i < i2 - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // A reversed range is logged through Logger3 and ignored instead of thrown. Otherwise the
        // elements from toIndex on move down to fromIndex; for example, removing [1, 3) from 5
        // elements copies 2 elements and leaves size 3.
        if (i2 < i) {
            Logger3.e("toIndex < fromIndex");
            return;
        }
        double[] dArr = this.array;
        System.arraycopy(dArr, i2, dArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing comes before the mutability and index checks, so a null obj throws
        // NullPointerException first.
        double dDoubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.array;
        double d = dArr[i];
        dArr[i] = dDoubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }
}
