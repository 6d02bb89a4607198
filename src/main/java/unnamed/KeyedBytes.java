/*
 * Key made of a category string and a byte array, compared by content. Equality needs exactly this
 * class, equal categories and element-wise equal arrays.
 */
package unnamed;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class KeyedBytes extends KeyBase {
   public final byte[] bytes;
   public KeyedBytes(String category, byte[] bytes) {
      super(category);
      // The array reference is stored as given, so changing its contents later changes both
      // equality and the hash.
      this.bytes = bytes;
   }
   @Override public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null || KeyedBytes.class != obj.getClass()) {
         return false;
      } else {
         KeyedBytes ent = (KeyedBytes)obj;
         return this.category.equals(ent.category) && Arrays.equals(this.bytes, ent.bytes);
      }
   }
   @Override public int hashCode() {
      int result = HashUtils.combineHash(527, 31, this.category);
      // The array's content hash is added to the category-based hash.
      return Arrays.hashCode(this.bytes) + result;
   }
}
