/*
 * Base lifecycle listener whose subclasses must supply a release action through onRelease.
 */
package unnamed;

public abstract class AbstractDestroyObserver implements LifecycleListener {
    public abstract void onRelease();
}
