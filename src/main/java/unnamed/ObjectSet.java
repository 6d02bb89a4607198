/*
 * Wraps a HashSet so that two wrappers are equal, and hash alike, exactly when their sets hold
 * equal elements.
 */
package unnamed;

import java.util.HashSet;

public final class ObjectSet {
   public final HashSet items = new HashSet();

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return ObjectSet.class != other.getClass() ? false : this.items.equals(((ObjectSet)other).items);
      }
   }

   public final int hashCode() {
      return this.items.hashCode();
   }
}
