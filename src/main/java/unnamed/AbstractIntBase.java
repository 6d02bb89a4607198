/*
 * Abstract base whose two constructors both pass zero to IntHolderBase; the flags argument is not
 * used.
 */
package unnamed;

public abstract class AbstractIntBase extends IntHolderBase {
   public AbstractIntBase() {
      super(0);
   }

   public AbstractIntBase(int flags) {
      super(0);
   }
}
