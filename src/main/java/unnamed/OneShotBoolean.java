package unnamed;

/**
 * A null value also makes consume() return null, so callers cannot tell it apart from an already
 * consumed value.
 */
public final class OneShotBoolean {
   public final Boolean value;
   public boolean consumed;

   public OneShotBoolean(Boolean value) {
      this.value = value;
   }

   // hands out the value on the first call only
   public final Object consume() {
      if (this.consumed) {
         return null;
      } else {
         this.consumed = true;
         return this.value;
      }
   }
}
