/*
 * Optional shown and hidden notifications, both empty by default.
 */
package unnamed;

public interface VisibilityCallbacks {
    default void onShown() {
    }

    default void onHidden() {
    }
}
