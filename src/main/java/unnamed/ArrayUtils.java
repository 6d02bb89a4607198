/*
 * Static helpers over java.util.Arrays and System.arraycopy for copying, filling and sorting
 * arrays. Parameter order differs from method to method, so check each call's argument positions.
 * Each copy helper takes a source start and an exclusive source end and copies end minus start
 * elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ArrayUtils extends ArrayUtilsBase {
    public ArrayUtils() {
        super(0);
    }

    public ArrayUtils(int i) {
        super(0);
    }

    public static Object[] copyOfRangeObjects(Object[] arr, int startOffset, int endOffset) {
        // The end index is checked against the array length before copying, because
        // Arrays.copyOfRange on its own accepts an end past the length and pads with nulls.
        ArrayRangeChecks.checkEndIndex(endOffset, arr.length);
        Object[] copy = Arrays.copyOfRange(arr, startOffset, endOffset);
        return copy;
    }

    public static List asList(Object[] arr) {
        List list = Arrays.asList(arr);
        return list;
    }

    public static void clearObjects(Object[] arr) {
        fillWithNulls(arr, 0, arr.length);
    }

    public static void copyBytes(int j, int i, int k, byte[] source, byte[] destination) {
        // Copies source[i..k) to destination starting at j; for example i=2, k=5, j=0 copies
        // source[2], source[3] and source[4] into destination[0..2].
        System.arraycopy(source, i, destination, j, k - i);
    }

    public static void copyInts(int j, int i, int k, int[] source, int[] destination) {
        System.arraycopy(source, i, destination, j, k - i);
    }

    public static void copyLongs(long[] source, long[] destination, int j, int i, int k) {
        System.arraycopy(source, i, destination, j, k - i);
    }

    public static void copyObjects(Object[] source, int j, Object[] destination, int i, int k) {
        System.arraycopy(source, i, destination, j, k - i);
    }

    // Bits of k select defaults: 2 for a destination offset of 0, 8 for the whole source.
    public static void copyIntsWithDefaults(int i, int j, int k, int[] source, int[] destination) {
        int destinationOffset;
        if ((k & 2) != 0)
            destinationOffset = 0;
        else
            destinationOffset = i;
        // The end index is j unless bit 8 is set. Copying always starts at source index 0.
        i = j;
        if ((8 & k) != 0)
            i = source.length;

        // Example: k=0, i=3, j=4 copies source[0..3] into destination[3..6]; k=10 (bits 2 and 8)
        // copies the whole source to the front of destination.
        copyInts(destinationOffset, 0, i, source, destination);
    }

    // Bit 4 of k selects a start index of 0.
    public static void copyObjectsWithDefaults(Object[] source, int j, Object[] destination, int i, int k) {
        j = (k & 4) != 0 ? 0 : j;
        k = 0;
        // Arguments arrive as destination offset 0, source start j and source end i, so
        // source[j..i) goes to the front of destination; for example k=4, i=3 copies source[0..2].
        copyObjects(source, k, destination, j, i);
    }

    public static void fillWithNulls(Object[] arr, int i, int j) {
        Arrays.fill(arr, i, j, null);
    }

    public static void fillInts(int i, int[] arr) {
        Arrays.fill(arr, 0, arr.length, i);
    }

    public static void fillLongs(long[] arr, long l) {
        Arrays.fill(arr, 0, arr.length, l);
    }

    public static byte[] copyOfRangeBytes(int j, byte[] arr, int i) {
        ArrayRangeChecks.checkEndIndex(i, arr.length);
        // Copies arr[j..i), after checking the end index i against the array length.
        arr = Arrays.copyOfRange(arr, j, i);
        return (byte[]) arr;
    }

    public static void sortObjects(Object[] arr, Comparator comparator) {
        // Arrays of length 0 or 1 skip the sort, so the comparator is never called for them.
        if (arr.length > 1)
            Arrays.sort(arr, comparator);
    }
}
