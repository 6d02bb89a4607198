/*
 * Abstract base whose subclasses report a single int count.
 */
package unnamed;

public abstract class Countable {

    public abstract int count();
}
