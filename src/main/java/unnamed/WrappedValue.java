/*
 * Immutable holder for one ValueDelegate reference, set when it is constructed.
 */
package unnamed;

public final class WrappedValue {
   public final ValueDelegate delegate;

   public WrappedValue(ValueDelegate delegate) {
      this.delegate = delegate;
   }
}
