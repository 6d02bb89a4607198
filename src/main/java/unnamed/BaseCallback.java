/*
 * Marker interface that adds no members of its own to Callback.
 */
package unnamed;

public interface BaseCallback extends Callback {
}
