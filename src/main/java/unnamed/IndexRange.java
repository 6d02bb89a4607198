/*
 * Immutable range made of a start index, a size and a payload, with the bounds checked when it is
 * built.
 */
package unnamed;

public final class IndexRange {
   public final int startIndex;
   public final int size;
   public final RangeContent payload;

   public IndexRange(int startIndex, int size, RangeContent payload) {
      this.startIndex = startIndex;
      this.size = size;
      this.payload = payload;
      // The fields are assigned first. A negative start is then reported, and after that a size
      // below 1.
      if (this.startIndex < 0) {
         RequirementErrors.raise("startIndex should be >= 0");
      }

      if (this.size > 0) {
         return;
      }

      RequirementErrors.raise("size should be > 0");
   }
}
