/*
 * Set base class whose final size() always returns the subclass's computeSize(), so subclasses
 * supply the count without overriding size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractCountingSet extends AbstractSet implements Set, ScatterCollection {

   public AbstractCountingSet() {
   }

   @Override
   public final int size() {
      return this.computeSize();
   }

   public abstract int computeSize();

   public AbstractCountingSet(int i) {
   }
}
