/*
 * Abstract random-access list base for double values that subclasses complete by implementing
 * addDouble.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends MutableListBase implements RandomAccess, DoubleCollection {
    public abstract void addDouble(double d);
}
