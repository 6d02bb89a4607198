/*
 * Declares an abstract base whose subclasses must implement the no-argument, void getText method.
 */
package unnamed;

public abstract class AbstractAction {
    public abstract void getText();
}
