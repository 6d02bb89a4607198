/*
 * Marker interface that adds nothing beyond LifecycleHook.
 */
package unnamed;

public interface Decorator extends LifecycleHook {
}
