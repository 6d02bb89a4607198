/*
 * Two-component float vector that implements Sampler by index: index 0 maps to v1 and index 1 to
 * v2. Reads of any other index return 0, and writes to any other index are ignored.
 */
package unnamed;

public final class AnimationVector2D extends Sampler {
   public float v1;
   public float v2;

   public AnimationVector2D(float v1, float v2) {
      this.v1 = v1;
      this.v2 = v2;
   }

   @Override
   public final float get(int index) {
      switch (index) {
         case 0:
            return this.v1;
         case 1:
            return this.v2;
         default:
            return 0.0F;
      }
   }

   @Override
   public final int getSize() {
      return 2;
   }

   @Override
   public final Sampler newVector() {
      // A fresh vector with both components zero, separate from this one.
      return new AnimationVector2D(0.0F, 0.0F);
   }

   @Override
   public final void reset() {
      this.v1 = 0.0F;
      this.v2 = 0.0F;
   }

   @Override
   public final void set(float v, int index) {
      switch (index) {
         case 0:
            this.v1 = v;
            break;
         case 1:
            this.v2 = v;
            break;
         default:
            return;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof AnimationVector2D)) {
         return false;
      } else {
         AnimationVector2D anotherAnimationVector = (AnimationVector2D)other;
         // Float == is used, so a NaN component never equals itself, while 0.0 and -0.0 compare
         // equal.
         return anotherAnimationVector.v1 == this.v1 && anotherAnimationVector.v2 == this.v2;
      }
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.v1);
      // Combines both component hashes with the usual multiplier 31, so swapped components usually
      // hash differently.
      return 31 * result + Float.hashCode(this.v2);
   }

   @Override
   public final String toString() {
      return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
   }
}
