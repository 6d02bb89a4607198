/*
 * Declares a single disposal callback for implementers to run when released.
 */
package unnamed;

public interface Releasable {
    void onDispose();
}
