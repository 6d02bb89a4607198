/*
 * Abstract source of a single int value that subclasses supply through getValue.
 */
package unnamed;

@SuppressWarnings("unused")
public abstract class IntProvider {
   public abstract int getValue();
}
