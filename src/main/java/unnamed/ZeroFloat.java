/*
 * Gives every instance of the class the same equality and the same hash code, so any two instances
 * compare equal and always collide in hash-based collections.
 */
package unnamed;

public final class ZeroFloat {
   // the only compared value is the constant 0.0F, so all instances are equal
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other != null && ZeroFloat.class == other.getClass()) {
            // Float.compare(0.0F, 0.0F) is 0, so result stays true for every other ZeroFloat.
            int comparison = Float.compare(0.0F, 0.0F);
            byte zero = 0;
            if (comparison == 0) {
               comparison = zero;
            } else {
               comparison = 1;
            }

            if (comparison != 0) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // The int bits of 0.0F are 0, so every instance hashes to 16337.
      return Float.floatToIntBits(0.0F) + 16337;
   }
}
