/*
 * Adds no members to VisibilityCallbacks and only serves as a distinct type.
 */
package unnamed;

public interface NamedMarker extends VisibilityCallbacks {
}
