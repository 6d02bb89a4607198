/*
 * Abstract step that binds a target object using a StateCollector.
 */
package unnamed;

public abstract class ValueBinder {
    public abstract void bind(Object target, StateCollector stateCollector);
}
