/*
 * Growable double array whose live elements are the first size entries of values.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends DoubleArrayBase {
   public double[] values;
   public int size;

   @Override
   public final Object toArray() {
      return Arrays.copyOf(this.values, this.size);
   }

   @Override
   public final void ensureCapacity(int newSize) {
      double[] values = this.values;
      if(values.length < newSize) {
         // Growth at least doubles: a length of 4 with newSize 5 gives 8, while newSize 20 gives
         // 20.
         int doubled = values.length * 2;
         this.values = Arrays.copyOf(values, newSize < doubled ? doubled : newSize);
      }
   }

   @Override
   public final int getSize() {
      return this.size;
   }
}
