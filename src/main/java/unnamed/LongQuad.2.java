/*
 * Value type of four longs whose equals compares each component in order with
 * ColorConstants.valuesEqual and stops at the first mismatch.
 */
package unnamed;

public final class LongQuad {
   public final long first;
   public final long second;
   public final long third;
   public final long fourth;

   public LongQuad(long first, long second, long third, long fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof LongQuad) {
         LongQuad quad = (LongQuad)other;
         long otherFirst = quad.first;
         if (!ColorConstants.valuesEqual(this.first, otherFirst)) {
            return false;
         } else if (!ColorConstants.valuesEqual(this.second, quad.second)) {
            return false;
         } else if (!ColorConstants.valuesEqual(this.third, quad.third)) {
            return false;
         } else {
            return ColorConstants.valuesEqual(this.fourth, quad.fourth);
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      int hash = ColorConstants.initMarker;
      DefaultCtorBridgeCompanion companion = DefaultCtorBridge.Companion;
      // The hash chains the first three components with multiplier 31 through combineHash and then
      // adds the fourth component's hash, so quads that are equal field by field hash alike.
      hash = AnalyticsLogger.combineHash(AnalyticsLogger.combineHash(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
      return Long.hashCode(this.fourth) + hash;
   }
}
