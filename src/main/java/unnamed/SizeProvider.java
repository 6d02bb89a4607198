/*
 * Abstract base for types that report a single integer count.
 */
package unnamed;

public abstract class SizeProvider {

    public abstract int count();
}
